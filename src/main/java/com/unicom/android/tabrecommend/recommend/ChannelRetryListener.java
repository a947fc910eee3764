/*
 * Retry tap that reaches through the error listener to its view and calls requestData again.
 */
package com.unicom.android.tabrecommend.recommend;

import android.view.View;

class ChannelRetryListener implements View.OnClickListener {
	final ChannelErrorListener owner;

	ChannelRetryListener(ChannelErrorListener tuijianQiangLiuView) {
		owner = tuijianQiangLiuView;
	}

	@Override
	public void onClick(View v) {
		owner.owner.requestData();
	}
}
