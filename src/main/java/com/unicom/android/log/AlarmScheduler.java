/*
 * Schedules the app's broadcast alarms through AlarmManager: a one-shot day alarm, a one-shot
 * delayed-update alarm set only for channels listed in CodeTable.groupOneCodes, and a repeating
 * message-fetch alarm driven by the smsPullSwitch and smsPullInterval preferences. Each alarm is
 * identified by its Intent action plus request code, so code that sets an alarm and code that
 * cancels it must build the same Intent and code for the cancel to match. Scheduling failures are
 * caught and only printed.
 */
package com.unicom.android.log;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import com.unicom.android.actions.PrefKeys;

import java.util.Calendar;

public class AlarmScheduler {
	
	/**
	 * When the flag is false the time is now, so the alarm fires at once; when it is true the time
	 * is 24 hours ahead if called between 09:00 and 21:59, else 12 hours ahead, e.g. a call at
	 * 23:00 yields 11:00 the next day.
	 */
	private static long nextTriggerTime(boolean isEveryDay){
		if(isEveryDay){
			if(isDaytime()){
				return System.currentTimeMillis() + AlarmManager.INTERVAL_DAY;
			}else{
				return System.currentTimeMillis() + AlarmManager.INTERVAL_HALF_DAY;
			}
		}else{
			return System.currentTimeMillis();
		}
	}
	/**
	 * 特殊渠道的延时升级
	 */
	public static void scheduleDelayedUpdate(Context context){
		//计算渠道ID是否在渠道白名单
		PrefKeys.specialChannelDelayUpdateOpen.set(false);
		// The flag has just been cleared, so a channel no longer on the list does not keep an
		// earlier true; an exact, case-sensitive match against the stored channel ID then sets it.
		if(CodeTable.groupOneCodes != null && CodeTable.groupOneCodes.length > 0){
			String chnCodeInPref = (String)PrefKeys.channelId.get();
			for(int i=0, n=CodeTable.groupOneCodes.length; i<n; i++){
				if(chnCodeInPref.equals(CodeTable.groupOneCodes[i])){
					PrefKeys.specialChannelDelayUpdateOpen.set(true);
					break;
				}
			}
		}
		// The result is kept in the preference as well as read back here, so it persists after
		// this call.
		if ((Boolean)PrefKeys.specialChannelDelayUpdateOpen.get()) {
			try {
				AlarmManager alarmManager = (AlarmManager) context
						.getSystemService(Context.ALARM_SERVICE);
				Intent intent = new Intent("com.unicom.android.game.specialchanneldelayupdate");
				// Request code 4312 and a distinct action keep this PendingIntent apart from the
				// day and message alarms; FLAG_CANCEL_CURRENT cancels any earlier one with the
				// same action and code before a new one is made.
				PendingIntent pi = PendingIntent.getBroadcast(context,
						4312, intent, PendingIntent.FLAG_CANCEL_CURRENT);

				// 17 天后触发
				alarmManager.set(AlarmManager.RTC_WAKEUP,
						System.currentTimeMillis()
								+ 17L * AlarmManager.INTERVAL_DAY, pi);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 设置 day 定时广播
	 */
	public static void scheduleDailyAlarm(Context context, boolean isEveryDay) {
		try {
			AlarmManager alarmManager = (AlarmManager) context
					.getSystemService(Context.ALARM_SERVICE);
			Intent intent = new Intent("com.unicom.android.game.alarm.action.day");
			PendingIntent pi = PendingIntent.getBroadcast(context,
					0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
			// A one-shot RTC_WAKEUP alarm on wall-clock time; request code 0 is also used by the
			// message alarm, but the different action keeps the two apart.
			alarmManager.set(AlarmManager.RTC_WAKEUP,
					nextTriggerTime(isEveryDay), pi);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static boolean isDaytime() {
		// Hours 9 through 21 count as daytime: 08:59 (hour 8) and 22:00 (hour 22) both return
		// false.
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		return hour < 22 && hour > 8;
	}
	
	public static void startMsgFetchAlarm(Context context){
		Logger2.info(AlarmScheduler.class.getSimpleName(),
				"startMsgFetchAlarm=" + PrefKeys.smsPullSwitch.get()+ "UnicomPreferences.sms_pull_interval.get()="+PrefKeys.smsPullInterval.get());
		
		// With the switch off, the Intent and request code match the scheduling branch exactly, so
		// cancel finds the alarm registered earlier.
		if(!(Boolean)PrefKeys.smsPullSwitch.get()){
			//取消
			AlarmManager alarmManager = (AlarmManager) context
					.getSystemService(Context.ALARM_SERVICE);
			Intent intent = new Intent("com.unicom.android.game.alarm.action.msg");
			PendingIntent pi = PendingIntent.getBroadcast(context,
					0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
			alarmManager.cancel(pi);
		}else{
		
			try {
				AlarmManager alarmManager = (AlarmManager) context
						.getSystemService(Context.ALARM_SERVICE);
	
				Intent intent = new Intent("com.unicom.android.game.alarm.action.msg");
				PendingIntent pi = PendingIntent.getBroadcast(context,
						0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
				// The first fire is immediate, then every smsPullInterval seconds, e.g. 300 gives
				// 300000 ms; from API 19 the inexact form lets the system batch deliveries.
				if(Build.VERSION.SDK_INT < 19){
					Logger2.info(AlarmScheduler.class.getSimpleName(), "a");
					alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
						SystemClock.elapsedRealtime(),
						((Integer)PrefKeys.smsPullInterval.get()) * 1000, pi);
				}else{
					Logger2.info(AlarmScheduler.class.getSimpleName(), "b");
					alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
							SystemClock.elapsedRealtime(),
							((Integer)PrefKeys.smsPullInterval.get()) * 1000, pi);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Same cancellation as startMsgFetchAlarm with the switch off, without reading the preference.
	 */
	public static void cancelMsgAlarm(Context context){
		AlarmManager alarmManager = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent("com.unicom.android.game.alarm.action.msg");
		PendingIntent pi = PendingIntent.getBroadcast(context,
				0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
		alarmManager.cancel(pi);
	}
}
