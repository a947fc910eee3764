package com.unicom.android.downloadextool;

import com.android.a.aa;
import com.android.a.u;

class UploadErrorListener implements u {

    final SilentUpdateManager owner;

    UploadErrorListener(SilentUpdateManager owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(aa error) {
        owner.uploadRequest.setStarted(false);
        error.getMessage();
    }
}
