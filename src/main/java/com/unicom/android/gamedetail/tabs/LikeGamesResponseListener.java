/*
 * Handles the like-games reply: it clears the running flag on likeGameRequest, parses the data
 * array into GameInfo objects, stores them in the fragment's likeGames and renders the grid.
 */
package com.unicom.android.gamedetail.tabs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.unicom.android.model.GameInfo;

class LikeGamesResponseListener implements Response.Listener {
    final DetailSummaryFragment outer;

    LikeGamesResponseListener(DetailSummaryFragment fragment) {
        outer = fragment;
    }

    public void parseLikeGames(final String response) {
        outer.likeGameRequest.setRunning(false);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(response);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonObject != null) {
            int result = jsonObject.optInt("result");
            // A missing "result" key reads as 0 and passes; any other code, or text that isn't
            // JSON, leaves likeGames and the grid unchanged.
            if (result != 0) return;
            JSONArray array = jsonObject.optJSONArray("data");
            outer.likeGames = GameInfo.parseGameList(array);
            outer.renderLikeGames(outer.likeGames);
        }
    }

    @Override
    public void onResponse(Object response) {
        parseLikeGames((String) response);
    }
}
