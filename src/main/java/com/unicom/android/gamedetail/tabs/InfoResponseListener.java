/*
 * Handles the reply carrying the game's impression votes: it clears page.impressRequest's running
 * flag, parses the "data" object with VoteState.parse into page.impressData and asks the page to
 * render it.
 */
package com.unicom.android.gamedetail.tabs;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.unicom.android.gamedetail.VoteState;

class InfoResponseListener implements Response.Listener{
	final DetailSummaryFragment page;
	
	InfoResponseListener(final DetailSummaryFragment page){
		this.page=page;
	}
	
	public void handleInfoResult(final String result){
		page.impressRequest.setRunning(false);
		JSONObject jsonObj = null;
		try {
			jsonObj = new JSONObject(result);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (jsonObj != null) {
			// optInt gives 0 for a missing "result", so such a reply is treated as success; a
			// parse failure leaves impressData unchanged.
			if (jsonObj.optInt("result") == 0) {
				JSONObject jsonData = jsonObj.optJSONObject("data");
				page.impressData = VoteState.parse(jsonData);
				page.renderImpresses();
			}
		}
	}

	@Override
	public void onResponse(Object arg0) {
		handleInfoResult((String) arg0);
	}
}
