/*
 * Background thread that queries the user's point balance, with the stored user id wrapped under
 * "query_point". It hands the reply object to a PointUiUpdater posted to the UI thread, which
 * updates the balance text.
 */
package com.unicom.android.tabme;

import android.util.Pair;

import com.unicom.android.actions.PrefKeys;
import com.unicom.android.network.JsonHttpClient;
import com.unicom.android.network.UrlBuilder;

import org.json.JSONException;
import org.json.JSONObject;

class PointLoader extends Thread {

    final AccountDetailActivity activity;

    PointLoader(AccountDetailActivity act) {
        super();
        this.activity = act;
    }

    @Override
    public void run() {
        String order = "query_point";
        String[] array = UrlBuilder
                .buildPrefixed("/pnt-api/pnt_api/qry/query_point");
        JSONObject jo = new JSONObject();
        JSONObject io = new JSONObject();
        try {
            jo.put("user_id", PrefKeys.userId.get());
            io.put(order, jo);
        } catch (JSONException e3) {
            e3.printStackTrace();
        }

        Pair pair = JsonHttpClient.postJson(array[0], io);

        // Only a non-null pair with status 200 is parsed; otherwise nothing is shown.
        if ((pair != null) && (((Integer)pair.first).intValue() == 200)) {
            try {
                JSONObject obj = new JSONObject((String)pair.second);
                obj = obj.optJSONObject(order);
                // obj is null when the reply lacks the query key; the updater checks for that and
                // then does nothing.
                PointUiUpdater updater = new PointUiUpdater(this, obj);
                activity.runOnUiThread(updater);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
