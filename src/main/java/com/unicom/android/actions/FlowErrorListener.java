/*
 * Error handler for single claims from requestFlow; it ignores the failure, so the DownloadRecord
 * is kept and no broadcast is sent.
 */
package com.unicom.android.actions;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class FlowErrorListener implements Response.ErrorListener {
    final FlowDownloadManager manager;

    FlowErrorListener(FlowDownloadManager manager) {
        this.manager = manager;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // do nothing
    }
}
