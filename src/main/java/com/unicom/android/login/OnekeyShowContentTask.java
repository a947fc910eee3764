/*
 * Shows the one-key success panel; OnekeyFinishLoginTask hides it again two seconds later.
 */
package com.unicom.android.login;

import android.view.View;

class OnekeyShowContentTask implements Runnable {
    final OnekeyLoginResponse owner;

    OnekeyShowContentTask(OnekeyLoginResponse onekeyLoginResponse) {
        this.owner = onekeyLoginResponse;
    }

    @Override
    public void run() {
        owner.owner.onekeySuccessPanel.setVisibility(View.VISIBLE);
    }
}
