package com.unicom.android.tabrecommend.recommend;

import android.view.View;

/**
 * Retry click handler. It calls the view's initInternetData, not requestData.
 */
class DajiawanRetryListener implements View.OnClickListener {
	final DajiawanErrorListener owner;

	DajiawanRetryListener(DajiawanErrorListener tuijianQiangLiuView) {
		owner = tuijianQiangLiuView;
	}

	@Override
	public void onClick(View v) {
		owner.owner.initInternetData();
	}
}
