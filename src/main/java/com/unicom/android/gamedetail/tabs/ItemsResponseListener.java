/*
 * Handles the reply listing the game's servers: it clears page.serverTimeRequest's running flag,
 * parses data.items into page.serverList and passes data.current_time to renderServerTimeline.
 */
package com.unicom.android.gamedetail.tabs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.unicom.android.model.GameServer;

class ItemsResponseListener implements Response.Listener{
	final DetailSummaryFragment page;
	
	ItemsResponseListener(final DetailSummaryFragment page){
		this.page=page;
	}
	
	public void handleItemsResult(final String result){
		page.serverTimeRequest.setRunning(false);
		JSONObject jsonObj = null;
		try {
			jsonObj = new JSONObject(result);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (jsonObj != null) {
			if (jsonObj.optInt("result") == 0) {
				JSONObject jsonData = jsonObj.optJSONObject("data");
				JSONArray jsonArray = jsonData.optJSONArray("items");
				// serverList is stored before rendering; ScrollRunnable later divides by its size.
				page.serverList = GameServer.parseServerList(jsonArray);
				// optLong yields 0 when current_time is absent.
				long serverTime = jsonData.optLong("current_time");
				page.renderServerTimeline(serverTime);
			}
		}
	}

	@Override
	public void onResponse(Object arg0) {
		handleItemsResult((String)arg0);
	}
}
