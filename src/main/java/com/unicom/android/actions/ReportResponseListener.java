/*
 * Success handler for addUserEvent reports; the reply is cast to String and otherwise ignored.
 */
package com.unicom.android.actions;

import com.android.volley.Response;

class ReportResponseListener implements Response.Listener {
	final FlowDownloadManager manager;
	ReportResponseListener(FlowDownloadManager manager) {
		this.manager = manager;
	}
    public void onResponse(String response) {
        // do nothing
    }

    @Override
    public void onResponse(Object response) {
        onResponse((String) response);
    }
}
