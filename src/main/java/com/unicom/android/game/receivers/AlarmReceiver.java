/*
 * Reacts to two alarm broadcasts: a monthly one that raises a warning notification and then
 * schedules an AlarmRunnable one second later, and a daily one that starts loading the package
 * info cache at most once per calendar day, using two AppPrefs values as the shared memory between
 * runs.
 */
package com.unicom.android.game.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.unicom.android.game.UnicomApp;

import java.util.Calendar;

import unnamed.AlarmRunnable;
import unnamed.AppPrefs;

public class AlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("com.unicom.android.game.alarm.action.month".equals(intent.getAction())) {
			UnicomApp.getInstance().getNotificationHelper().notifyMonthWarning();
			// The Handler is bound to the looper of the thread running onReceive, so the runnable
			// runs on that thread after 1000 ms, once the warning has already been posted.
			new Handler().postDelayed(new AlarmRunnable(this, context), 1000);
		} 
		//一天执行一次
		else if("com.unicom.android.game.alarm.action.day".equals(intent.getAction())){
			Calendar ca = Calendar.getInstance();
			int dayOfMonth = ca.get(Calendar.DATE);
			// Only the day of the month is stored, so a new day is detected by inequality: stored
			// 14 and today 15 clears the flag.
			if (AppPrefs.dayOfMonthForNewGame.get() != dayOfMonth) {
				AppPrefs.alreadyAlarmDailyNewGame.set(false);
			}
			// Once loading has started, the flag stays true and later broadcasts on the same day
			// do nothing; for example, a second alarm on day 15 finds the flag true and skips
			// loading.
			if (AppPrefs.alreadyAlarmDailyNewGame.get() == false) {
				UnicomApp.getInstance().getPackageInfoCache().startLoading();
				AppPrefs.dayOfMonthForNewGame.set(dayOfMonth);
				AppPrefs.alreadyAlarmDailyNewGame.set(true);
			}
			
		}
	}
}
