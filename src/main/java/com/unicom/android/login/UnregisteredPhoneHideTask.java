/*
 * Posted by SmsCodeSendListener for an unregistered number. It hides the SMS login panel and shows
 * the register panel.
 */
package com.unicom.android.login;

import android.view.View;

class UnregisteredPhoneHideTask implements Runnable {
	final SmsCodeSendListener outer;

	UnregisteredPhoneHideTask(SmsCodeSendListener smsCodeSendListener) {
		this.outer = smsCodeSendListener;
	}

	public void run() {
		this.outer.outer.smsLoginPanel.setVisibility(View.GONE);
		this.outer.outer.registerPanel.setVisibility(View.VISIBLE);
	}
}
