package com.unicom.android.login;

/**
 * Used once the failure counter has reached 3. Swaps the defeat panel for the normal login panel.
 */
class ShowPasswordFormTask implements Runnable {
    final OnekeyLoginResponse owner;

    ShowPasswordFormTask(OnekeyLoginResponse onekeyLoginResponse) {
        this.owner = onekeyLoginResponse;
    }

    @Override
    public void run() {
        owner.owner.onekeyDefeatPanel.setVisibility(8);
        owner.owner.normalLoginPanel.setVisibility(0);
    }
}
