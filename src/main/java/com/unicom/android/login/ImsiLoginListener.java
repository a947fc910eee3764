/*
 * Handles the IMSI login result. Success reports stat code "7" and syncs the account user; any
 * non-zero code falls back to the dialog's autoLogin.
 */
package com.unicom.android.login;

import com.unicom.android.analytics.StatReporter;
import com.teltavik.account.AccountSilentAPI.OnImsiLoginResultListener;

class ImsiLoginListener implements OnImsiLoginResultListener {
	final LoginDialog outer;

	ImsiLoginListener(LoginDialog loginDialog) {
		this.outer = loginDialog;
	}

	public void onResult(int resultCode, String message) {
		if (resultCode == 0) {
			StatReporter.reportLogin("7");
			this.outer.syncAccountUser();
		} else
			this.outer.autoLogin();
	}
}
