package com.unicom.android.gamedetail;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class InfosErrorListener implements Response.ErrorListener {

	final DetailTabsAdapter owner;

	InfosErrorListener(DetailTabsAdapter detailtabsadapter) {
		owner = detailtabsadapter;
	}

	/**
	 * Marks infos as settled with no body stored; tabs are rebuilt only when a response listener
	 * calls onTabDataReady.
	 */
	@Override
	public void onErrorResponse(VolleyError error) {
		owner.infosRequest.setRunning(false);
		owner.infosLoaded = true;
	}
}
