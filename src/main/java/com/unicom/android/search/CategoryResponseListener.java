/*
 * Volley success callback for the category request, which treats the body as a JSON string. A
 * result of 0 parses the data array into ClassificationItem entries, stores them as the activity's
 * categoryList and rebuilds the category grid. Any other result shows the empty state.
 */
package com.unicom.android.search;

import android.util.Log;

import com.unicom.android.tabrecommend.a.ClassificationItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CategoryResponseListener implements com.android.volley.Response.Listener
{

    final SearchActivity activity;

    CategoryResponseListener(SearchActivity activity)
    {
        this.activity = activity;
    }

    public void handleCategoryResponse(String response)
    {
        // Cleared first so the running flag resets even when parsing below throws.
        activity.categoryRequest.setRunning(false);
        try
        {
            JSONObject result = new JSONObject(response);
            // optInt returns 0 when result is missing, so such a body is treated as success, and
            // getJSONArray("data") then decides.
            int requestResult = result.optInt("result");
            if (requestResult == 0)
            {
                activity.categoryState.showContent();
                // Parses the body a second time. A missing or non-array data field throws
                // JSONException, which is handled below.
                JSONArray jsonArray = new JSONObject(response)
                        .getJSONArray("data");
                Log.d("搜索", "" + jsonArray);
                int length = jsonArray.length();
                activity.categoryList = ClassificationItem.parseList(jsonArray);
                activity.showCategories();
            }

            else
            {

                activity.categoryState.showContent();
                activity.categoryState.showEmpty();
            }
        }
        catch (JSONException e)
        {
            // On malformed JSON, the area leaves loading without showing the empty view and
            // without attaching a retry handler.
            e.printStackTrace();
            activity.categoryState.showContent();
        }
    }

    @Override
    public void onResponse(Object response)
    {
        // The cast assumes the request delivers String bodies; any other type throws
        // ClassCastException.
        handleCategoryResponse((String) response);
    }
}
