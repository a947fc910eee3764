/*
 * Advances the SMS send-button countdown. It reacts only to messages whose what is 0, which
 * CountdownTask sends while pendingFlag is set.
 */
package com.unicom.android.login;

import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler {
	final LoginDialog outer;

	CountdownHandler(LoginDialog loginDialog) {
		this.outer = loginDialog;
	}

	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			// The count is decremented before display, so a start of 60 shows 59 on the first
			// tick. At 0 the button gets the retry text, is re-enabled and pendingFlag clears,
			// which stops further ticks. A negative count restores the initial label.
			this.outer.smsCountdownSeconds =this.outer.smsCountdownSeconds - 1;
			if (this.outer.smsCountdownSeconds >= 0) {
				this.outer.smsSendButton.setText(String.format(
						outer.smsCountFormat, new Object[] { Integer
								.valueOf(this.outer.smsCountdownSeconds) }));
				if (this.outer.smsCountdownSeconds == 0) {
					this.outer.smsSendButton.setText("重新获取");
					this.outer.smsSendButton.setEnabled(true);
					this.outer.pendingFlag = false;
				}
			} else
				this.outer.smsSendButton.setText("获取验证码");
		}
	}
}
