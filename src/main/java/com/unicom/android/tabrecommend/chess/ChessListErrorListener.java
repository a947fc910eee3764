/*
 * Handles a failed list request. It clears the loader's running flag, stops the load-more footer
 * and hides loading, and after a first-page load only, shows an error view whose retry requests
 * again.
 */
package com.unicom.android.tabrecommend.chess;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 棋牌列表
 */
class ChessListErrorListener implements Response.ErrorListener {
	final ChessActivity activity;
	/**
	 * Holds the loadMore flag from loadChessList. When it is true, no error view is shown.
	 */
	private final boolean refresh;

	ChessListErrorListener(ChessActivity activity, boolean refresh) {
		this.activity = activity;
		this.refresh = refresh;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.dataLoader.setRunning(false);
		activity.listView.stopLoadMore();
		activity.stateContainer.hideLoading();
		if (!refresh){
			activity.stateContainer.showError(new RetryClickListener(this));
		}
	}
}
