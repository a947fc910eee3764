/*
 * Retry action for the recommend error view. It reaches the tab through the error listener and
 * reloads the recommendations.
 */
package com.unicom.android.tabgift;

import android.view.View;

class RecommendRetryListener implements View.OnClickListener
{
	final RecommendErrorListener owner;

	RecommendRetryListener(RecommendErrorListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View arg0) {
		owner.owner.loadRecommendGifts();
	}
}
