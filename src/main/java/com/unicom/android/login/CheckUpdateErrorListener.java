/*
 * Handles a failed update-check request: it clears the requester's running flag, logs the error
 * and reports state 6 to the owner's listener if one is set.
 */
package com.unicom.android.login;

import com.unicom.android.log.Logger2;

class CheckUpdateErrorListener implements com.android.volley.Response.ErrorListener {
    final UpdateManager owner;

    CheckUpdateErrorListener(UpdateManager owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        owner.requester.setRunning(false);
        Logger2.info("checkUpdateResponse=" + error);
        if (owner.listener != null) {
            owner.listener.onUpdateState(6);
        }
    }
}
