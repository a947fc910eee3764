/*
 * Handles one page of usable vouchers for UsefulVoucherTab. It advances the page counter, disables
 * load-more when fewer than 10 vouchers arrive, appends them to the adapter and redraws the list.
 */
package com.unicom.android.tabme.voucher;

import com.teltavik.account.AccountSilentAPI;
import com.teltavik.account.UsefulVouchers;

class UsefulVouchersCallback implements AccountSilentAPI.OnGetUsefulVouchersListener {
   final UsefulVoucherTab tab;
   private final boolean loadMore;

   UsefulVouchersCallback(UsefulVoucherTab tab, boolean loadMore) {
      this.tab = tab;
      this.loadMore = loadMore;
   }

   @Override
   public void onRequestReuslt(Object result) {
      if (!loadMore) {
         tab.pageState.showContent();
      }
      tab.page++;
      UsefulVouchers vouchers = (UsefulVouchers) result;
      if (vouchers.voucherList.size() < 10) {
         // 如果 拉取的结果小于每页的数量,禁用加载更多
         tab.listView.setPullLoadEnable(false);
      }
      tab.listView.stopLoadMore();
      tab.adapter.addVouchers(vouchers.voucherList);
      // A count of 1 means only the header row exists, so no voucher has arrived yet.
      if (tab.adapter.getCount() <= 1) {
         tab.pageState.showEmpty();
      }
      tab.adapter.notifyDataSetChanged();
   }
}
