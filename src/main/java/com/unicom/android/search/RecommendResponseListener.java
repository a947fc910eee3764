/*
 * Volley success callback for the recommended-games request. A result of 0 parses the data array
 * with GameInfo.parseGameList, stores it as the activity's recommendList and shows the recommend
 * grid. Other results show the empty state, and malformed JSON only leaves the loading display.
 */
package com.unicom.android.search;

import android.util.Log;

import com.unicom.android.model.GameInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class RecommendResponseListener implements com.android.volley.Response.Listener
{

    final SearchActivity activity;

    RecommendResponseListener(SearchActivity activity)
    {
        this.activity = activity;
    }

    public void handleRecommendResponse(String response)
    {
        // Reset first so the request can be sent again even when parsing throws.
        activity.recommendRequest.setRunning(false);
        try
        {
            JSONObject result = new JSONObject(response);
            // A missing result field reads as 0 through optInt and is handled as success.
            int requestResult = result.optInt("result");
            if (requestResult == 0)
            {
                activity.recommendState.showContent();
                JSONArray jsonArray = new JSONObject(response)
                        .getJSONArray("data");
                Log.d("搜索", "" + jsonArray);
                int length = jsonArray.length();
                activity.recommendList = GameInfo.parseGameList(jsonArray);
                activity.showRecommend();
            }
            else
            {

                activity.recommendState.showContent();
                activity.recommendState.showEmpty();
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            activity.recommendState.showContent();
        }
    }

    @Override
    public void onResponse(Object response)
    {
        handleRecommendResponse((String) response);
    }
}
