/*
 * Runs after a failed account login and resets the dialog so the user can retry: it hides the
 * progress panel, stops the loading animation and makes the login button clickable again.
 */
package com.unicom.android.login;

import android.view.View;

class AccountLoginFailTask implements Runnable {
    final AccountLoginResultListener owner;

    AccountLoginFailTask(AccountLoginResultListener accountLoginResultListener) {
        this.owner = accountLoginResultListener;
    }

    @Override
    public void run() {
        owner.owner.progressPanel.setVisibility(View.GONE);
        owner.owner.animationContainer.hideLoading();
        owner.owner.loginButton.setClickable(true);
    }
}
