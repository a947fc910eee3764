/*
 * Connects the comment list view's pull callbacks to the activity: load-more fetches the next
 * page, and pull-to-refresh does nothing.
 */
package com.unicom.android.gamedetail;

class CommentListViewListener implements
		com.unicom.android.widget.XListView.IXListViewListener {

	final CommentListActivity owner;

	CommentListViewListener(CommentListActivity commentlistactivity) {
		owner = commentlistactivity;
	}

	@Override
	public void onLoadMore() {
		owner.loadMore();
	}

	@Override
	public void onRefresh() {
	}
}
