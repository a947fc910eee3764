/*
 * Handles a current-hot reply. It clears the running flag and then either requests again, if the
 * view has been rebound since this listener was made, or shows content and passes the reply to the
 * view for parsing.
 */
package com.unicom.android.tabrecommend.recommend;

import com.android.volley.Response;
import com.unicom.android.log.Logger2;

class CurrentHotResponseListener implements Response.Listener<String> {
	final CurrentHotView owner;
	final RecommendItem2 channel;

	CurrentHotResponseListener(CurrentHotView tuijianQiangLiuView) {
		owner = tuijianQiangLiuView;
		channel = tuijianQiangLiuView.channel;
	}

	@Override
	public void onResponse(String response) {
		Logger2.info("response=" + response);
        this.owner.requestHelper.setRunning(false);
        // Rebound to another item while this ran, the view had that item's request refused.
        if (this.channel != this.owner.channel) {
            this.owner.requestData();
            return;
        }
        this.owner.pageState.showContent();
        CurrentHotView.deliverResponse(this.owner, response);
	}
}
