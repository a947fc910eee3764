/*
 * Posted by SmsCodeListener for an unregistered number. It hides the forgot-password SMS panel and
 * shows the register panel.
 */
package com.unicom.android.login;

import android.view.View;

class UnregisteredPhoneTask implements Runnable {
	final SmsCodeListener outer;

	UnregisteredPhoneTask(SmsCodeListener smsCodeListener) {
		this.outer = smsCodeListener;
	}

	public void run() {
		this.outer.outer.forgetSmsPanel.setVisibility(View.GONE);
		this.outer.outer.registerPanel.setVisibility(View.VISIBLE);
	}
}
