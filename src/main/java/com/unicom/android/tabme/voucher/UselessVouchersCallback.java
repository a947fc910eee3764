/*
 * Handles one page of useless vouchers for UselessVoucherTab. It advances the page counter,
 * disables load-more when fewer than 10 vouchers arrive, appends the list and redraws it.
 */
package com.unicom.android.tabme.voucher;

import com.teltavik.account.AccountSilentAPI;
import com.teltavik.account.UselessVouchers;

class UselessVouchersCallback implements AccountSilentAPI.OnGetUselessVouchersListener {
   final UselessVoucherTab tab;
   private final boolean loadMore;

   UselessVouchersCallback(UselessVoucherTab tab, boolean loadMore) {
      this.tab = tab;
      this.loadMore = loadMore;
   }

   @Override
   public void onRequestReuslt(Object result) {
      // Only a non-load-more request switched the page to the loading state, so only that request
      // switches it back.
      if (!loadMore) {
         tab.pageState.showContent();
      }
      tab.page++;
      UselessVouchers vouchers = (UselessVouchers) result;
      if (vouchers.voucherList.size() < 10) {
         // 如果 拉取的结果小于每页的数量,禁用加载更多
         tab.listView.setPullLoadEnable(false);
      }
      tab.listView.stopLoadMore();
      tab.adapter.addVouchers(vouchers.voucherList);
      // This adapter has no header row, so the empty state appears at zero items.
      if (tab.adapter.getCount() <= 0) {
         tab.pageState.showEmpty();
      }
      tab.adapter.notifyDataSetChanged();
   }
}
