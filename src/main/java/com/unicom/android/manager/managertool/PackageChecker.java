package com.unicom.android.manager.managertool;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Checks on installed packages for push notices.
 */
public class PackageChecker {

	/** True when the package is installed on this device. */
	public static boolean isInstalled(Context context, String packageName) {
		return getPackageInfo(context, packageName) != null;
	}

	/** True when this app's own version name equals the given one. */
	public static boolean isVersionMatch(Context context, String versionName) {
		PackageInfo info = getPackageInfo(context, context.getPackageName());
		return info != null && info.versionName != null && info.versionName.equals(versionName);
	}

	private static PackageInfo getPackageInfo(Context context, String packageName) {
		if (packageName == null) {
			return null;
		}
		try {
			return context.getPackageManager().getPackageInfo(packageName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
