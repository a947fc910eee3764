/*
 * Resets the dialog after a failed or unparsable login reply: hides the progress panel and loading
 * animation and makes both login buttons clickable again.
 */
package com.unicom.android.login;

import android.view.View;

class LoginFailUiTask implements Runnable {
    final LoginResponse owner;

    LoginFailUiTask(LoginResponse loginResponse) {
        this.owner = loginResponse;
    }

    @Override
    public void run() {
        owner.owner.progressPanel.setVisibility(View.GONE);
        owner.owner.animationContainer.hideLoading();
        owner.owner.loginButton.setClickable(true);
        owner.owner.smsLoginButton.setClickable(true);
    }
}
