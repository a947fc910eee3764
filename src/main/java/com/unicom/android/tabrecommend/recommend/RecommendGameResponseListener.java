/*
 * Receives the RECOMMEND_GAME body. It logs the body, clears the request's running flag and hides
 * the attached title's loading state, then passes the text to handleResponse, which may show an
 * error state afterwards.
 */
package com.unicom.android.tabrecommend.recommend;

import com.android.volley.Response;
import com.unicom.android.log.Logger2;

class RecommendGameResponseListener implements Response.Listener<String> {
	final RecommendGameLoader owner;

	RecommendGameResponseListener(RecommendGameLoader owner) {
		this.owner = owner;
	}

	@Override
	public void onResponse(String response) {
		Logger2.info(RecommendGameLoader.class.getSimpleName(), "response=" + response);
		owner.requestHelper.setRunning(false);
		if (owner.loadingHolder != null)
			owner.loadingHolder.pageState.hideLoading();
		owner.handleResponse(response);
	}
	
}
