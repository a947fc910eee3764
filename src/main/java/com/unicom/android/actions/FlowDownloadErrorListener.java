package com.unicom.android.actions;

import com.android.a.aa;
import com.android.a.u;

class FlowDownloadErrorListener implements u {
    final FlowDownloadManager manager;
    
    FlowDownloadErrorListener(FlowDownloadManager manager) {
        this.manager = manager;
    }

    @Override
    public void onErrorResponse(aa temp) {
        // Only marks the client idle. The chain stops here and the record is kept.
        manager.httpClient.setRunning(false);

    }
}
