/*
 * Receives a successful week-hot response. It marks the request idle, hides the loading view and
 * ends the load-more footer for a page load, then logs the body and hands it, with the loadMore
 * flag, to RankingTab for parsing.
 */
package com.unicom.android.tabrecommend;

import com.android.volley.Response;
import com.unicom.android.log.Logger2;

class WeekHotResponseListener implements Response.Listener {
	final RankingTab rankingTab;
	private final boolean loadMore;

	WeekHotResponseListener(RankingTab rankingTab, boolean loadMore) {
		this.rankingTab = rankingTab;
		this.loadMore = loadMore;
	}

	public void handleWeekHotResult(String result) {
		this.rankingTab.weekHotRequest.setRunning(false);
		this.rankingTab.weekHotPageState.hideLoading();
		if (loadMore) {
			this.rankingTab.weekHotListView.stopLoadMore();
		}
		Logger2.info("responseWeekHot=" + result);
		this.rankingTab.handleWeekHotResponse(result, this.loadMore);
	}

	@Override
	public void onResponse(Object response) {
		this.handleWeekHotResult((String) response);
	}
}
