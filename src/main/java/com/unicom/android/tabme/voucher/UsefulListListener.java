/*
 * List listener for the useful-voucher tab: load-more asks the tab for the next page, while
 * refresh only stops the indicator because that tab turns pull-to-refresh off.
 */
package com.unicom.android.tabme.voucher;

import com.unicom.android.widget.XListView;

class UsefulListListener implements XListView.IXListViewListener {
   final UsefulVoucherTab tab;

   UsefulListListener(UsefulVoucherTab tab) {
      this.tab = tab;
   }

   @Override
   public void onLoadMore() {
      tab.loadMore();
   }

   @Override
   public void onRefresh() {
      tab.listView.stopRefresh();
   }
}
