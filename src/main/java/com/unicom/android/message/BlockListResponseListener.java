/*
 * Parses the block-list response and, when the given user id appears in it, sets the status view
 * to the unblock text. It clears blockUserRequest2's running flag first, and
 * ReloadResponseListener clears that same flag.
 */
package com.unicom.android.message;

import android.util.Log;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BlockListResponseListener implements com.android.volley.Response.Listener {
    final MessageMainActivity activity;
    private final String blockUserId;
    private final TextView statusView;

    BlockListResponseListener(MessageMainActivity messageMainActivity, String userId, TextView textView) {
        activity = messageMainActivity;
        blockUserId = userId;
        statusView = textView;
    }

    @Override
    public void onResponse(Object response) {
        handleBlockList((String) response);
    }

    public void handleBlockList(String response) {
        // Cleared before parsing, so a malformed response still ends the running state.
        activity.blockUserRequest2.setRunning(false);

        try {
            JSONObject json = new JSONObject(response);
            int result = json.optInt("result");
            if (result == 0) {
                JSONArray array = new JSONObject(response).optJSONArray("data");
                Log.d("MessageMainActivity", "" + array);
                int total = array.length();
                for (int i = 0; i < total; i++) {
                    JSONObject json1 = array.optJSONObject(i);
                    // optLong yields 0 when the key is missing, so such an entry compares as "0";
                    // for example 1024 becomes "1024" and matches a blockUserId of "1024".
                    String otherId = String.valueOf(json1.optLong("block_user_id"));
                    if (blockUserId.equals(otherId)) {
                        // There is no else branch, so a non-matching entry leaves the text as it
                        // was.
                        statusView.setText("解除屏蔽");
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
