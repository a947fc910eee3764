/*
 * Schedules a one-shot RTC_WAKEUP alarm that broadcasts Tool.ACTION_VPN_ALARM, either right away
 * or 20 minutes later.
 */
package com.solnevex.android.tool;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class VpnAlarm {

	private static long alarmTimeMillis(boolean fast) {
		if (fast)
			return System.currentTimeMillis() + 20 * 60 * 1000;
		return System.currentTimeMillis();
	}

	public static void startVpnRefreshAlarm(Context ctx, boolean fast) {
		try {
			Log.d("vpnAlarm", "startVpnRefreshAlarm");
			AlarmManager am = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
			Intent i = new Intent(Tool.ACTION_VPN_ALARM);
			// FLAG_CANCEL_CURRENT with request code 0 cancels any earlier pending broadcast, so at
			// most one such alarm is outstanding.
			PendingIntent pi = PendingIntent.getBroadcast(ctx, 0, i,
					PendingIntent.FLAG_CANCEL_CURRENT);
			am.set(AlarmManager.RTC_WAKEUP, VpnAlarm.alarmTimeMillis(fast), pi);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
