/*
 * Retry button for the most-in error view; it reaches the page through the error listener and
 * calls loadData again.
 */
package com.unicom.android.tabrecommend.recommend;

import android.view.View;

class MostInRetryListener implements View.OnClickListener {
	final MostInErrorListener owner;

	MostInRetryListener(MostInErrorListener owner) {
		this.owner = owner;
	}

	public void onClick(View view) {
		this.owner.owner.loadData();
	}
}
