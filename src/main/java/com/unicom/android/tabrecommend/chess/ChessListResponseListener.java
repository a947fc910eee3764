/*
 * Applies one page of the chess list. It resets the running flag and loading UI, and when result
 * is 0 it advances ChessTabPage.pageNum and appends the parsed games to the list adapter.
 * Load-more is turned off once the server runs out of games.
 */
package com.unicom.android.tabrecommend.chess;

import com.android.volley.Response.Listener;
import com.unicom.android.log.Logger2;
import com.unicom.android.model.GameInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

class ChessListResponseListener implements Listener {

	final ChessTabPage tab;
	
	ChessListResponseListener(ChessTabPage tab){
		this.tab=tab;
	}
	
	public void onResponse(Object responseObj) {
		String response = (String) responseObj;
		Logger2.info(response);
		tab.requestHelper.setRunning(false);
		tab.listView.stopLoadMore();
		tab.stateContainer.hideLoading();
		try {
			JSONObject json = new JSONObject(response);
			int result = json.optInt("result");
			if (result == 0) {
				// pageNum goes up on every result of 0, even an empty one, so the next request
				// asks for the following page.
				tab.pageNum++;
				JSONArray games = json.optJSONArray("data");
				if (games == null || games.length() == 0) { // 返回的结果为空，说明数据已经加载完毕。
					// After the increment, pageNum 2 means page 1 came back empty, so the whole
					// list is empty and the empty state shows; an empty later page only stops
					// load-more.
					if(tab.pageNum==2){
						tab.stateContainer.showEmpty();
					}
					tab.listView.setPullLoadEnable(false);
				} else { // 返回的结果不为空，遍历添加到listview的adapter中。
					// Pages are requested 20 at a time, so a short page, for example 7 games, is
					// taken as the last. Load-more is turned off, but those 7 games are still
					// added.
					if(games.length()>0&&games.length()<20){
						tab.listView.setPullLoadEnable(false);
					}
					
					ArrayList<GameInfo> gameArray = GameInfo.parseGameList(games);
					
					tab.adapter.addItems(gameArray);
					
					tab.adapter.notifyDataSetChanged();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
