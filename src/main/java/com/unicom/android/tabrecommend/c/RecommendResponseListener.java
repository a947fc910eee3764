/*
 * Volley success callback for a game list request. It logs the body, clears listLoader's running
 * flag, and stops the load-more footer and the loading state. Only then does it pass the body to
 * handleListResponse with the loadMore flag.
 */
package com.unicom.android.tabrecommend.c;

import com.android.volley.Response.Listener;
import com.unicom.android.log.Logger2;

class RecommendResponseListener implements Listener {
	final RecommendTab tab;
	private final boolean loadMore;

	RecommendResponseListener(RecommendTab tab, boolean loadMore) {
		this.tab = tab;
		this.loadMore = loadMore;
	}

	public void handleResponse(String response) {
		Logger2.info("response=" + response);
		this.tab.listLoader.setRunning(false);
		this.tab.listView.stopLoadMore();

		this.tab.pageState.hideLoading();

		this.tab.handleListResponse(response, this.loadMore);
	}

	@Override
	public void onResponse(Object arg0) {
		handleResponse((String)arg0);
	}
}
