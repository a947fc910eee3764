/*
 * Connects list gestures to the activity: load-more fetches the next page, and refresh, which
 * initView disables, is just stopped.
 */
package com.unicom.android.tabrecommend.chess;

import com.unicom.android.widget.XListView;

class ListViewListener implements XListView.IXListViewListener {
	final ChessActivity activity;

	ListViewListener(ChessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		activity.loadMore();
	}

	@Override
	public void onRefresh() {
		activity.listView.stopRefresh();
	}
}
