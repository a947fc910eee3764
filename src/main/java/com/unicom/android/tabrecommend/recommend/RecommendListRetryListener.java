/*
 * Handles a retry tap after a failed first page: it reaches the loader through the error listener
 * and requests the current page again as a first-page load.
 */
package com.unicom.android.tabrecommend.recommend;

import android.view.View;

class RecommendListRetryListener implements View.OnClickListener {
	final RecommendListErrorListener owner;
	RecommendListRetryListener(RecommendListErrorListener owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(View v) {
		owner.owner.requestPage(false);
	}
}
