/*
 * When a current-hot request fails, clears the running flag, shows content, and adds a retry
 * control that calls requestData through CurrentHotRetryListener.
 */
package com.unicom.android.tabrecommend.recommend;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CurrentHotErrorListener implements Response.ErrorListener {
	final CurrentHotView owner;

	CurrentHotErrorListener(CurrentHotView tuijianQiangLiuView) {
		owner = tuijianQiangLiuView;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
        this.owner.requestHelper.setRunning(false);
        this.owner.pageState.showContent();
        this.owner.pageState.showRetry(new CurrentHotRetryListener(this));
	}
}
