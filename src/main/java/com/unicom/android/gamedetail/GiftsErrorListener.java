package com.unicom.android.gamedetail;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class GiftsErrorListener implements Response.ErrorListener {
	final DetailTabsAdapter owner;

	GiftsErrorListener(DetailTabsAdapter detailtabsadapter) {
		owner = detailtabsadapter;
	}

	/**
	 * Marks gifts as settled with no body stored and calls onTabDataReady so the tabs are rebuilt
	 * once every request has settled.
	 */
	@Override
	public void onErrorResponse(VolleyError error) {
		owner.giftsRequest.setRunning(false);
		owner.giftsLoaded = true;
		owner.onTabDataReady();
	}
}
