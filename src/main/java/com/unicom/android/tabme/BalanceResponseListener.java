/*
 * Handles a Volley success response that carries a balance JSON string, and shows the available
 * amount in the owner's flow text view.
 */
package com.unicom.android.tabme;

import org.json.JSONException;
import org.json.JSONObject;

class BalanceResponseListener implements com.android.volley.Response.Listener {

    final MineCenterActivity owner;

    BalanceResponseListener(MineCenterActivity c) {
        this.owner = c;
    }

    public void handleBalance(String jsonStr) {
        // The running flag is cleared before parsing, so it is reset even when the JSON fails to
        // parse.
        owner.netClient.setRunning(false);
        try {
            JSONObject jObj = new JSONObject(jsonStr);
            int optInt = jObj.optInt("result");
            // Only result 0 changes the label; for example {result:0, data:{available:"50"}} shows
            // the label followed by 50M.
            if (optInt == 0) {
                jObj = jObj.optJSONObject("data");
                String flowString = jObj.optString("available");
                owner.flowText.setText("可兑换流量币："
                        + flowString + "M");
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object response) {
        handleBalance((String) response);
    }

}
