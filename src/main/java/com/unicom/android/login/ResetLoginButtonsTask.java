/*
 * Returns the dialog to an idle state: hides the progress panel and loading animation and makes
 * the login and SMS login buttons clickable again.
 */
package com.unicom.android.login;

import android.view.View;

class ResetLoginButtonsTask implements Runnable {
    final LoginDialog owner;

    ResetLoginButtonsTask(LoginDialog loginDialog) {
        this.owner = loginDialog;
    }

    @Override
    public void run() {
        owner.progressPanel.setVisibility(View.GONE);
        owner.animationContainer.hideLoading();
        owner.loginButton.setClickable(true);
        owner.smsLoginButton.setClickable(true);
    }
}
