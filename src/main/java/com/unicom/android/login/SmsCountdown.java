/*
 * Starts a 60-second countdown in one-second steps that drives the given button's label and
 * clickability.
 */
package com.unicom.android.login;

import android.widget.Button;

public class SmsCountdown {
	Button button;

	public SmsCountdown(final Button button) {
		this.button = button;
	}

	private SmsCountdownTimer timer;

	public void startCountdown() {
		this.timer = new SmsCountdownTimer(this, 60000L, 1000L);
		this.timer.start();
	}
}
