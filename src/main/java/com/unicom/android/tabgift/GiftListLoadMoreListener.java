/*
 * Handles the list's pull-up gesture by advancing the tab's page number and fetching the next page
 * of other gifts. Pull-to-refresh does nothing.
 */
package com.unicom.android.tabgift;

import com.unicom.android.widget.XListView;

class GiftListLoadMoreListener implements XListView.IXListViewListener
{
	final GiftListTab owner;
	
	GiftListLoadMoreListener(GiftListTab owner) {
		this.owner = owner;
	}

	@Override
    public void onRefresh() {
	}
	
    /**
     * 这里会进行上拉加载更多回调
     */
	@Override
    public void onLoadMore() {
		// Incremented before the request so loadOtherGifts sends the new page, e.g. 1 becomes 2.
		owner.pageNum++;
		owner.loadOtherGifts();
	}
}
