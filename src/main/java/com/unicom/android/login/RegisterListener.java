/*
 * Handles the registration result. Success reports stat code "4" and loads the current user.
 * Failure posts RegisterFailTask to clear the progress view and toasts the server message.
 */
package com.unicom.android.login;

import android.widget.Toast;

import com.unicom.android.analytics.StatReporter;
import com.teltavik.account.AccountSilentAPI.OnAccountRegisterResultListener;

class RegisterListener implements OnAccountRegisterResultListener {
	final LoginDialog outer;

	RegisterListener(LoginDialog loginDialog) {
		this.outer = loginDialog;
	}

	public void onResult(int resultCode, String message) {
		if (resultCode == 0) {
			StatReporter.reportLogin("4");
			this.outer.loadCurrentUser();
		} else {
			this.outer.progressPanel.post(new RegisterFailTask(this));
			Toast.makeText(this.outer.getContext(), message, Toast.LENGTH_SHORT)
					.show();
		}
	}
}
