/*
 * Volley error callback for the banner request: it only clears the tab's bannerLoader running flag
 * and leaves the banner header unchanged.
 */
package com.unicom.android.tabrecommend.c;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class BannerErrorListener implements ErrorListener{
	final RecommendTab tab;

	BannerErrorListener(RecommendTab tab) {
		this.tab = tab;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		this.tab.bannerLoader.setRunning(false);
	}
}
