/*
 * Holds one download record: product and app details, state, progress, paths and times. The long
 * constructor restores a stored record with its times and leaves values and type null. The short
 * constructor starts a new download: it stamps startTime with the current clock and fills values
 * with the columns used to insert the row.
 */
package unnamed;

import android.content.ContentValues;

import com.unicom.android.game.download.Download.DownloadType;

public final class DownloadInfo {

    public final long productId;

    public String downloadUrl;

    public final String iconUrl;

    public final String appName;

    public final String packageName;

    /**
     * State is held as an int; the short constructor writes it unchanged under the state column.
     */
    public int state;

    public String destinationPath;

    public DownloadProgress progress;

    public final int versionCode;

    public String versionName;

    public String newVersionName;

    public long startTime;

    public long completedTime;

    /**
     * Column values for inserting the row; only the short constructor fills them, so records made
     * by the long one have null here.
     */
    public ContentValues values;

    public boolean completed;

    public DownloadType type;

    public DownloadInfo(final long productId, final String iconUrl, String downloadUrl,
                        final String appName, final String packagename, DownloadProgress progress, int state, int versionCode,
                        String versionName, String newVersionName, String destinationPath, long startTime, long completedTime) {
        super();
        this.productId = productId;
        this.iconUrl = iconUrl;
        this.downloadUrl = downloadUrl;
        this.appName = appName;
        this.packageName = packagename;
        this.progress = progress;
        this.state = state;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.newVersionName = newVersionName;
        this.destinationPath = destinationPath;
        this.startTime = startTime;
        this.completedTime = completedTime;
    }

    /**
     * Reads progress.total, so progress must not be null or this constructor throws
     * NullPointerException.
     */
    public DownloadInfo(final long productId, final String iconUrl, String downloadUrl,
                        final String appName, final String packagename, int versionCode,
                        String versionName, String newVersionName, DownloadProgress progress,
                        int state, DownloadType type) {
        super();
        this.productId = productId;
        this.iconUrl = iconUrl;
        this.downloadUrl = downloadUrl;
        this.appName = appName;
        this.packageName = packagename;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.newVersionName = newVersionName;
        this.progress = progress;
        this.state = state;
        this.type = type;
        // startTime is the wall-clock time in milliseconds at construction, not a passed value;
        // completedTime stays 0.
        this.startTime = System.currentTimeMillis();
        this.values = new ContentValues();
        // Keys match the column names the update runnables use, such as state and total_bytes;
        // destination_path, current_bytes and completed_time are left for later updates.
        values.put("download_url", this.downloadUrl);
        values.put("icon_url", this.iconUrl);
        values.put("package_name", this.packageName);
        values.put("app_name", this.appName);
        values.put("product_id", this.productId);
        values.put("version_code", this.versionCode);
        values.put("version_name", this.versionName);
        values.put("new_version_name", this.newVersionName);
        values.put("total_bytes", this.progress.total);
        values.put("state", this.state);
        values.put("start_time", this.startTime);
    }
}
