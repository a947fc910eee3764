/*
 * Wraps AlarmScheduler.scheduleDailyAlarm, called with the MainActivity as context and false, so
 * the call can be posted to run later.
 */
package com.unicom.android.game;

import com.unicom.android.log.AlarmScheduler;

/**
 * 调度每日提醒检查闹钟。
 */
class DelayedCheckRunnable implements Runnable {

    final MainActivity activity;

    DelayedCheckRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AlarmScheduler.scheduleDailyAlarm(activity, false);
    }
}
