/*
 * Error handler for addUserEvent reports; the failure is ignored and the event is not sent again.
 */
package com.unicom.android.actions;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class ReportErrorListener implements Response.ErrorListener {
	final FlowDownloadManager manager;

	ReportErrorListener(FlowDownloadManager manager) {
		this.manager = manager;
	}
    
    @Override
    public void onErrorResponse(VolleyError error) {
        // do nothing
    }
}
