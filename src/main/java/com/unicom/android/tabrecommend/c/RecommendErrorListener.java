/*
 * Volley error callback for a game list request: it clears listLoader's running flag, ends a
 * load-more with its error state, hides loading, and offers a retry only after a failed first-page
 * load.
 */
package com.unicom.android.tabrecommend.c;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class RecommendErrorListener implements ErrorListener{
	final RecommendTab tab;
	private final boolean loadMore;

	RecommendErrorListener(RecommendTab tab, boolean loadMore) {
		this.tab = tab;
		this.loadMore = loadMore;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		this.tab.listLoader.setRunning(false);

		if (this.loadMore)
			this.tab.listView.stopLoadMoreForError();

		this.tab.pageState.hideLoading();


		if(!loadMore) {

			this.tab.pageState.showRetry(
					new RetryClickListener(this));
		}
	}
}
