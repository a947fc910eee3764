/*
 * Retry tap that calls requestData on the view behind the error listener.
 */
package com.unicom.android.tabrecommend.recommend;

import android.view.View;

class CurrentHotRetryListener implements View.OnClickListener {
	final CurrentHotErrorListener owner;

	CurrentHotRetryListener(CurrentHotErrorListener tuijianQiangLiuView) {
		owner = tuijianQiangLiuView;
	}

	@Override
	public void onClick(View v) {
		owner.owner.requestData();
	}
}
