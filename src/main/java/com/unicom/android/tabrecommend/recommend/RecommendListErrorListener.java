/*
 * Handles a failed RECOMMEND page request and always clears the running flag. A load-more failure
 * stops the list footer with an error. A first-page failure instead shows a retry on the attached
 * title, and that retry requests the first page again.
 */
package com.unicom.android.tabrecommend.recommend;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class RecommendListErrorListener implements Response.ErrorListener {
	final RecommendListLoader owner;
	private final boolean loadingMore;

	RecommendListErrorListener(RecommendListLoader owner, boolean mLoadingMore) {
		this.owner = owner;
		loadingMore = mLoadingMore;
	}

	@Override
	public void onErrorResponse(VolleyError arg0) {
		owner.requestHelper.setRunning(false);
		if (loadingMore) {
			owner.listView.stopLoadMoreForError();
		}
		if (owner.loadingHolder != null) {
			owner.loadingHolder.pageState.hideLoading();
		}
		if (!loadingMore && owner.loadingHolder != null) {
			owner.loadingHolder.pageState.showRetry(new RecommendListRetryListener(this));
		}
	}
}
