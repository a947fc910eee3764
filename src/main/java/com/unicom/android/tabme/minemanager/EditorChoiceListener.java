/*
 * Parses the editor-choice response. It marks the shared starter idle first. A result code of 0
 * then stores the "apps" array as the manager's cached games with list type 2 and hands it to the
 * callback.
 */
package com.unicom.android.tabme.minemanager;

import com.android.volley.Response;
import com.unicom.android.log.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

class EditorChoiceListener implements Response.Listener{
	final MineGameManager manager;
	EditorChoiceListener(MineGameManager manager){
		this.manager=manager;
	}
	public void handleEditorChoice(String response){
		Logger2.info("response=" + response);
		manager.starter.setRunning(false);
		try {
			JSONObject jo = new JSONObject(response);
			// optInt yields 0 when "result" is absent or not a number, so a response without that
			// field takes the success branch.
			String result = jo.optInt("result") + "";
			if (result.equals("0")) {

				// optJSONArray gives null when "apps" is missing, so the callback can receive a
				// null array here.
				manager.cachedGames = jo.optJSONArray("apps");
				manager.listType=2;
				manager.callback.onGamesLoaded(manager.cachedGames,manager.listType);

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	@Override
	public void onResponse(Object response) {
		handleEditorChoice((String)response);
		
	}

}
