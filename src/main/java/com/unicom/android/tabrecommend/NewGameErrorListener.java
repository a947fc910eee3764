/*
 * Handles a failed new-game request. It marks the request idle. A failed page load only ends the
 * load-more footer in its error state, while a failed first load shows a retry control that
 * requests the list again.
 */
package com.unicom.android.tabrecommend;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class NewGameErrorListener implements Response.ErrorListener {

	private final boolean loadMore;
	final RankingTab rankingTab;
	NewGameErrorListener(RankingTab rankingTab, boolean loadMore) {
		this.rankingTab = rankingTab;
		this.loadMore = loadMore;
	}
	@Override
	public void onErrorResponse(VolleyError error) {
        this.rankingTab.newGameRequest.setRunning(false);
        if (loadMore) {
        	this.rankingTab.newGameListView.stopLoadMoreForError();
        } else {
        	this.rankingTab.newGamePageState.showRetry(new NewGameRetryClickListener(this));
        }
    }
}
