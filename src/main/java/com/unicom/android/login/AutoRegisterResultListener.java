/*
 * Continues the silent login chain after auto-registration. Code 0 reports the login and has
 * LoginManager sync the user with the server; any other code makes LoginManager show the login
 * dialog.
 */
package com.unicom.android.login;

import com.unicom.android.analytics.StatReporter;
import com.teltavik.account.AccountSilentAPI;

class AutoRegisterResultListener implements AccountSilentAPI.OnAutoRegisterResultListener {
    final LoginManager manager;

    AutoRegisterResultListener(LoginManager loginManager) {
        this.manager = loginManager;
    }

    @Override
    public void onResult(int i, String str) {
        if (i == 0) {
            StatReporter.reportLogin("6");
            manager.syncUserInfo();
            return;
        }
        manager.showLoginDialog();
    }
}
