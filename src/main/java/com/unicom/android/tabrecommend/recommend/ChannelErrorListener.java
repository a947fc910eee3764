/*
 * When a channel request fails, clears the helper's running flag, replaces the loading state with
 * content, and shows a retry control whose ChannelRetryListener calls requestData again.
 */
package com.unicom.android.tabrecommend.recommend;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ChannelErrorListener implements Response.ErrorListener {
	final ChannelCollectionsView owner;

	ChannelErrorListener(ChannelCollectionsView tuijianQiangLiuView) {
		owner = tuijianQiangLiuView;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
        this.owner.requestHelper.setRunning(false);
        this.owner.pageState.showContent();
        this.owner.pageState.showRetry(new ChannelRetryListener(this));
	}
}
