/*
 * Connects the result list's pull gestures to the activity. Pull-down refresh only stops the
 * refresh indicator. Load-more shows the content view, increases pageNum by one and reloads the
 * search.
 */
package com.unicom.android.search;

import com.unicom.android.widget.XListView;

class SearchPullListener implements XListView.IXListViewListener
{
	final SearchActivity activity;

	SearchPullListener(SearchActivity activity) {
		this.activity = activity;
	}

	public void onRefresh() {
		this.activity.stopListRefresh();
	}

	public void onLoadMore() {
		this.activity.contentState.showContent();
		this.activity.pageNum = (1 + this.activity.pageNum);
		this.activity.reloadSearch();
	}
}
