package com.unicom.android.login;

import android.os.CountDownTimer;

/**
 * Drives the SMS button label. onTick shows whole seconds by integer division, so 59400 ms shows
 * 59.
 */
class SmsCountDownTimer extends CountDownTimer {
    final LoginDialog owner;

    public SmsCountDownTimer(LoginDialog loginDialog, long j, long j2) {
        super(j, j2);
        this.owner = loginDialog;
    }

    @Override
    public void onFinish() {
        // The button is clickable again only after the countdown ends.
        owner.registerSmsButton.setText("重新获取");
        owner.registerSmsButton.setClickable(true);
    }

    @Override
    public void onTick(long j) {
        // Disabled on every tick, so the button cannot be pressed while the countdown runs.
        owner.registerSmsButton.setClickable(false);
        owner.registerSmsButton.setText(new StringBuilder(String.valueOf(j / 1000)).append("秒").toString());
    }
}
