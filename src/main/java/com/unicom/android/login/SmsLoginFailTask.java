/*
 * Runs after a failed SMS login. It hides the progress panel, stops the loading animation and
 * makes the SMS login button clickable again.
 */
package com.unicom.android.login;

import android.view.View;

class SmsLoginFailTask implements Runnable {
	final SmsLoginListener outer;

	SmsLoginFailTask(SmsLoginListener smsLoginListener) {
		this.outer = smsLoginListener;
	}

	public void run() {
		this.outer.outer.progressPanel.setVisibility(View.GONE);
		this.outer.outer.animationContainer.hideLoading();
		this.outer.outer.smsLoginButton.setClickable(true);
	}
}
