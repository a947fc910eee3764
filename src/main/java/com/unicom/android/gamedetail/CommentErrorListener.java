/*
 * Handles a failed comment request on the comment list activity. It clears the requester's running
 * flag, ends the load-more footer and hides the loading view.
 */
package com.unicom.android.gamedetail;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CommentErrorListener implements Response.ErrorListener {
	final CommentListActivity owner;
	private final boolean retryEnabled;

	CommentErrorListener(CommentListActivity commentlistactivity, boolean flag) {
		owner = commentlistactivity;
		retryEnabled = flag;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		owner.requester.setRunning(false);
		owner.listView.stopLoadMore();
		owner.pageStateContainer.hideLoading();
		// The network error page with its retry button appears only when retryEnabled is false;
		// otherwise the list just stops loading.
		if (!retryEnabled)
			owner.pageStateContainer.showNetworkError(new CommentRetryClickListener(this));
	}
}
