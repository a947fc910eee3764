// Stand-in for com.common.lib.util.app.VersionUtil of an outside utility library that no registry serves:
// only the member the program calls, answered from the PackageManager.
package com.common.lib.util.app;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionUtil {

	/** The installed version code of the package, 0 when it is not installed. */
	public static int getVersionCode(Context context, String packageName) {
		try {
			return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}
}
