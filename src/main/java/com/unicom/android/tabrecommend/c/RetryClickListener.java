/*
 * Retry handler for a failed first-page load: a tap reruns loadList(false) for the current
 * pageNum.
 */
package com.unicom.android.tabrecommend.c;

import android.view.View;

class RetryClickListener implements View.OnClickListener {

	final RecommendErrorListener errorListener;
	RetryClickListener(RecommendErrorListener errorListener) {
		this.errorListener = errorListener;
	}

	@Override
	public void onClick(View v) {
		this.errorListener.tab.loadList(false);
	}
}
