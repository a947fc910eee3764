/*
 * Handles the user-message response on the main screen. It ends the refresh and running state,
 * parses the JSON and, when result is 0, hands the data array to the activity's messageService for
 * saving.
 */
package com.unicom.android.message;

import com.unicom.android.log.Logger2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MainUserMessageResponseListener implements com.android.volley.Response.Listener {
    final MessageMainActivity activity;

    MainUserMessageResponseListener(MessageMainActivity messageMainActivity) {
        activity = messageMainActivity;
    }

    @Override
    public void onResponse(Object response) {
        handleUserMessageResponse((String) response);
    }

    public void handleUserMessageResponse (String response) {
        Logger2.info(MessageService.class.getSimpleName(),
                "getUserMessage=" + response);

        // Done before parsing, so even an unparseable body ends the loading state.
        activity.messageListView.stopRefresh();
        activity.userListRequest.setRunning(false);

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(response);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        int rst = jsonObject.optInt("result");
        // Other result codes are ignored without any feedback.
        if (rst == 0) {
            JSONArray json = jsonObject.optJSONArray("data");
            activity.messageService.saveServerMessages(json);
        }
    }
}
