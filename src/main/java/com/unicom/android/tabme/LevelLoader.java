/*
 * Background thread that queries the level list and works out how many points the account needs
 * for its next level. It finds the level numbered accountInfo.level + 1 and stores that level's
 * total_point in the activity's retryCount. The shortfall goes in selectedIndex, and a
 * LevelUiUpdater is then posted to the UI thread. accountInfo must be set on the activity before
 * the thread starts.
 */
package com.unicom.android.tabme;

import android.util.Pair;

import com.unicom.android.network.JsonHttpClient;
import com.unicom.android.network.UrlBuilder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LevelLoader extends Thread {

    final AccountDetailActivity activity;

    LevelLoader(AccountDetailActivity act) {
        super();
        this.activity = act;
    }

    @Override
    public void run() {
        String order = "query_level_list";
        String[] array = UrlBuilder
                .buildPrefixed("/pnt-api/pnt_api/qry/query_level_list");
        JSONObject v1 = new JSONObject();
        JSONObject v2 = new JSONObject();
        try {
            // The request body is {"query_level_list": {}}, and the levels are read back from
            // under the same key.
            v2.put(order, v1);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Pair pair = JsonHttpClient.postJson(array[0], v2);
        if ((pair != null) && (((Integer)pair.first).intValue() == 200)) {
            try {
                JSONObject obj = new JSONObject((String)pair.second);
                obj = obj.optJSONObject(order);
                JSONArray jArr = obj == null ? null : obj.optJSONArray("levels");
                if (jArr != null
                        && jArr.length() > 0) {
                    int size = jArr.length();
                    for (int i = 0; i < size; i++) {
                        JSONObject jo = jArr.optJSONObject(i);
                        // Example: at level 3 with 1200 points, a level 4 with total_point 2000
                        // gives retryCount 2000 and selectedIndex 800.
                        if (jo.optInt("level") == activity.accountInfo.level + 1) {
                            activity.retryCount = jo.optInt("total_point");
                            activity.selectedIndex = activity.retryCount - activity.accountInfo.totalPointValue;
                            break;
                        }
                    }
                    // This is posted whenever the list is non-empty, even if no next level
                    // matched; in that case both fields keep their earlier values.
                    activity.runOnUiThread(new LevelUiUpdater(this));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
