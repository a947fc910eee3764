/*
 * Retry button action that asks the ranking tab to request the new-game list again as a first
 * load.
 */
package com.unicom.android.tabrecommend;

import android.view.View;

class NewGameRetryClickListener implements View.OnClickListener {
	final NewGameErrorListener listener;

	NewGameRetryClickListener(NewGameErrorListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
        this.listener.rankingTab.requestNewGame(false);
	}
}
