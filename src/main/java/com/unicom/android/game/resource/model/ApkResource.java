/*
 * Holds one downloadable package's catalog, version, download-state, subject and timestamp fields
 * as a serializable value. It can turn the identifying fields into a DownloadSpec through
 * DownloadPaths.
 */
package com.unicom.android.game.resource.model;

import java.io.Serializable;

import unnamed.DownloadPaths;
import unnamed.DownloadSpec;

public class ApkResource implements Serializable {

    private static final long serialVersionUID = -2848568344661587704L;
    public long mProductId;
    public String mApkUrl;
    public String mPackageName;
    public String mAppName;
    public String mIconUrl;
    public long mApkSize;
    public String mVersionCode;
    public String mVersionName;
    public int mDownloadState;
    public String packageKey;
    public float mRate;
    public int mResType;
    public String mArchiveFilePath;
    public long mAddTime;
    public long mUpdateTime;
    public String mSubjectTitle;
    public int mSubjectId;
    public String mDesc;
    public long mGameId;

    public DownloadSpec extractObbGame(String rootDir) {
        // mVersionName is passed for both version arguments and 0 for the fourth, so mVersionCode
        // plays no part in the spec; rootDir is passed on as given.
        return DownloadPaths.createSpec(this.mProductId, this.mAppName,
                this.mPackageName, 0, this.mVersionName,
                this.mVersionName, rootDir, this.mIconUrl, this.mApkSize);
    }

}
