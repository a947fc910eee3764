package com.unicom.android.tabrecommend.recommend;

import com.android.volley.Response;
import com.unicom.android.log.Logger2;

class CurrentHotResponseListener implements Response.Listener<String> {
	final CurrentHotView owner;

	CurrentHotResponseListener(CurrentHotView tuijianQiangLiuView) {
		owner = tuijianQiangLiuView;
	}

	@Override
	public void onResponse(String response) {
		// The running flag is cleared and loading is dismissed before parsing, so a bad response
		// still shows the content.
		Logger2.info("response=" + response);
        this.owner.requestHelper.setRunning(false);
        this.owner.pageState.showContent();
        CurrentHotView.deliverResponse(this.owner, response);
	}
}
