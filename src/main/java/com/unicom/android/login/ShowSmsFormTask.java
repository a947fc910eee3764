/*
 * Posted on a one-key failure while sessionState is not yet 3: hides the progress panel and shows
 * the one-key defeat panel.
 */
package com.unicom.android.login;

import android.view.View;

class ShowSmsFormTask implements Runnable {
    final OnekeyLoginResponse owner;

    ShowSmsFormTask(OnekeyLoginResponse onekeyLoginResponse) {
        this.owner = onekeyLoginResponse;
    }

    @Override
    public void run() {
        owner.owner.progressPanel.setVisibility(View.GONE);
        owner.owner.onekeyDefeatPanel.setVisibility(View.VISIBLE);
    }
}
