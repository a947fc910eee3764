package com.unicom.android.actions;

import com.android.a.aa;
import com.android.a.u;

class ReportErrorListener implements u {
	final FlowDownloadManager manager;

	ReportErrorListener(FlowDownloadManager manager) {
		this.manager = manager;
	}
    
    /**
     * Report failures are dropped, and the event is not retried.
     */
    @Override
    public void onErrorResponse(aa error) {
        // do nothing
    }
}
