/*
 * Stores the gifts reply body on the tabs adapter and marks gifts as settled. It then lets
 * onTabDataReady add the tabs if the other two requests have also settled.
 */
package com.unicom.android.gamedetail;

import com.android.volley.Response;

class GiftsResponseListener implements Response.Listener<String> {
	final DetailTabsAdapter owner;

	GiftsResponseListener(DetailTabsAdapter detailtabsadapter) {
		owner = detailtabsadapter;
	}

	public void onGiftsLoaded(String json) {
		owner.giftsRequest.setRunning(false);
		owner.giftsJson = json;
		owner.giftsLoaded = true;
		owner.onTabDataReady();
	}

	@Override
	public void onResponse(String response) {
		onGiftsLoaded(response);
	}
}
