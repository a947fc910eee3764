/*
 * When a RECOMMEND_GAME request fails, clears the loader's running flag. If a title view is
 * attached, it swaps that view's loading indicator for a retry prompt whose tap sends the request
 * again.
 */
package com.unicom.android.tabrecommend.recommend;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class RecommendGameErrorListener implements Response.ErrorListener {
	final RecommendGameLoader owner;

	RecommendGameErrorListener(RecommendGameLoader owner) {
		this.owner = owner;
	}

	@Override
	public void onErrorResponse(VolleyError arg0) {
		owner.requestHelper.setRunning(false);
		if (owner.loadingHolder != null) {
			owner.loadingHolder.pageState.hideLoading();
			owner.loadingHolder.pageState.showRetry(new RecommendGameRetryListener(this));
		}
	}
}
