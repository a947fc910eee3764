/*
 * Posts status-bar notifications under the single id 99, so each notify method first cancels, then
 * may replace, whatever either method showed before. notifyInstalledApps scans installed packages,
 * matches them against finished download tasks from one download source, and posts only when at
 * least three match. notifyUpdatableApps counts a list whose first element is skipped. Both fill a
 * RemoteViews layout with up to four icons, a count title and a "…" marker when more exist. Both
 * then pass that layout and a PendingIntent for ManagerActivity to buildNotification.
 */
package com.unicom.android.manager.managertool;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.widget.RemoteViews;

import com.unicom.android.analytics.StatConstants;
import com.unicom.android.download.DownloadManager2;
import com.unicom.android.download.DownloadScheduler;
import com.unicom.android.download.data.DownloadRecord;
import com.unicom.android.game.R;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.log.DeviceUtil;
import com.unicom.android.manager.ManagerActivity;
import com.unicom.android.manager.ManagerUpdateObject;
import com.unicom.android.manager.appdata.IconCache;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class NotificationHelper {
	/**
	 * Builds the notification both notify methods post: it clears itself when tapped, plays the
	 * default sound, shows msginfo as ticker text and is stamped with the current time. A null
	 * update leaves the content view unset.
	 */
	public static Notification buildNotification(Context context,
			RemoteViews update, PendingIntent pendingIntent, String msginfo) {
		// 点击后自动清除notification
		Notification notification = new Notification();
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.defaults = Notification.DEFAULT_SOUND; // 默认提示音
		notification.tickerText = msginfo;
		notification.when = System.currentTimeMillis();// 设置状态栏信息的时间
		notification.icon = R.drawable.stat_notify_update;
		if (update != null) {
			notification.contentView = update;
		}
		notification.contentIntent = pendingIntent;
		return notification;
	}

	@SuppressLint("NewApi")
	public static void notifyInstalledApps(Context context) {
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// Cancelled up front, so an old notice disappears even when this call returns without
		// posting a new one.
		notificationManager.cancel(99);
		// 本地列表
		List<AppInformation> localApps = new ArrayList<AppInformation>();
		// 已下载的应用
		List<AppInformation> mDownloadedApps = new ArrayList<AppInformation>();
		List<PackageInfo> packages = context.getPackageManager()
				.getInstalledPackages(0);
		if (localApps != null) {
			localApps.clear();
			for (int i = 0; i < packages.size(); i++) {
				PackageInfo packageInfo = packages.get(i);
				// The app's own package is left out of the local list, so it can never be counted
				// as a match.
				if (!packageInfo.packageName
						.equals("com.unicom.android.game")) {

					// Both branches fill the same fields, and both turn the icon into a Bitmap
					// through DeviceUtil.toBitmap.
					if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
						Log.d("本应用的包名", "" + context.getPackageName());
						AppInformation app = new AppInformation();
						Bitmap icon = DeviceUtil.toBitmap(packageInfo.applicationInfo
								.loadIcon(context.getPackageManager()));
						app.setIcon(icon);
						String ApplicationName = packageInfo.applicationInfo
								.loadLabel(context.getPackageManager())
								.toString();
						app.setAppName(ApplicationName);
						File file = new File(
								packageInfo.applicationInfo.sourceDir);
						// The division happens before the cast. For example, a 5,242,880-byte APK
						// gives 5120 KB.
						app.setSizeKb((int) (file.length() / 1024));
						app.setVersionCode(packageInfo.versionCode);
						app.setPackageName(packageInfo.packageName);
						app.setVersionName(packageInfo.versionName);
						localApps.add(app);
					} else {
						AppInformation app = new AppInformation();
						Bitmap icon = DeviceUtil.toBitmap(packageInfo.applicationInfo
								.loadIcon(context.getPackageManager()));
						app.setIcon(icon);
						String ApplicationName = packageInfo.applicationInfo
								.loadLabel(context.getPackageManager())
								.toString();
						app.setAppName(ApplicationName);
						File file = new File(
								packageInfo.applicationInfo.sourceDir);
						app.setSizeKb((int) (file.length() / 1024));
						app.setVersionCode(packageInfo.versionCode);
						app.setPackageName(packageInfo.packageName);
						app.setVersionName(packageInfo.versionName);
						localApps.add(app);
					}
				}
			}
		}
		// Finished tasks come from the shared DownloadManager2 scheduler; the notifier's list is
		// cast to DownloadRecord elements.
		DownloadScheduler scheduler = DownloadManager2.getInstance();
		List<DownloadRecord> mDownArr = (List<DownloadRecord>) scheduler
				.getNotifier().getFinishedTasks();
		// 获取下载记录，与本地已安装应用比对
		int len = mDownArr.size();
		int localLen = localApps.size();
		// With no finished tasks nothing is posted, though the earlier cancel has already taken
		// effect.
		if (len > 0) {
			for (int i = 0; i < len; i++) {
				DownloadRecord downloadRecord = mDownArr.get(i);

				// Each matching pair of record and installed app adds one entry, so two finished
				// records for the same package are counted twice.
				for (int j = 0; j < localLen; j++) {
					// A match needs an installed package with the record's name and a record
					// pathSource equal to WHISPER_DOWNLOAD_SOURCE; only the installed app's icon
					// is copied into the new entry.
					if (downloadRecord.packageName.equals(localApps.get(j)
							.getPackageName())
							&& StatConstants.WHISPER_DOWNLOAD_SOURCE
									.equals(downloadRecord.pathSource)) {
						AppInformation downloadedApp = new AppInformation();
						Bitmap icon = localApps.get(j).getIcon();
						downloadedApp.setIcon(icon);
						mDownloadedApps.add(downloadedApp);
					}
				}
			}
			int matchCount = mDownloadedApps.size();
			RemoteViews updaterv = new RemoteViews(context.getPackageName(),
					R.layout.install_message_notice);
			// 少于3款时不通知
			if (matchCount == 0) {
				return;
			} else if (matchCount == 1) {
				return;
			} else if (matchCount == 2) {
				return;
			} else if (matchCount == 3) {
				// Example: exactly three matches fill img_one to img_three and leave img_four and
				// tv_more untouched.
				updaterv.setImageViewBitmap(R.id.img_one, mDownloadedApps.get(0)
						.getIcon());
				updaterv.setImageViewBitmap(R.id.img_two, mDownloadedApps.get(1)
						.getIcon());
				updaterv.setImageViewBitmap(R.id.img_three, mDownloadedApps
						.get(2).getIcon());
			} else if (matchCount == 4) {
				updaterv.setImageViewBitmap(R.id.img_one, mDownloadedApps.get(0)
						.getIcon());
				updaterv.setImageViewBitmap(R.id.img_two, mDownloadedApps.get(1)
						.getIcon());
				updaterv.setImageViewBitmap(R.id.img_three, mDownloadedApps
						.get(2).getIcon());
				updaterv.setImageViewBitmap(R.id.img_four, mDownloadedApps
						.get(3).getIcon());
			} else if (matchCount > 4) {
				// With more than four, say seven matches, only the first four icons are drawn,
				// tv_more gets "…" and the title still reads 7.
				updaterv.setImageViewBitmap(R.id.img_one, mDownloadedApps.get(0)
						.getIcon());
				updaterv.setImageViewBitmap(R.id.img_two, mDownloadedApps.get(1)
						.getIcon());
				updaterv.setImageViewBitmap(R.id.img_three, mDownloadedApps
						.get(2).getIcon());
				updaterv.setImageViewBitmap(R.id.img_four, mDownloadedApps
						.get(3).getIcon());
				updaterv.setTextViewText(R.id.tv_more, "…");
			}
			// The title carries the full match count, not the number of icons drawn.
			updaterv.setTextViewText(R.id.update_title, matchCount + "");
			// 要触发的Activity
			String path = "NOTICE_FOR_INSTALL_BY_WHISPER";
			// Tapping opens ManagerActivity with extras marking a notification origin, the source
			// path and tab index 1, which putSerializable stores as a boxed Integer.
			Intent intent = new Intent(context, ManagerActivity.class);
			Bundle extras = new Bundle();
			// 标记来自通知栏
			extras.putBoolean("INTENT_KEY_IS_NOTICE", true);
			extras.putString("INTENT_KEY_PATH_SOURCE", path);
			extras.putSerializable("INTENT_KEY_TAB_INDEX", 1);
			intent.putExtras(extras);

			// Both notify methods use request code 0 and the same target activity, so
			// FLAG_UPDATE_CURRENT makes an existing matching PendingIntent take these newest
			// extras.
			PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
					intent, PendingIntent.FLAG_UPDATE_CURRENT);
			if (matchCount > 0) {
				// The ticker text repeats the match count in the message.
				notificationManager.notify(99, buildNotification(context,
						updaterv, pendingIntent, "您有" + matchCount + "款应用已完成零流量下载"));
			}
		}
	}

	/**
	 * Treats elements from index 1 onward as ManagerUpdateObject entries and skips index 0. With
	 * exactly one element it only cancels. With none it also posts nothing, since the count len -
	 * 1 is not positive.
	 */
	public static void notifyUpdatableApps(Context context, ArrayList updateObjects) {
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.cancel(99);
		int len = updateObjects.size();
		RemoteViews updaterv = new RemoteViews(context.getPackageName(),
				R.layout.update_message_notice);
		Log.d("刚进入的可更新", "" + updateObjects);
		// 从下标1开始取可更新的应用
		if (len == 1) {

		} else {
			if (len == 2) {
				// Icons come from the shared IconCache, looked up by each entry's
				// updateModel.name.
				updaterv.setImageViewBitmap(
						R.id.img_one,
						IconCache.getInstance().getBitmap(
								ApplicationTool.getInstance(),
								((ManagerUpdateObject) updateObjects.get(1)).updateModel.name));
			} else if (len == 3) {
				updaterv.setImageViewBitmap(
						R.id.img_one,
						IconCache.getInstance().getBitmap(
								ApplicationTool.getInstance(),
								((ManagerUpdateObject) updateObjects.get(1)).updateModel.name));
				updaterv.setImageViewBitmap(
						R.id.img_two,
						IconCache.getInstance().getBitmap(
								ApplicationTool.getInstance(),
								((ManagerUpdateObject) updateObjects.get(2)).updateModel.name));
			} else if (len == 4) {
				updaterv.setImageViewBitmap(
						R.id.img_one,
						IconCache.getInstance().getBitmap(
								ApplicationTool.getInstance(),
								((ManagerUpdateObject) updateObjects.get(1)).updateModel.name));
				updaterv.setImageViewBitmap(
						R.id.img_two,
						IconCache.getInstance().getBitmap(
								ApplicationTool.getInstance(),
								((ManagerUpdateObject) updateObjects.get(2)).updateModel.name));
				updaterv.setImageViewBitmap(
						R.id.img_three,
						IconCache.getInstance().getBitmap(
								ApplicationTool.getInstance(),
								((ManagerUpdateObject) updateObjects.get(3)).updateModel.name));
			} else if (len == 5) {
				updaterv.setImageViewBitmap(
						R.id.img_one,
						IconCache.getInstance().getBitmap(
								ApplicationTool.getInstance(),
								((ManagerUpdateObject) updateObjects.get(1)).updateModel.name));
				updaterv.setImageViewBitmap(
						R.id.img_two,
						IconCache.getInstance().getBitmap(
								ApplicationTool.getInstance(),
								((ManagerUpdateObject) updateObjects.get(2)).updateModel.name));
				updaterv.setImageViewBitmap(
						R.id.img_three,
						IconCache.getInstance().getBitmap(
								ApplicationTool.getInstance(),
								((ManagerUpdateObject) updateObjects.get(3)).updateModel.name));
				updaterv.setImageViewBitmap(
						R.id.img_four,
						IconCache.getInstance().getBitmap(
								ApplicationTool.getInstance(),
								((ManagerUpdateObject) updateObjects.get(4)).updateModel.name));
			} else if (len > 5) {
				// Example: with len 6, entries 1 to 4 fill the four slots, tv_more shows "…", and
				// the title reads 5.
				updaterv.setImageViewBitmap(
						R.id.img_one,
						IconCache.getInstance().getBitmap(
								ApplicationTool.getInstance(),
								((ManagerUpdateObject) updateObjects.get(1)).updateModel.name));
				updaterv.setImageViewBitmap(
						R.id.img_two,
						IconCache.getInstance().getBitmap(
								ApplicationTool.getInstance(),
								((ManagerUpdateObject) updateObjects.get(2)).updateModel.name));
				updaterv.setImageViewBitmap(
						R.id.img_three,
						IconCache.getInstance().getBitmap(
								ApplicationTool.getInstance(),
								((ManagerUpdateObject) updateObjects.get(3)).updateModel.name));
				updaterv.setImageViewBitmap(
						R.id.img_four,
						IconCache.getInstance().getBitmap(
								ApplicationTool.getInstance(),
								((ManagerUpdateObject) updateObjects.get(4)).updateModel.name));
				updaterv.setTextViewText(R.id.tv_more, "…");
			}
			// The title counts the entries after index 0, so len 3 shows 2.
			updaterv.setTextViewText(R.id.update_title, (len - 1) + "");

			// 要触发的Activity
			String path = "NOTICE_FOR_UPDATE";
			Intent intent = new Intent(context, ManagerActivity.class);
			Bundle extras = new Bundle();
			// These are the install notice's extras with a different path value,
			// NOTICE_FOR_UPDATE.
			extras.putString("INTENT_KEY_PATH_SOURCE", path);
			// 标记来自通知栏
			extras.putBoolean("INTENT_KEY_IS_NOTICE", true);
			extras.putSerializable("INTENT_KEY_TAB_INDEX", 1);
			intent.putExtras(extras);

			PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
					intent, PendingIntent.FLAG_UPDATE_CURRENT);
			// Posts only when at least one entry follows index 0.
			if (len - 1 > 0) {
				notificationManager.notify(99, buildNotification(context,
						updaterv, pendingIntent, "您有" + (len - 1) + "款应用有新版本"));
			}
		}
	}
}
