/*
 * Static helpers that create download items and work out where their files live: a fixed folder
 * under external storage, optionally with a subfolder. ApkDownloadItem uses resolveDir for both of
 * its files, and tempFileFor gives the same temp path without needing an item.
 */
package com.unicom.android.download2;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public class DownloadFiles {

	/**
	 * Resolved once, when the class loads, from the external storage directory at that moment.
	 */
	private static File baseDir = new File(new File(
			Environment.getExternalStorageDirectory(),
			"Unicom"), "");

	public static DownloadItem create(long version, String url, String folder,
			int type, String apkFileName, String description, String label,
			String checksum, long fileSize) {
		return new ApkDownloadItem(version, url, folder, type, apkFileName,
				description, label, checksum, fileSize);
	}

	public static File resolveDir(String folder) {
		// A null or empty folder maps to the base folder itself.
		return TextUtils.isEmpty(folder) ? baseDir : new File(baseDir, folder);
	}

	public static File tempFileFor(String folder, long version) {
		return new File(resolveDir(folder), "temp."
				+ "main" + "." + version
				+ "." + folder + "");

	}
}
