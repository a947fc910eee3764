/*
 * Parses the hot-game response and passes the parsed list to the activity, which builds the header
 * only for a non-empty list.
 */
package com.unicom.android.tabrecommend.chess;

import com.android.volley.Response;
import com.unicom.android.log.Logger2;
import com.unicom.android.model.GameInfo;
import com.unicom.android.network.RequestStarter;

import org.json.JSONArray;
import org.json.JSONObject;

class HotGameListener implements Response.Listener {
	final ChessActivity activity;
	private final RequestStarter loader;

	HotGameListener(ChessActivity activity, RequestStarter loader) {
		this.activity = activity;
		this.loader = loader;
	}

	public void onResponse(Object response) {
		parseHotGame((String) response);
	}

	public void parseHotGame(String json) {
		Logger2.info(ChessTabPage.class.getSimpleName(), json);
		// Cleared before parsing, so a malformed body still releases the loader.
		loader.setRunning(false);
		try {
			JSONObject root = new JSONObject(json);
			int result = root.optInt("result");
			if (result == 0) {
				JSONArray ja = root.optJSONArray("data");
				if (ja != null && ja.length() != 0) {
					int size = ja.length();
				}
				
				// Called for any result 0, even when data is missing; showHotZone ignores null or
				// empty input.
				activity.showHotZone(GameInfo.parseGameList(ja));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
