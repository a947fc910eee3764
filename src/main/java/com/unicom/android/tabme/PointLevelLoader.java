/*
 * Background thread that queries the user's point level with the stored user id and parses the
 * reply into the activity's accountInfo. It then posts a PointLevelUiUpdater to show the level
 * name and number. The body wraps {"user_id": ...} under "query_point_level", and the reply is
 * read from the same key.
 */
package com.unicom.android.tabme;

import android.util.Pair;

import com.unicom.android.actions.PrefKeys;
import com.unicom.android.model.LevelInfo;
import com.unicom.android.network.JsonHttpClient;
import com.unicom.android.network.UrlBuilder;

import org.json.JSONException;
import org.json.JSONObject;

class PointLevelLoader extends Thread {
    final MineCenterActivity activity;

    PointLevelLoader(MineCenterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        String order = "query_point_level";
        String[] array = UrlBuilder
                .buildPrefixed("/pnt-api/pnt_api/qry/query_point_level");
        JSONObject jo = new JSONObject();
        JSONObject io = new JSONObject();
        try {
            jo.put("user_id", PrefKeys.userId.get());
            io.put(order, jo);
        } catch (JSONException e3) {
            e3.printStackTrace();
        }
        Pair pair = JsonHttpClient.postJson(array[0], io);

        // A null pair or any status other than 200 leaves accountInfo unchanged and posts nothing.
        if ((pair != null) && (((Integer)pair.first).intValue() == 200)) {
            try {
                JSONObject obj = new JSONObject((String)pair.second);
                obj = obj.optJSONObject(order);
                if (obj == null) {
                    return;
                }
                // Written on this thread, then read on the UI thread by the updater and by the
                // account-detail click handler.
                activity.accountInfo = LevelInfo.fromJson(obj);

                PointLevelUiUpdater updater = new PointLevelUiUpdater(this);
                activity.runOnUiThread(updater);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
