/*
 * Handles the SMS code request from the register panel. Success focuses the SMS input. Failure
 * toasts the message and posts SmsCodeFocusTask when the message is the already-registered text.
 */
package com.unicom.android.login;

import android.widget.Toast;

import com.teltavik.account.AccountSilentAPI.OnGetSMSCodeResultListener;

class SmsCodeRetryListener implements OnGetSMSCodeResultListener {
	final LoginDialog outer;

	SmsCodeRetryListener(LoginDialog loginDialog) {
		this.outer = loginDialog;
	}

	public void onResult(int resultCode, String message) {
		if (resultCode == 0) {
			this.outer.registerSmsInput.requestFocus();
		} else {
			Toast.makeText(this.outer.getContext(), message, Toast.LENGTH_SHORT).show();
			// Comparing from the constant side lets a null message simply fail the test instead of
			// throwing.
			if ("该手机号码已被注册".equals(message)) {
				this.outer.registeredPanel.post(new SmsCodeFocusTask(this));
			}
		}
	}
}
