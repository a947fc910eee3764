/*
 * Holds one download's metadata as public fields and, when built with a DownloadAction, also as
 * ContentValues keyed by column name. The 13-argument constructor only assigns fields. The
 * 14-argument constructor adds the current time as startTime and the action, then fills values.
 * The 16-argument constructor sets a given startTime, downloadedBytes and localPath and leaves
 * values null.
 */
package com.unicom.android.download.data;

import android.content.ContentValues;

import com.unicom.android.download.DownloadAction;
import com.unicom.android.download.DownloadProgress;

public class DownloadRecord {
    /**
     * Null unless the 14-argument constructor ran. populateValues runs only from there, so later
     * changes to the fields are not reflected in it.
     */
    public ContentValues values;
    public final long productId;
    public final String iconUrl;
    public final String appName;
    public final String packageName;
    public final int versionCode;
    public String downloadUrl;
    public String versionName;
    public String newVersionName;
    public DownloadProgress progress;
    public int state;
    public long startTime;
    public DownloadAction source;
    public String downloadSource;
    public String pathSource;
    public int downloadIndex;
    public long downloadedBytes;
    public String localPath;

    public DownloadRecord(long productId, String iconUrl, String downloadUrl, String appName, String packageName, int versionCode, String versionName, String newVersionName, DownloadProgress progress, int state, String downloadSource, String pathSource, int downloadIndex) {
        this.productId = productId;
        this.iconUrl = iconUrl;
        this.downloadUrl = downloadUrl;
        this.appName = appName;
        this.packageName = packageName;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.newVersionName = newVersionName;
        this.progress = progress;
        this.state = state;
        this.downloadSource = downloadSource;
        this.pathSource = pathSource;
        this.downloadIndex = downloadIndex;
    }

    public DownloadRecord(long productId, String iconUrl, String downloadUrl, String appName, String packageName, int versionCode, String versionName, String newVersionName, DownloadProgress progress, int state, String downloadSource, String pathSource, int downloadIndex, DownloadAction downloadAction) {
        this(productId, iconUrl, downloadUrl, appName, packageName, versionCode, versionName, newVersionName, progress, state, downloadSource, pathSource, downloadIndex);
        // startTime must be set before populateValues runs, because populateValues writes it to
        // the start_time column.
        this.startTime = System.currentTimeMillis();
        this.source = downloadAction;
        populateValues();
    }

    /**
     * Restores a saved record; its parameter order differs from the other constructors, with
     * progress and state placed before versionCode.
     */
    public DownloadRecord(long productId, String iconUrl, String downloadUrl, String appName, String packageName, DownloadProgress progress, int state, int versionCode, String versionName, String newVersionName, String downloadSource, String pathSource, int downloadIndex, long startTime, long downloadedBytes, String localPath) {
        this(productId, iconUrl, downloadUrl, appName, packageName, versionCode, versionName, newVersionName, progress, state, downloadSource, pathSource, downloadIndex);
        this.startTime = startTime;
        this.downloadedBytes = downloadedBytes;
        this.localPath = localPath;
    }

    /**
     * Reads progress.totalBytes, so progress must be non-null here. source, downloadedBytes and
     * localPath are not written. The state column holds whatever int the caller passed, such as
     * the ordinal from DownloadTask2.getAction.
     */
    private void populateValues() {
        this.values = new ContentValues();
        this.values.put("product_id", Long.valueOf(this.productId));
        this.values.put("icon_url", this.iconUrl);
        this.values.put("download_url", this.downloadUrl);
        this.values.put("app_name", this.appName);
        this.values.put("package_name", this.packageName);
        this.values.put("total_bytes", Long.valueOf(this.progress.totalBytes));
        this.values.put("state", Integer.valueOf(this.state));
        this.values.put("version_code", Integer.valueOf(this.versionCode));
        this.values.put("version_name", this.versionName);
        this.values.put("new_version_name", this.newVersionName);
        this.values.put("start_time", Long.valueOf(this.startTime));
        this.values.put("download_source", this.downloadSource);
        this.values.put("path_source", this.pathSource);
        this.values.put("download_index", Integer.valueOf(this.downloadIndex));
    }

    /**
     * Returns null for records built with the 13-argument or 16-argument constructor.
     */
    public ContentValues getValues() {
        return this.values;
    }
}
