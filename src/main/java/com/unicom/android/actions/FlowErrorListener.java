package com.unicom.android.actions;

import com.android.a.aa;
import com.android.a.u;

class FlowErrorListener implements u {
    final FlowDownloadManager manager;

    FlowErrorListener(FlowDownloadManager manager) {
        this.manager = manager;
    }

    /**
     * Errors are ignored, so the stored record remains for a later loadFlowTasks.
     */
    @Override
    public void onErrorResponse(aa error) {
        // do nothing
    }
}
