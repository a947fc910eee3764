/*
 * Posts and cancels status-bar notifications through one lazily created instance: a prompt that
 * opens the manager screen, download progress bars, a download-complete entry that opens the
 * package installer, and install status entries. Most entries go through showNotification, which
 * wraps the tap intent in a PendingIntent and posts with auto-cancel and sound; progress entries
 * instead fill a caller-owned Notification with a custom RemoteViews layout. Ids decide
 * replacement: posting again under the same id updates the entry in place, and install entries use
 * the package name's hash so each stage for one package shares one slot.
 */
package com.unicom.android.log;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.unicom.android.game.R;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.manager.ManagerActivity;

import java.io.File;
import java.text.DecimalFormat;

public class NotificationHelper {
	private static final DecimalFormat PERCENT_FORMAT = new DecimalFormat("0%");

	/**
	 * Created on the first call with the context from ApplicationTool.getInstance(); every later
	 * call returns that same object.
	 */
	public static NotificationHelper getInstance() {
		if(instance == null) {
			instance = new NotificationHelper(ApplicationTool.getInstance());
		}
		return instance;
	}

	private static NotificationHelper instance;

	private final Context context;

	private NotificationHelper(Context context) {
		this.context = context;
	}

	private void showNotification(int id, String ticker, String title, String message, int icon, Intent intent) {
		// The id doubles as the PendingIntent request code, and FLAG_UPDATE_CURRENT replaces the
		// extras of an existing pending intent with that code, so reposting an id carries the
		// latest extras.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		Notification notification = new NotificationCompat.Builder(context)
		.setSmallIcon(icon)
		.setContentTitle(title)
		.setContentText(message)
		.setTicker(ticker)
		.setWhen(System.currentTimeMillis())
		.setContentIntent(pendingIntent)
		.build();
		// Auto-cancel removes the entry once tapped; defaults is assigned rather than OR-ed, so
		// sound is the only default enabled.
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.defaults = Notification.DEFAULT_SOUND;
		NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.notify(id, notification);
	}

	public void showDownloadNotice(int updateCount) {
		Intent intent = new Intent(context, ManagerActivity.class);
		Bundle b = new Bundle();
		// ManagerActivity receives a notice flag and tab index 0 under these keys.
		b.putBoolean("INTENT_KEY_IS_NOTICE", true);
		b.putSerializable("INTENT_KEY_TAB_INDEX", 0);
		intent.putExtras(b);

		final String ticker = context.getString(R.string.notification_go_download_status, updateCount);
		final String title = context.getString(R.string.notification_go_download_title, updateCount);
		final String message = context.getString(R.string.notification_go_download_message);
		final int icon = R.drawable.stat_notify_update;
		// Fixed id 101 means a newer count replaces the earlier notice instead of adding a second
		// one.
		showNotification(101, ticker, title, message, icon, intent);
	}

	public void cancelNotification(long id) {
		NotificationManager nm = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
		// The long id is narrowed to int, keeping its low 32 bits, to match ids given to the
		// int-based methods.
		nm.cancel((int) id);
	}




	public void updateProgress(Notification notification, String appName, int id, long percent, PendingIntent contentIntent) {
		RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.notify_download_progress);
		// percent is expected in 0..100; the bar takes it as is and the label formats it with
		// "0%", e.g. 37 gives 37 and "37%".
		contentView.setProgressBar(R.id.download_progress_bar, 100, (int) percent, false);
		contentView.setImageViewResource(R.id.download_icon_hint, R.drawable.stat_download);
		contentView.setTextViewText(R.id.download_app_name, appName);
		// Dividing by 100F rather than 100 keeps the fraction; with long division every value
		// below 100 would print 0%.
		contentView.setTextViewText(R.id.downloading_percentage, PERCENT_FORMAT.format(percent / 100F));
		// The caller's Notification is changed in place and reposted, so fields not set here come
		// from the caller; the same id moves the bar in place.
		notification.contentView = contentView;
		notification.contentIntent = contentIntent;

		NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.notify(id, notification);
	}

	public void showIndeterminateProgress(Notification notification, String appName, int id, PendingIntent contentIntent) {
		// Flags are assigned rather than OR-ed, so any flags already on the caller's Notification,
		// auto-cancel included, are dropped and the entry stays ongoing until replaced or
		// cancelled.
		notification.flags = Notification.FLAG_ONGOING_EVENT;
		RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.notify_download_progress);
		// The true argument makes the bar indeterminate, so its max and progress values are
		// ignored.
		contentView.setProgressBar(R.id.download_progress_bar, 100, 0, true);
		contentView.setTextViewText(R.id.download_app_name, appName);
		contentView.setImageViewResource(R.id.download_icon_hint, R.drawable.stat_download);
		notification.contentView = contentView;
		notification.contentIntent = contentIntent;


		NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.notify(id, notification);
	}

	public void showDownloadComplete(String appName, int id, String apkFilePath) {
		String ticker = context.getString(R.string.notification_download_success_message);



		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The APK path becomes a file URI with the package-archive MIME type so the system
		// installer handles the tap.
		intent.setDataAndType(Uri.fromFile(new File(apkFilePath)), "application/vnd.android.package-archive");
		// The ticker is the quoted app name followed by the success text, e.g. "Chess" in quotes
		// and then the string.
		showNotification(id, "\"" + appName + "\"" + ticker, appName, context.getString(R.string.notification_install_message), R.drawable.stat_download, intent);	
	}

	public void showInstalling(String packageName, String appName) {
		// The intent has no component or action, so the entry carries no destination.
		Intent intent = new Intent();
		String ticker = context.getString(R.string.notification_installing_message, appName);
		String message = context.getString(R.string.notification_installing_message, appName);
		int icon = R.drawable.stat_download;
		// Keyed by the package name's hash, so the success or error entry for the same package
		// later replaces this one.
		showNotification(packageName.hashCode(), ticker, appName, message, icon, intent);	
	}

	public void showInstallSuccess(String packageName, String appName, Intent intent) {
		String ticker = context.getString(R.string.notification_installation_success_status, appName);
		String message = context.getString(R.string.notification_installation_success_message, appName);
		int icon = R.drawable.stat_download;
		// Unlike the other install entries, the caller supplies the tap intent here.
		showNotification(packageName.hashCode(), ticker, appName, message, icon, intent);
	}

	public void showInstallError(String packageName, String appName) {
		Intent intent = new Intent();
		String ticker = context.getString(R.string.notification_installation_error_status, appName);
		String message = context.getString(R.string.notification_installation_error_message, appName);
		int icon = R.drawable.stat_download;
		showNotification(packageName.hashCode(), ticker, appName, message, icon, intent);	
	}

}
