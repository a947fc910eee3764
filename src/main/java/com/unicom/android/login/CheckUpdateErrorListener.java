package com.unicom.android.login;

import com.unicom.android.log.Logger2;

class CheckUpdateErrorListener implements com.android.a.u {
    final UpdateManager owner;

    CheckUpdateErrorListener(UpdateManager owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(com.android.a.aa error) {
        owner.requester.setRunning(false);
        Logger2.info("checkUpdateResponse=" + error);
        if (owner.listener != null) {
            owner.listener.onUpdateState(6);
        }
    }
}
