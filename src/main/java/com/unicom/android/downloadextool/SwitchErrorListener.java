/*
 * When the switch request fails, marks it as no longer running and ends the silent-update chain
 * there, without a retry.
 */
package com.unicom.android.downloadextool;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SwitchErrorListener implements Response.ErrorListener {

    final SilentUpdateManager owner;

    SwitchErrorListener(SilentUpdateManager owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        
        owner.switchRequest.setRunning(false);
        error.getMessage();
    }
}
