/*
 * Service-side counterpart of MainUserMessageResponseListener, without the list refresh. It clears
 * userListRequest's running flag, parses the body and, on result 0, saves the data array through
 * MessageService.instance.saveServerMessages.
 */
package com.unicom.android.message;

import com.unicom.android.log.Logger2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class UserMessageResponseListener implements com.android.volley.Response.Listener {
    final MessageService service;

    UserMessageResponseListener(MessageService messageService) {
        service = messageService;
    }

    @Override
    public void onResponse(Object response) {
        handleUserMessages((String) response);
    }

    public void handleUserMessages (String response) {
        Logger2.info(MessageService.class.getSimpleName(), "getUserMessage=" + response);

        // Cleared before parsing, so a bad body still ends the running state.
        service.userListRequest.setRunning(false);

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(response);
        } catch (JSONException e) {
            e.printStackTrace();
            // A parse failure only prints the stack trace, and nothing is saved.
            return;
        }
        int rst = jsonObject.optInt("result");
        if (rst == 0) {
            JSONArray json = jsonObject.optJSONArray("data");
            MessageService.instance.saveServerMessages(json);
        }
    }
}
