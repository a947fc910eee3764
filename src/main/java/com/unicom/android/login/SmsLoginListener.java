/*
 * Handles the SMS code login result. Success reports stat code "5", posts SmsLoginDoneTask and
 * loads the current user. Failure posts SmsLoginFailTask and toasts the message.
 */
package com.unicom.android.login;

import android.widget.Toast;

import com.unicom.android.analytics.StatReporter;
import com.teltavik.account.AccountSilentAPI.OnSMSCodeLoginResultListener;

class SmsLoginListener implements OnSMSCodeLoginResultListener {
	final LoginDialog outer;

	SmsLoginListener(LoginDialog loginDialog) {
		this.outer = loginDialog;
	}

	public void onResult(int resultCode, String message) {
		if (resultCode == 0) {
			StatReporter.reportLogin("5");
			this.outer.smsLoginButton.post(new SmsLoginDoneTask(this));
			// loadCurrentUser is called directly here, while the button update waits in the UI
			// queue.
			this.outer.loadCurrentUser();
		} else {
			this.outer.progressPanel.post(new SmsLoginFailTask(this));
			Toast.makeText(this.outer.getContext(), message, Toast.LENGTH_SHORT)
					.show();
		}
	}
}
