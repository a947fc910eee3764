/*
 * Retry button action that asks the ranking tab to request the week-hot list again as a first
 * load.
 */
package com.unicom.android.tabrecommend;

import android.view.View;

class WeekHotRetryClickListener implements View.OnClickListener {
	final WeekHotErrorListener listener;

	WeekHotRetryClickListener(WeekHotErrorListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
        this.listener.rankingTab.requestWeekHot(false);
	}
}
