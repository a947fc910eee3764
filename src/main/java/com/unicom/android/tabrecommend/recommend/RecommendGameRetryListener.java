/*
 * Handles a retry tap from the error state: it reaches the loader through the error listener and
 * sends the RECOMMEND_GAME request again.
 */
package com.unicom.android.tabrecommend.recommend;

import android.view.View;

class RecommendGameRetryListener implements View.OnClickListener {
	final RecommendGameErrorListener owner;

	RecommendGameRetryListener(RecommendGameErrorListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.owner.requestData();
	}
}
