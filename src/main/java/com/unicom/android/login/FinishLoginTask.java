/*
 * Ends a successful login. It hides the success panel, broadcasts the login callback action,
 * dismisses the dialog and then calls the dialog's refresh callback, in that order.
 */
package com.unicom.android.login;

import android.content.Intent;
import android.view.View;

class FinishLoginTask implements Runnable {
    final LoginResponse owner;

    FinishLoginTask(LoginResponse loginResponse) {
        this.owner = loginResponse;
    }

    @Override
    public void run() {
        owner.owner.onekeySuccessPanel.setVisibility(View.GONE);
        owner.owner.context.sendBroadcast(new Intent("com.unicom.android.game.ACTION_BROADCAST_LOGIN_CALL_BACK"));
        owner.owner.dismiss();
        owner.owner.loginCallback.refreshUI();
    }
}
