/*
 * Pull listener for the activity's XListView: pull-to-refresh only stops the refresh indicator
 * without reloading, while load-more calls the activity's loadMore.
 */
package com.unicom.android.tabrecommend.wangyou;

import com.unicom.android.widget.XListView.IXListViewListener;

class ListViewListener implements IXListViewListener {
	final WangYouActivity activity;
	ListViewListener(WangYouActivity activity){
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.listView.stopRefresh();
	}

	@Override
	public void onLoadMore() {
		activity.loadMore();
	}
}
