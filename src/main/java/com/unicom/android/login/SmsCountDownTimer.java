/*
 * Countdown that locks the dialog's registerSmsButton and shows the whole seconds left on it at
 * each tick, then puts a retry label on the button and makes it clickable when the countdown ends.
 */
package com.unicom.android.login;

import android.os.CountDownTimer;

class SmsCountDownTimer extends CountDownTimer {
    final LoginDialog owner;

    public SmsCountDownTimer(LoginDialog loginDialog, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = loginDialog;
    }

    @Override
    public void onFinish() {
        owner.registerSmsButton.setText("重新获取");
        owner.registerSmsButton.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        owner.registerSmsButton.setClickable(false);
        // Integer division truncates, so 59,400 ms left shows as 59 followed by the seconds
        // suffix.
        owner.registerSmsButton.setText(new StringBuilder(String.valueOf(millisUntilFinished / 1000)).append("秒").toString());
    }
}
