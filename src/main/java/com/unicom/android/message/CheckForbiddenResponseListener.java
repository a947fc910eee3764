/*
 * Handles the check-forbidden reply. It clears the request's running flag first, then shows the
 * activity's bottom layout when the reply reports checkResult true, and hides it otherwise.
 */
package com.unicom.android.message;

import android.view.View;

import com.android.volley.Response.Listener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 检查是否可接受消息监听
 */

class CheckForbiddenResponseListener implements Listener {

    final MessageMainActivity activity;

    CheckForbiddenResponseListener(MessageMainActivity activity){
        this.activity = activity;
    }

    public void parseForbiddenResult(String result) {
        activity.checkForbiddenRequest.setRunning(false);
        try {
            // optInt yields 0 when the key is absent, so a body without result takes the same path
            // as result 0. Any other code, or a body that fails to parse, leaves the layout's
            // visibility unchanged.
            int state = new JSONObject(result).optInt("result");
            if (state == 0) {
                JSONObject data = new JSONObject(result).optJSONObject("data");
                // A missing data object counts as false and hides the layout.
                boolean checkResult = data != null && data.optBoolean("checkResult");
                if (checkResult) {
                    activity.bottomLayout.setVisibility(View.VISIBLE);
                } else {
                    activity.bottomLayout.setVisibility(View.GONE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object response) {
        String value = (String) response;
        parseForbiddenResult(value);
    }
}
