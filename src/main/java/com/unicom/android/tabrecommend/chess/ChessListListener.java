/*
 * Parses a list page response, appends the games to the adapter and updates the activity's paging
 * state.
 */
package com.unicom.android.tabrecommend.chess;

import com.android.volley.Response;
import com.unicom.android.log.Logger2;
import com.unicom.android.model.GameInfo;

import org.json.JSONArray;
import org.json.JSONObject;

class ChessListListener implements Response.Listener {
	final ChessActivity activity;

	ChessListListener(ChessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object response) {
		parseChessList((String) response);
	}

	public void parseChessList(String json) {
		Logger2.info(json);
		// Flags and loading views are reset before parsing, so they clear even when the JSON fails
		// to parse.
		activity.dataLoader.setRunning(false);
		activity.listView.stopLoadMore();
		activity.stateContainer.hideLoading();
		try {
			JSONObject root = new JSONObject(json);
			int result = root.optInt("result");
			if (result == 0) {
				// pageNum advances on any result 0, even when the page is empty.
				++activity.pageNum;
				JSONArray ja = root.optJSONArray("data");
				if (ja != null && ja.length() != 0) {
					// A page shorter than the requested 20 is the last one, so for example 13
					// items turns load-more off.
					if (ja.length() > 0 && ja.length() < 20) {
						activity.listView.setPullLoadEnable(false);
					}
					activity.adapter.addItems(GameInfo.parseGameList(ja));
					activity.adapter.notifyDataSetChanged();
				}else{
					// pageNum is 2 only right after the first page, so an empty first page shows
					// the empty view. Later empty pages only stop load-more.
					if (activity.pageNum == 2){
						activity.stateContainer.showEmpty();
					}
					activity.listView.setPullLoadEnable(false);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
