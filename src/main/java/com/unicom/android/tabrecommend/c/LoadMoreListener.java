/*
 * Connects XListView gestures to RecommendTab: load-more fetches the next page, and
 * pull-to-refresh only stops its indicator without reloading anything.
 */
package com.unicom.android.tabrecommend.c;

import com.unicom.android.widget.XListView.IXListViewListener;

class LoadMoreListener implements IXListViewListener {
	final RecommendTab tab;

	LoadMoreListener(RecommendTab tab) {
		this.tab = tab;
	}

	@Override
	public void onLoadMore() {
		this.tab.loadNextPage();
	}

	@Override
	public void onRefresh() {
		this.tab.listView.stopRefresh();
	}

}
