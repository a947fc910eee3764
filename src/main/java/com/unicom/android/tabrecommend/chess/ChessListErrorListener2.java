/*
 * Handles a failed chess-list request: it clears the running flag, ends the list's load-more
 * footer and hides the loading state.
 */
package com.unicom.android.tabrecommend.chess;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;

class ChessListErrorListener2 implements ErrorListener {

		final ChessTabPage tab;
		private final boolean showError;
		
		ChessListErrorListener2(ChessTabPage tab,boolean showError){
			this.tab=tab;
			this.showError=showError;
		}
		
		@Override
		public void onErrorResponse(VolleyError error) {
			tab.requestHelper.setRunning(false);
			tab.listView.stopLoadMore();
			tab.stateContainer.hideLoading();
			// showError holds the isLoadMore value from requestChessList. The error panel with its
			// retry action therefore appears only when a first-page load fails; a failed load-more
			// stays silent.
			if(!showError){
				tab.stateContainer.showError(new ChessListRetryListener(this));
			}
		}
	}
