/*
 * When an upload page fails, clears the request's started flag. The remaining pages are not sent
 * and the whitelist is not requested.
 */
package com.unicom.android.downloadextool;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class UploadErrorListener implements Response.ErrorListener {

    final SilentUpdateManager owner;

    UploadErrorListener(SilentUpdateManager owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        owner.uploadRequest.setStarted(false);
        error.getMessage();
    }
}
