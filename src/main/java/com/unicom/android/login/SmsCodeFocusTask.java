/*
 * Posted when the register panel's SMS request reports the number as already registered. It hides
 * the keyboard for the name input and swaps the register panel for the registered panel.
 */
package com.unicom.android.login;

import android.view.View;

class SmsCodeFocusTask implements Runnable {
	final SmsCodeRetryListener outer;

	SmsCodeFocusTask(SmsCodeRetryListener smsCodeRetryListener) {
		this.outer = smsCodeRetryListener;
	}

	public void run() {
		this.outer.outer.hideKeyboard(this.outer.outer.registerNameInput);
		this.outer.outer.registerPanel.setVisibility(View.GONE);
		this.outer.outer.registeredPanel.setVisibility(View.VISIBLE);
	}
}
