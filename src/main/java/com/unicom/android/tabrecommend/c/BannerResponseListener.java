/*
 * Volley success callback for the banner request: it logs the raw body under the BannerNoticeView
 * tag, clears the bannerLoader running flag, then lets RecommendTab parse and show the banners.
 */
package com.unicom.android.tabrecommend.c;

import com.android.volley.Response.Listener;
import com.unicom.android.log.Logger2;
import com.unicom.android.tabrecommend.recommend.BannerNoticeView;

class BannerResponseListener implements Listener {

	final RecommendTab tab;
	
	BannerResponseListener(RecommendTab tab) {
		this.tab = tab;
	}
	
	public void handleResponse(String response) {
		Logger2.info(BannerNoticeView.class.getSimpleName(), "response=" + response);
		this.tab.bannerLoader.setRunning(false);
		this.tab.handleBannerResponse(response);
	}

	@Override
	public void onResponse(Object arg0) {
		handleResponse((String)arg0);
	}
}
