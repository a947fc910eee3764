/*
 * Handles a reply by logging it, clearing the running flag, showing content and passing it to the
 * view. Unlike the other views' reply listeners, it does not compare the bound item before
 * applying.
 */
package com.unicom.android.tabrecommend.recommend;

import com.android.volley.Response;
import com.unicom.android.log.Logger2;

class DajiawanResponseListener implements Response.Listener<String> {
	final DajiawanView owner;

	DajiawanResponseListener(DajiawanView tuijianQiangLiuView) {
		owner = tuijianQiangLiuView;
	}

	@Override
	public void onResponse(String response) {
		Logger2.info(DajiawanView.class.getSimpleName(), "response=" + response);
		owner.requestHelper.setRunning(false);
		owner.pageState.showContent();
		DajiawanView.deliverResponse(owner, response);
	}
}
