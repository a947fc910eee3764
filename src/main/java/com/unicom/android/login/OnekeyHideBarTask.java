/*
 * Hides the dialog's progress panel; it is posted only on a successful one-key reply when the
 * dialog holds account user info.
 */
package com.unicom.android.login;

import android.view.View;

class OnekeyHideBarTask implements Runnable {
    final OnekeyLoginResponse owner;

    OnekeyHideBarTask(OnekeyLoginResponse onekeyLoginResponse) {
        this.owner = onekeyLoginResponse;
    }

    @Override
    public void run() {
        owner.owner.progressPanel.setVisibility(View.GONE);
    }
}
