/*
 * Receives a successful new-game response. It marks the request idle, hides the loading view and
 * ends the load-more footer for a page load, then logs the body and hands it, with the loadMore
 * flag, to RankingTab for parsing.
 */
package com.unicom.android.tabrecommend;

import com.android.volley.Response;
import com.unicom.android.log.Logger2;

class NewGameResponseListener implements Response.Listener {
	final RankingTab rankingTab;
	private final boolean loadMore;

	NewGameResponseListener(RankingTab rankingTab, boolean loadMore) {
		this.rankingTab = rankingTab;
		this.loadMore = loadMore;
	}

	public void handleNewGameResult(String result) {
		this.rankingTab.newGameRequest.setRunning(false);
		this.rankingTab.newGamePageState.hideLoading();
		if (loadMore) {
			this.rankingTab.newGameListView.stopLoadMore();
		}
		Logger2.info("responseNewGame=" + result);
		this.rankingTab.handleNewGameResponse(result, this.loadMore);
	}

	@Override
	public void onResponse(Object response) {
		this.handleNewGameResult((String) response);
	}
}
