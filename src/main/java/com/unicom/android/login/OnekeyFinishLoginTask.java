/*
 * Ends a successful one-key login. It hides the success panel, broadcasts the login callback
 * action, then runs the refresh callback before dismissing the dialog, the reverse of
 * FinishLoginTask's last two steps.
 */
package com.unicom.android.login;

import android.content.Intent;
import android.view.View;

class OnekeyFinishLoginTask implements Runnable {
    final OnekeyLoginResponse owner;

    OnekeyFinishLoginTask(OnekeyLoginResponse onekeyLoginResponse) {
        this.owner = onekeyLoginResponse;
    }

    @Override
    public void run() {
        owner.owner.onekeySuccessPanel.setVisibility(View.GONE);
        owner.owner.context.sendBroadcast(new Intent("com.unicom.android.game.ACTION_BROADCAST_LOGIN_CALL_BACK"));
        owner.owner.loginCallback.refreshUI();
        owner.owner.dismiss();
    }
}
