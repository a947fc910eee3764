/*
 * Stores the strategy reply body on the tabs adapter and marks strategy as settled. It then lets
 * onTabDataReady add the tabs if the other two requests have also settled.
 */
package com.unicom.android.gamedetail;

import com.android.volley.Response;

class StrategyResponseListener implements Response.Listener<String> {
	final DetailTabsAdapter owner;

    StrategyResponseListener(DetailTabsAdapter detailtabsadapter) {
		owner = detailtabsadapter;
	}

	public void onStrategyLoaded(String json) {
		owner.strategyRequest.setRunning(false);
		owner.strategyJson = json;
		owner.strategyLoaded = true;
		owner.onTabDataReady();
	}

	@Override
	public void onResponse(String response) {
		onStrategyLoaded(response);
	}
}
