/*
 * Tab page that lists the user's usable vouchers, fetched 10 at a time. requestVouchers sends a
 * page request with a UsefulVouchersCallback, which advances page, appends the results to the
 * adapter and turns off load-more when a page comes back short. Later pages are triggered by
 * scrolling to the bottom, through UsefulListListener. The first request shows the loading state,
 * while later ones show only the list footer.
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

public class UsefulVoucherTab extends TabPage {
   PageStateContainer       pageState;
   XListView                listView;
   UsefulVoucherAdapter       adapter;
   /**
    * Next page to request, starting at 1; only UsefulVouchersCallback increments it, once per
    * result.
    */
   int                      page = 1;
   /**
    * Amount handed to the adapter for its header row.
    */
   private int 				sum;

   public UsefulVoucherTab(Context context, int sum) {
      mContext = context;
      this.sum = sum;
      mLayoutInflater = ((Activity) mContext).getLayoutInflater();
      // Obtains the tab's root view before init() runs; initView searches this view for the list
      // and the state container.
      getView(null);
      init();
   }

   final void loadMore() {
      requestVouchers(true);
   }

   private void requestVouchers(boolean loadMore) {
      // Only the first load swaps the page to the loading state, so load-more keeps the rows
      // already shown visible.
      if (!loadMore) {
         pageState.showLoading();
      }
      listView.showLoadMore();
      // The page size of 10 must match the size-10 check in UsefulVouchersCallback, which decides
      // when no more pages remain.
      UnipayAccountPlatform.getSilentAPI().getUsefulVouchers(10, page,
                                          new UsefulVouchersCallback(this, loadMore));
   }

   @Override
   protected int getLayout() {
      return R.layout.voucher_tab;
   }

   @Override
   public void initData() {
      adapter = new UsefulVoucherAdapter((Activity) mContext, sum);
   }

   @Override
   public void initInternetData() {
      requestVouchers(false);
   }

   @Override
   public void initListener() {
      listView.setXListViewListener(new UsefulListListener(this));
   }

   @Override
   public void initTitle() {
   }

   @Override
   public void initTitleView() {
   }

   @Override
   public void initView() {
      listView = (XListView) getView(null).findViewById(R.id.listview);
      pageState = (PageStateContainer) getView(null)
            .findViewById(R.id.page_state_container);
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
