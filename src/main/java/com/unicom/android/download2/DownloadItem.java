/*
 * Contract for a download: the URL to fetch, the temp and final files it uses, and commit() to
 * move the finished temp file into place, plus descriptive metadata.
 */
package com.unicom.android.download2;

import java.io.File;

public interface DownloadItem {

	boolean commit();

	String getUrl();

	long getVersion();

	File getApkFile();

	File getTempFile();

	String getFolder();

	int getType();

	String getApkFileName();

	String getDescription();

	String getLabel();

	long getFileSize();

	String getChecksum();

}
