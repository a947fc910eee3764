package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * Arms the monthly broadcast that AlarmReceiver runs the monthly task on, thirty days ahead.
 */
public final class MonthlyAlarmScheduler {

	static final String ACTION = "com.unicom.android.game.alarm.action.month";

	private MonthlyAlarmScheduler() {
	}

	/** With force false an alarm already armed is kept; with force true it is set again. */
	public static void refreshAlarm(Context context, boolean force) {
		Intent intent = new Intent(ACTION);
		if (!force && PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_NO_CREATE) != null) {
			return;
		}
		PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 30L * AlarmManager.INTERVAL_DAY, pi);
	}
}
