/*
 * Stops the loading animation and makes both login buttons clickable again after a failed or
 * unparsable one-key reply; the progress panel is not touched.
 */
package com.unicom.android.login;

class OnekeyResetButtonsTask implements Runnable {
    final OnekeyLoginResponse owner;

    OnekeyResetButtonsTask(OnekeyLoginResponse onekeyLoginResponse) {
        this.owner = onekeyLoginResponse;
    }

    @Override
    public void run() {
        owner.owner.animationContainer.hideLoading();
        owner.owner.loginButton.setClickable(true);
        owner.owner.smsLoginButton.setClickable(true);
    }
}
