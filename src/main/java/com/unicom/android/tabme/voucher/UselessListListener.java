/*
 * List listener for the useless-voucher tab: load-more requests the next page while keeping the
 * current rows, and refresh just stops the indicator because pull-to-refresh is off.
 */
package com.unicom.android.tabme.voucher;

import com.unicom.android.widget.XListView;

class UselessListListener implements XListView.IXListViewListener {
   final UselessVoucherTab tab;

   UselessListListener(UselessVoucherTab tab) {
      this.tab = tab;
   }

   @Override
   public void onLoadMore() {
      tab.requestVouchers(true);
   }

   @Override
   public void onRefresh() {
      tab.listView.stopRefresh();
   }
}
