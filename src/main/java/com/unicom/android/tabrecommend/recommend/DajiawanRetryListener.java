package com.unicom.android.tabrecommend.recommend;

import android.view.View;

/**
 * Retry click handler. It re-issues the request on the view behind the error listener.
 */
class DajiawanRetryListener implements View.OnClickListener {
	final DajiawanErrorListener owner;

	DajiawanRetryListener(DajiawanErrorListener tuijianQiangLiuView) {
		owner = tuijianQiangLiuView;
	}

	@Override
	public void onClick(View v) {
		owner.owner.requestData();
	}
}
