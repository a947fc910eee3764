/*
 * Tab page that lists the user's useless vouchers, fetched 10 per page. requestVouchers sends each
 * request with a UselessVouchersCallback, which advances page and appends the results.
 * UselessListListener calls requestVouchers for later pages. forcedRefresh starts again from the
 * first page with an empty list.
 */
package com.unicom.android.tabme.voucher;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.unicom.android.game.R;
import com.unicom.android.layout.PageStateContainer;
import com.unicom.android.tab.TabPage;
import com.unicom.android.widget.XListView;
import com.teltavik.account.UnipayAccountPlatform;

public class UselessVoucherTab extends TabPage {
   PageStateContainer       pageState;
   XListView                listView;
   UselessVoucherAdapter       adapter;
   /**
    * Next page to request; forcedRefresh resets it to 1 and the callback increments it on each
    * result.
    */
   int                      page = 1;

   public UselessVoucherTab(Context context) {
      mContext = context;
      mLayoutInflater = ((Activity) mContext).getLayoutInflater();
      getView(null);
      init();
   }

   /**
    * Only the initial or forced load swaps to the loading state; load-more keeps the current rows
    * and shows just the footer.
    */
   final void requestVouchers(boolean loadMore) {
      if (!loadMore) {
         pageState.showLoading();
      }
      listView.showLoadMore();
      // The page size of 10 must match the short-page check in UselessVouchersCallback.
      UnipayAccountPlatform.getSilentAPI().getUselessVouchers(10, page,
                                          new UselessVouchersCallback(this, loadMore));
   }

   @Override
   public void forcedRefresh() {
      // Order matters: the rows are cleared, the page is reset to 1 and load-more is re-enabled
      // before the new request, because an earlier short page will have turned load-more off.
      adapter.clear();
      page = 1;
      listView.setPullLoadEnable(true);
      requestVouchers(false);
   }

   @Override
   protected int getLayout() {
      return R.layout.voucher_tab;
   }

   @Override
   public void initData() {
      adapter = new UselessVoucherAdapter((Activity) mContext);
   }

   @Override
   public void initInternetData() {
      requestVouchers(false);
   }

   @Override
   public void initListener() {
      listView.setXListViewListener(new UselessListListener(this));
   }

   @Override
   public void initTitle() {
   }

   @Override
   public void initTitleView() {
   }

   @Override
   public void initView() {
      pageState = (PageStateContainer) getView(null)
            .findViewById(R.id.page_state_container);
      listView = (XListView) getView(null).findViewById(R.id.listview);
      listView.setPullLoadEnable(true);
      listView.setPullRefreshEnable(false);
   }

   @Override
   public void initViewData() {
      listView.setAdapter(adapter);
   }

   @Override
   public void onDestroy() {
   }

   @Override
   public void onRestoreInstanceState(Bundle savedInstanceState) {
   }

   @Override
   public Bundle onSaveInstanceState() {
      return null;
   }

   @Override
   public void setTabSelected(boolean isSelected) {
   }

}
