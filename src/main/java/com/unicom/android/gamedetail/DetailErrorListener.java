/*
 * Handles a failed detail request. It clears the running flag, stops the load-more footer in its
 * error mode and hides loading. It then always shows the network error page, whose retry button
 * reloads through DetailRetryClickListener.
 */
package com.unicom.android.gamedetail;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DetailErrorListener implements Response.ErrorListener {
	final DetailActivity owner;

	DetailErrorListener(DetailActivity detailactivity) {
		owner = detailactivity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		owner.requester.setRunning(false);
		owner.listView.stopLoadMoreForError();
		owner.pageStateContainer.hideLoading();
		owner.pageStateContainer.showNetworkError(new DetailRetryClickListener(this));
	}
}
