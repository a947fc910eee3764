/*
 * Handles the result of an account login made through the silent API. Code 0 re-enables the login
 * button, reports the login and loads the current user. Any other code posts AccountLoginFailTask
 * and shows the returned message as a toast. When loginAttempts equals 2 at that moment, it also
 * switches panels.
 */
package com.unicom.android.login;

import android.widget.Toast;

import com.unicom.android.analytics.StatReporter;
import com.teltavik.account.AccountSilentAPI;

class AccountLoginResultListener implements AccountSilentAPI.OnAccountLoginResultListener {
    final LoginDialog owner;

    AccountLoginResultListener(LoginDialog loginDialog) {
        this.owner = loginDialog;
    }

    @Override
    public void onResult(int i, String str) {
        if (i == 0) {
            owner.loginButton.setClickable(true);
            StatReporter.reportLogin("3");
            owner.loadCurrentUser();
            return;
        }
        owner.progressPanel.post(new AccountLoginFailTask(this));
        Toast.makeText(owner.getContext(), str, Toast.LENGTH_SHORT).show();
        if (owner.loginAttempts == 2) {
            owner.normalLoginPanel.post(new ShowPasswordFormOnFailTask(this));
        }
    }
}
