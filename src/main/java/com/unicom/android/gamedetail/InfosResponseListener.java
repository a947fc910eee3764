/*
 * Stores the infos reply body on the tabs adapter and marks infos as settled. It then lets
 * onTabDataReady add the tabs if the other two requests have also settled.
 */
package com.unicom.android.gamedetail;

import com.android.volley.Response;

class InfosResponseListener implements Response.Listener<String> {
	final DetailTabsAdapter owner;

	InfosResponseListener(DetailTabsAdapter detailtabsadapter) {
		owner = detailtabsadapter;
	}

	public void onInfosLoaded(String json) {
		owner.infosRequest.setRunning(false);
		owner.infosJson = json;
		owner.infosLoaded = true;
		owner.onTabDataReady();
	}

	@Override
	public void onResponse(String response) {
		onInfosLoaded(response);
	}
}
