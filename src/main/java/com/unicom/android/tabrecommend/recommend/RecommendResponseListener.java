/*
 * Success listener for EmphaticallyRecommendedView that logs the body, marks the request idle,
 * hides the loading state and passes the body, cast to String, to parseResponse.
 */
package com.unicom.android.tabrecommend.recommend;

import com.android.volley.Response;
import com.unicom.android.log.Logger2;

/**
 * 数据获取处理类
 */
class RecommendResponseListener implements Response.Listener {
	final EmphaticallyRecommendedView owner;

	RecommendResponseListener(EmphaticallyRecommendedView owner) {
		this.owner = owner;
	}
	
	public void handleResponse(String arg0) {
		Logger2.info( EmphaticallyRecommendedView.class.getSimpleName(), "response=" + arg0);

		owner.requestManager.setRunning(false);
		owner.pageState.hideLoading();
		owner.parseResponse( arg0);
	}

	@Override
	public void onResponse(Object arg0) {
		handleResponse((String) arg0);
	}
}
