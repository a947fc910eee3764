/*
 * Disables the button and shows the remaining whole seconds on each tick, then re-enables it with
 * a retry label at the end. With 59,400 ms left it shows 59秒, because the division truncates.
 */
package com.unicom.android.login;

import android.os.CountDownTimer;

class SmsCountdownTimer extends CountDownTimer {
	final SmsCountdown owner;

	public SmsCountdownTimer(final SmsCountdown owner, final long millisInFuture, final long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.owner = owner;
	}

	public void onFinish() {
		owner.button.setText("重新获取");
		owner.button.setClickable(true);
	}

	public void onTick(final long millisUntilFinished) {
		owner.button.setClickable(false);
		owner.button.setText(millisUntilFinished / 1000L + "秒");
	}
}
