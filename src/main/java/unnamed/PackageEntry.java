/*
 * Installed-package record kept by PackageInfoCache and matched against server results by
 * packageName; sortOrder is set from scan results.
 */
package unnamed;

public final class PackageEntry {
    public final String title;
    public final String packageName;
    public final int versionCode;
    public final String versionName;
    public long installTime;
    public final boolean launchable;
    public int sortOrder;

    public PackageEntry(String title, String packageName, int versionCode, String versionName, long installTime, boolean launchable) {
        this.title = title;
        this.packageName = packageName;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.installTime = installTime;
        this.launchable = launchable;
    }

    /**
     * The first argument becomes title and the second becomes packageName; ScanResultHandler
     * passes an empty title. versionCode is 0, installTime stays 0, and sortOrder starts at -1
     * until it is set.
     */
    PackageEntry(String packageName, String displayName, String versionName, boolean launchable) {
        this.title = packageName;
        this.packageName = displayName;
        this.versionCode = 0;
        this.versionName = versionName;
        this.launchable = launchable;
        this.sortOrder = -1;
    }
}
