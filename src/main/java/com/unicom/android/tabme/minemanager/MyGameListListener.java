/*
 * Handles the game-list answer. It clears the dispatcher's started flag and loadingLocalApps, and
 * on result 0 caches the "data" array. That array is delivered as list type 1, or, when it is null
 * or empty, the editor-choice request is sent instead.
 */
package com.unicom.android.tabme.minemanager;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class MyGameListListener implements Response.Listener {
	final MineGameManager manager;
	MyGameListListener(MineGameManager manager){
		this.manager=manager;
	}
	public void handleMyGameList(String str) {
		manager.dispatcher.setStarted(false);
		manager.loadingLocalApps=false;
		try {
			JSONObject jo = new JSONObject(str);
			String result = jo.optInt("result") + "";
			if (result.equals("0")) {
				manager.cachedGames = jo.optJSONArray("data");
				if (manager.cachedGames == null || manager.cachedGames.length()==0){
					Log.d("MineGame", "执行推荐游戏请求 ");
					manager.requestEditorChoice();
				}else{
					manager.listType=1;
					manager.callback.onGamesLoaded(manager.cachedGames,manager.listType);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	@Override
	public void onResponse(Object response) {
		handleMyGameList((String)response);
	}

}
