/*
 * When the whitelist request fails, marks it as not running. No downloads start for this run, and
 * there is no retry.
 */
package com.unicom.android.downloadextool;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class WhitelistErrorListener implements Response.ErrorListener {

    final SilentUpdateManager owner;

    WhitelistErrorListener(SilentUpdateManager owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        owner.listRequest.setRunning(false);
        error.getMessage();
    }
}
