/*
 * Handles the forgot-password SMS code request. Success starts an SmsCountdown on the send button
 * and focuses the code input. Failure toasts the message and, for the unregistered-number text,
 * switches to the register panel.
 */
package com.unicom.android.login;

import android.widget.Toast;

import com.teltavik.account.AccountSilentAPI.OnGetSMSCodeResultListener;

class SmsCodeListener implements OnGetSMSCodeResultListener {
	final LoginDialog outer;

	SmsCodeListener(LoginDialog loginDialog) {
		this.outer = loginDialog;
	}

	public void onResult(int resultCode, String message) {
		if (resultCode == 0) {
			// Each successful send creates a new SmsCountdown and replaces pageHelper.
			outer.pageHelper = new SmsCountdown(outer.forgetSmsButton);
			outer.pageHelper.startCountdown();
			this.outer.forgetCodeInput.requestFocus();
		} else {
			Toast.makeText(this.outer.getContext(), message, Toast.LENGTH_SHORT).show();
			if (message.equals("该手机号码尚未被注册")) {
				this.outer.forgetSmsPanel.post(new UnregisteredPhoneTask(this));
			}
		}
	}
}
