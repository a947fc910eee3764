package com.unicom.android.gamedetail;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class InfosErrorListener implements Response.ErrorListener {

	final DetailTabsAdapter owner;

	InfosErrorListener(DetailTabsAdapter detailtabsadapter) {
		owner = detailtabsadapter;
	}

	/**
	 * Marks infos as settled with no body stored and calls onTabDataReady so the tabs are still
	 * built when this is the last request to finish.
	 */
	@Override
	public void onErrorResponse(VolleyError error) {
		owner.infosRequest.setRunning(false);
		owner.infosLoaded = true;
		owner.onTabDataReady();
	}
}
