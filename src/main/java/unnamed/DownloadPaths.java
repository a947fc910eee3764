/*
 * Maps a package name to a folder under the shared baseDirectory and builds DownloadSpec
 * instances.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;

public final class DownloadPaths {
    /**
     * Must be set before use; if it is null, an empty name returns null and other names give a
     * relative path, since new File with a null parent ignores it.
     */
    public static File baseDirectory;

    public static File getDirectory(final String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return baseDirectory;
        } else {
            File file = new File(baseDirectory, packageName);
            return file;
        }
    }

    /**
     * Example: package a.b and product id 7 give temp.main.7.a.b.obb inside the a.b folder, the
     * same name DownloadSpecImpl builds.
     */
    public static File getTempFile(String packageName, long productId) {
        return new File(getDirectory(packageName), "temp.main." + productId + "." + packageName
                + ".obb");
    }

    public static DownloadSpec createSpec(long productId, String appName, String packagename,
            int versionCode, String versionName, String newVersionName, String downloadUrl,
            String iconUrl, long size) {
        return new DownloadSpecImpl(productId, appName, packagename, versionCode, versionName,
                newVersionName, downloadUrl, iconUrl, size);
    }
}
