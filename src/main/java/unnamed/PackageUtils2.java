package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PackageUtils2 {

    private static String PACKAGE_NAME_TAG = "package";

    /**
     * returns versionCode by package name
     *
     * @param packageName if null, returns the application's own versionCode
     * @return the version number specified in AndroidManifest.xml as the
     * "android:versionCode" attribute, returns 0 if package name not found
     */
    public static int getVersionCode(Context context, String packageName) {
        // A null context returns 0, the same as a package that isn't installed, so callers can't
        // tell these apart.
        if (context != null) {
            PackageManager packageManage = context.getPackageManager();
            try {
                // Flags 0 request no extra sections; versionCode is filled in anyway.
                return packageManage.getPackageInfo(
                        packageName == null ? context.getPackageName() : packageName, 0).versionCode;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return 0;
    }
}
