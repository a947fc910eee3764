package com.unicom.android.gamedetail;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class StrategyErrorListener implements Response.ErrorListener {
	final DetailTabsAdapter owner;
	StrategyErrorListener(DetailTabsAdapter owner) {
		this.owner = owner;
	}
	/**
	 * Marks strategy as settled with no body stored, then calls onTabDataReady so the tabs
	 * can be rebuilt.
	 */
	@Override
	public void onErrorResponse(VolleyError error) {
		owner.strategyRequest.setRunning(false);
		owner.strategyLoaded = true;
		owner.onTabDataReady();
	}
}
