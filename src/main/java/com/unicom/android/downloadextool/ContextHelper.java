package com.unicom.android.downloadextool;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.List;

/**
 * Text of the notice shown when another app comes to the foreground: that app's label.
 */
class ContextHelper {

	/** The label of the first foreground process of another app, or "" when there is none. */
	static String getToastText(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
		if (processes == null) {
			return "";
		}
		PackageManager pm = context.getPackageManager();
		for (ActivityManager.RunningAppProcessInfo process : processes) {
			if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
					&& process.pkgList != null && process.pkgList.length > 0
					&& !process.pkgList[0].equals(context.getPackageName())) {
				try {
					return pm.getApplicationLabel(pm.getApplicationInfo(process.pkgList[0], 0)).toString();
				} catch (PackageManager.NameNotFoundException e) {
					return process.pkgList[0];
				}
			}
		}
		return "";
	}
}
