/*
 * Background thread that requests the user's red vouchers. It reads the total record count from
 * the reply's paging block into the activity's lastValue, then posts a VoucherUiUpdater to show
 * it. The request asks for page 1 with a page size of 20, but only the record total in the reply
 * is used.
 */
package com.unicom.android.tabme;

import android.util.Pair;

import com.unicom.android.actions.PrefKeys;
import com.unicom.android.network.JsonHttpClient;
import com.unicom.android.network.UrlBuilder;

import org.json.JSONException;
import org.json.JSONObject;

class VoucherLoader extends Thread {

    final AccountDetailActivity activity;

    VoucherLoader(AccountDetailActivity act) {
        super();
        this.activity = act;
    }

    @Override
    public void run() {
        String order = "query_red_voucher";
        String[] array = UrlBuilder
                .buildPrefixed("/pnt-api/pnt_api/qry/query_red_voucher");
        JSONObject jo = new JSONObject();
        JSONObject io = new JSONObject();
        try {
            jo.put("user_id", PrefKeys.userId.get());
            // The body carries the user id and the stored client id. It turns off the usable,
            // useless and notice flags and sends a fixed start date with an empty end date.
            jo.put("appid", PrefKeys.authClientId.get());
            jo.put("show_usable", false);
            jo.put("show_useless", false);
            jo.put("show_notice", false);
            jo.put("dml_start_date", "20100107101800");
            jo.put("dml_end_date", "");
            JSONObject joSp = new JSONObject();
            joSp.put("page_size", "20");
            joSp.put("current_page", "1");
            // record_total is sent empty; the value read later comes from the reply's own paging
            // block.
            joSp.put("record_total", "");
            jo.put("paging_param", joSp);
            io.put(order, jo);
        } catch (JSONException e3) {
            e3.printStackTrace();
        }

        Pair pair = JsonHttpClient.postJson(array[0], io);

        // Unlike the other loaders, this one also requires a non-null reply body before parsing.
        if ((pair != null) && (((Integer)pair.first).intValue() == 200)
                && (pair.second != null))
            try {
                JSONObject obj = new JSONObject((String)pair.second);
                obj = obj.optJSONObject(order);
                // The UI update is posted whenever the query object exists; without a paging
                // block, lastValue keeps its previous value.
                if (obj != null) {
                    JSONObject joSp = obj.optJSONObject("paging_param");
                    if (joSp != null) {
                        activity.lastValue = joSp.optInt("record_total");
                    }
                    activity.runOnUiThread(new VoucherUiUpdater(this));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
    }

}
