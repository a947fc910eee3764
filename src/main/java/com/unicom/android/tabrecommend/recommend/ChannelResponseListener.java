/*
 * Handles a channel reply. It captures the view's bound item when it is created, clears the
 * running flag when the reply arrives, and compares the captured item with the one bound now. If
 * they differ, it requests data for the current item instead of applying the reply; otherwise it
 * shows content and passes the reply to the view.
 */
package com.unicom.android.tabrecommend.recommend;

import com.android.volley.Response;
import com.unicom.android.log.Logger2;

class ChannelResponseListener implements Response.Listener<String> {
	final ChannelCollectionsView owner;
	final RecommendItem2 channel;

	ChannelResponseListener(ChannelCollectionsView tuijianQiangLiuView) {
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
        ChannelCollectionsView.deliverResponse(this.owner, response);
	}
}
