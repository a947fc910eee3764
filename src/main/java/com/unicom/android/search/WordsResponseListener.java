/*
 * Volley success callback for the hot-words request. When result is 0, it turns each element of
 * the data array into a SearchWordItem holding the type, icon URL, product id, word and an
 * optionally parsed color. Each item is appended to the activity's wordList, and the words grid is
 * rebuilt once at the end. Any other result shows the empty state.
 */
package com.unicom.android.search;

import android.graphics.Color;
import android.util.Log;

import com.unicom.android.search.model.SearchWordItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class WordsResponseListener implements com.android.volley.Response.Listener
{

    final SearchActivity activity;

    WordsResponseListener(SearchActivity activity)
    {
        this.activity = activity;
    }

    public void handleWordsResponse(String response)
    {
        // Serves as the loop index over the data array.
        int charColor = 0;
        activity.wordsRequest.setRunning(false);
        try
        {
            JSONObject result = new JSONObject(response);
            int requestResult = result.optInt("result");
            if (requestResult == 0)
            {
                activity.wordsState.showContent();
                JSONArray jsonArray = new JSONObject(response)
                        .getJSONArray("data");
                Log.d("搜索", "" + jsonArray);
                int length = jsonArray.length();
                charColor = 0;
                // Items are appended to the existing wordList, which this method never clears.
                while (charColor < length)
                {
                    JSONObject jsonObject = jsonArray.getJSONObject(charColor);
                    SearchWordItem item = new SearchWordItem();
                    item.setType(jsonObject.optInt("type"));
                    item.setIconUrl(jsonObject.optString("icon_url"));
                    item.setProductId(jsonObject.optString("product_id"));
                    item.setKeyword(jsonObject.optString("word"));
                    try
                    {
                        // Color.parseColor throws IllegalArgumentException for an empty or unknown
                        // string, such as a missing color field. The empty catch keeps the item
                        // with its color left unset.
                        item.setColor(Color.parseColor(jsonObject
                                .optString("color")));
                    }
                    catch (Exception ex)
                    {
                    }

                    activity.wordList.add(item);
                    charColor++;
                }

                // Called once after the loop, so the grid is built from the whole list.
                activity.showWords();

            }

            else
            {

                activity.wordsState.showContent();
                activity.wordsState.showEmpty();
            }
        }
        catch (JSONException e)
        {
            // A JSONException partway through leaves the items already added in wordList but never
            // shows the grid.
            e.printStackTrace();
            activity.wordsState.showContent();
        }
    }

    @Override
    public void onResponse(Object response)
    {
        handleWordsResponse((String) response);
    }
}
