/*
 * Handles the SMS code request for SMS login. On success it focuses the code input and, unless
 * smsLoginFlag is set, arms the countdown that CountdownTask and CountdownHandler drive. On
 * failure it toasts the message and switches to registration for the unregistered-number text. It
 * also re-enables the send button when smsLoginFlag is clear.
 */
package com.unicom.android.login;

import android.widget.Toast;

import com.unicom.android.log.Logger2;
import com.teltavik.account.AccountSilentAPI.OnGetSMSCodeResultListener;

class SmsCodeSendListener implements OnGetSMSCodeResultListener {
	final LoginDialog outer;

	SmsCodeSendListener(LoginDialog loginDialog) {
		this.outer = loginDialog;
	}

	public void onResult(int resultCode, String message) {
		if (resultCode == 0) {

			Logger2.debug("LoginDialog", "CODE_SUCCESS aa");
			this.outer.smsCodeInput.requestFocus();
			if (!this.outer.smsLoginFlag) {
				// Setting pendingFlag lets timer ticks through; CountdownHandler clears it again
				// once the count reaches 0.
				outer.smsCountdownSeconds = 60;
				outer.pendingFlag = true;
			}
		} else {
			Toast.makeText(this.outer.getContext(), message, Toast.LENGTH_SHORT)
					.show();
			if (message.equals("该手机号码尚未被注册")) {
				this.outer.smsLoginPanel.post(new UnregisteredPhoneHideTask(
						this));
			}
			if (!this.outer.smsLoginFlag) {
				outer.smsSendButton.setEnabled(true);
			}
		}
	}
}
