/*
 * Runs two independent daily checks on each broadcast, keeping all state in AppPrefs. The first
 * posts a downloading notification at most once per day, and only when Wi-Fi is connected and the
 * download queue has active items. The second calls the event tracker's onDestroy at most three
 * times per day, with at least ten minutes between calls, and only when any network is connected.
 */
package com.unicom.android.game.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.unicom.android.game.UnicomApp;

import java.util.Calendar;

import unnamed.AppPrefs;

public class TosAckedReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Calendar ca = Calendar.getInstance();
		int dayOfMonth = ca.get(Calendar.DATE);
		// A change of day re-arms the download notification; the stored day only advances when a
		// notification is actually shown.
		if (AppPrefs.dayOfMonth.get() != dayOfMonth) {
			AppPrefs.alreadyAlarmDaily.set(false);
		}
		// The upload counter resets only when the day recorded at the last upload differs from
		// today, so a day with no uploads leaves the old day stored until the next upload.
		if(AppPrefs.dayOfMonthForLog.get() != dayOfMonth){
			AppPrefs.uploadLogCount.set(0);
		}
		// The flag is set only after a notification is posted, so a broadcast without Wi-Fi or
		// without active downloads leaves it false and a later broadcast that day tries again.
		if (AppPrefs.alreadyAlarmDaily.get() == false) {
			ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			final NetworkInfo networkInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			int count = UnicomApp.getInstance().getDownloadQueue().getNotifier().getActiveList().size();
			if(networkInfo != null && networkInfo.isConnected() && count>0){
				UnicomApp.getInstance().getNotificationHelper().notifyDownloading(count);
				AppPrefs.dayOfMonth.set(dayOfMonth);
				AppPrefs.alreadyAlarmDaily.set(true);
			}
		}
		// 每天最多三次，两次之间至少间隔十分钟
		int count = AppPrefs.uploadLogCount.get();
		// This caps event log uploads at three per day.
		if(count<3){
			ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
			// Math.abs makes the gap count even if the clock moved backwards; 1000 * 60 * 10 is
			// 600000 ms, so a gap of 600000 ms or less blocks the call and 600001 ms allows it.
			long alarmTimeDiff = Math.abs(System.currentTimeMillis() - AppPrefs.timestamp.get());
			long alarmTimeDiff1 = 1000 * 60 * 10;
			boolean firstAlarmToUse = alarmTimeDiff - alarmTimeDiff1 > 0;
			if (netInfo != null && netInfo.isConnected() && firstAlarmToUse) {
				// Timestamp, day and count are all updated before the call, so the next broadcast
				// applies the ten-minute gap and the three-per-day limit from this attempt.
				AppPrefs.timestamp.set(System.currentTimeMillis());
				AppPrefs.dayOfMonthForLog.set(dayOfMonth);
				AppPrefs.uploadLogCount.set(count+1);
				UnicomApp.getInstance().getEventTracker().onDestroy();
			}
		}
	}
}
