/*
 * Handles the IMSI login result for LoginManager. Code 0 reports the login and syncs user info
 * with the server; any other code moves on to auto-registration, the next step of the silent
 * chain.
 */
package com.unicom.android.login;

import com.unicom.android.analytics.StatReporter;
import com.teltavik.account.AccountSilentAPI;

class ImsiLoginResultListener implements AccountSilentAPI.OnImsiLoginResultListener {
    final LoginManager manager;

    ImsiLoginResultListener(LoginManager loginManager) {
        this.manager = loginManager;
    }

    @Override
    public void onResult(int i, String str) {
        if (i == 0) {
            StatReporter.reportLogin("7");
            manager.syncUserInfo();
            return;
        }
        manager.autoRegister();
    }
}
