/*
 * Last one-key fallback, posted once sessionState has reached 3: hides the one-key defeat panel
 * and shows the normal login panel.
 */
package com.unicom.android.login;

import android.view.View;

class ShowPasswordFormTask implements Runnable {
    final OnekeyLoginResponse owner;

    ShowPasswordFormTask(OnekeyLoginResponse onekeyLoginResponse) {
        this.owner = onekeyLoginResponse;
    }

    @Override
    public void run() {
        owner.owner.onekeyDefeatPanel.setVisibility(View.GONE);
        owner.owner.normalLoginPanel.setVisibility(View.VISIBLE);
    }
}
