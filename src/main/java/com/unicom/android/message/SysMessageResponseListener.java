/*
 * Handles the system-message response. It clears the service's running flag, parses the body and,
 * when result is 0, passes the data array to saveOfficialNotice on the static
 * MessageService.instance, not through the service field.
 */
package com.unicom.android.message;

import com.unicom.android.log.Logger2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SysMessageResponseListener implements com.android.volley.Response.Listener {

    final MessageService service;

    SysMessageResponseListener(MessageService messageService) {
        service = messageService;
    }

    @Override
    public void onResponse(Object response) {
        handleSysMessages((String) response);
    }

    public void handleSysMessages (String response) {
        Logger2.info(MessageService.class.getSimpleName(), "getSysMessage=" + response);

        // Cleared before parsing, so an unparseable body still ends the running state.
        service.sysListRequest.setRunning(false);

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(response);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        int rst = jsonObject.optInt("result");
        // Other result codes are dropped without feedback.
        if (rst == 0) {
            JSONArray json = jsonObject.optJSONArray("data");
            MessageService.instance.saveOfficialNotice(json);
        }
    }
}
