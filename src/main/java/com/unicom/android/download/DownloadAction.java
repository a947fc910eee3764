/*
 * Names the kind of download a task carries; UPDATE also changes the flag sent with the URL
 * request.
 */
package com.unicom.android.download;

public enum DownloadAction {
    DOWNLOAD,
    UPDATE,
    SELFUPDATE,
    UNIPUSH,
    CONTINUE;
}
