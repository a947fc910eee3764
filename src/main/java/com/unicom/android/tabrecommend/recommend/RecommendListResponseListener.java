/*
 * Receives a RECOMMEND page. For a load-more it first stops the list footer; it then clears the
 * running flag, hides the title's loading state only for a first-page request, and passes the body
 * and the load-more flag to handleResponse.
 */
package com.unicom.android.tabrecommend.recommend;

import com.android.volley.Response;
import com.unicom.android.log.Logger2;

class RecommendListResponseListener implements Response.Listener<String> {
	final RecommendListLoader owner;
	private final boolean loadingMore;

	RecommendListResponseListener(RecommendListLoader owner, boolean mLoadingMore) {
		this.owner = owner;
		loadingMore = mLoadingMore;
	}

	@Override
	public void onResponse(String response) {
		Logger2.info("response=" + response);
		if (loadingMore) {
			owner.listView.stopLoadMore();
		}
		owner.requestHelper.setRunning(false);
		if (!loadingMore && owner.loadingHolder != null)
			owner.loadingHolder.pageState.hideLoading();
		owner.handleResponse(response, loadingMore);
	}

}
