package com.unicom.android.downloadextool;

import com.android.a.aa;
import com.android.a.u;

class SwitchErrorListener implements u {

    final SilentUpdateManager owner;

    SwitchErrorListener(SilentUpdateManager owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(aa error) {
        
        owner.switchRequest.setStarted(false);
        error.getMessage();
    }
}
