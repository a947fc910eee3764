package com.unicom.android.tabrecommend.recommend;

import android.view.View;

class MostInRetryListener implements View.OnClickListener {
	final MostInErrorListener owner;

	MostInRetryListener(MostInErrorListener paramMostInErrorListener) {
		this.owner = paramMostInErrorListener;
	}

	/**
	 * Reaches the page through the error listener and repeats loadData.
	 */
	public void onClick(View paramView) {
		this.owner.owner.loadData();
	}
}
