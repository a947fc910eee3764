package com.unicom.android.downloadextool;

import com.android.a.aa;
import com.android.a.u;

class WhitelistErrorListener implements u {

    final SilentUpdateManager owner;

    WhitelistErrorListener(SilentUpdateManager owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(aa error) {
        owner.listRequest.setStarted(false);
        error.getMessage();
    }
}
