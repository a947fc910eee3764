/*
 * After a block-related request succeeds with result 0, reloads the block user list through the
 * activity. It shares the blockUserRequest2 running flag with BlockListResponseListener.
 */
package com.unicom.android.message;

import org.json.JSONException;
import org.json.JSONObject;

class ReloadResponseListener implements com.android.volley.Response.Listener {
    final MessageMainActivity activity;

    ReloadResponseListener(MessageMainActivity messageMainActivity) {
        activity = messageMainActivity;
    }

    @Override
    public void onResponse(Object response) {
        handleReloadResponse((String) response);
    }

    public void handleReloadResponse(String response) {
        activity.blockUserRequest2.setRunning(false);

        try {
            JSONObject json = new JSONObject(response);
            int result = json.optInt("result");
            // Non-zero results and unparseable bodies stop here without reloading.
            if (result == 0) {
                activity.loadBlockUserList();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
