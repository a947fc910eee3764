/*
 * Connects the detail list view's pull callbacks. Load-more fetches the next recommendation page,
 * and pull-to-refresh is ended at once without loading anything.
 */
package com.unicom.android.gamedetail;

import com.unicom.android.widget.XListView.IXListViewListener;

class DetailListViewListener implements IXListViewListener {

	final DetailActivity owner;

	DetailListViewListener(DetailActivity detailactivity) {
		owner = detailactivity;
	}

	@Override
	public void onLoadMore() {
		owner.loadRecommendPage();
	}

	@Override
	public void onRefresh() {
		owner.listView.stopRefresh();
	}

}
