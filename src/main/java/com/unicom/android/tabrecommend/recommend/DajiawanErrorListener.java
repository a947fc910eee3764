/*
 * When a request fails, logs the error under DajiawanView's class name, clears the running flag,
 * shows content, and adds a retry control that calls requestData.
 */
package com.unicom.android.tabrecommend.recommend;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.unicom.android.log.Logger2;

class DajiawanErrorListener implements Response.ErrorListener {
	final DajiawanView owner;

	DajiawanErrorListener(DajiawanView tuijianQiangLiuView) {
		owner = tuijianQiangLiuView;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Logger2.info(DajiawanView.class.getSimpleName(), "error=" + error);
		owner.requestHelper.setRunning(false);
		owner.pageState.showContent();
		owner.pageState.showRetry(new DajiawanRetryListener(this));
	}
}
