/*
 * Handles a failed week-hot request. It marks the request idle. A failed page load only ends the
 * load-more footer in its error state, while a failed first load shows a retry control that
 * requests the list again.
 */
package com.unicom.android.tabrecommend;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class WeekHotErrorListener implements Response.ErrorListener {

	final RankingTab rankingTab;
	private final boolean loadMore;
	WeekHotErrorListener(RankingTab rankingTab, boolean loadMore) {
		this.rankingTab = rankingTab;
		this.loadMore = loadMore;
	}
    @Override
    public void onErrorResponse(VolleyError error) {
        this.rankingTab.weekHotRequest.setRunning(false);
        if (loadMore) {
        	this.rankingTab.weekHotListView.stopLoadMoreForError();
        } else {
        	this.rankingTab.weekHotPageState.showRetry(new WeekHotRetryClickListener(this));
        }
    }
}
