package com.unicom.android.gamedetail;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class GiftsErrorListener implements Response.ErrorListener {
	final DetailTabsAdapter owner;

	GiftsErrorListener(DetailTabsAdapter detailtabsadapter) {
		owner = detailtabsadapter;
	}

	/**
	 * Marks gifts as settled with no body stored; tabs are rebuilt only when a response listener
	 * calls onTabDataReady.
	 */
	@Override
	public void onErrorResponse(VolleyError error) {
		owner.giftsRequest.setRunning(false);
		owner.giftsLoaded = true;
	}
}
