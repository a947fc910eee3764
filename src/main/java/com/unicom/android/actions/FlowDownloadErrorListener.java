/*
 * Ends the sequential flow-task chain on error: it only clears the shared client's running flag,
 * so no further task is requested.
 */
package com.unicom.android.actions;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class FlowDownloadErrorListener implements Response.ErrorListener {
    final FlowDownloadManager manager;
    
    FlowDownloadErrorListener(FlowDownloadManager manager) {
        this.manager = manager;
    }

    @Override
    public void onErrorResponse(VolleyError temp) {
        manager.httpClient.setRunning(false);

    }
}
