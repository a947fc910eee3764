/*
 * Runs after a successful SMS login and makes the SMS login button clickable again.
 */
package com.unicom.android.login;

class SmsLoginDoneTask implements Runnable {
	final SmsLoginListener outer;

	SmsLoginDoneTask(SmsLoginListener smsLoginListener) {
		this.outer = smsLoginListener;
	}

	public void run() {
		this.outer.outer.smsLoginButton.setClickable(true);
	}
}
