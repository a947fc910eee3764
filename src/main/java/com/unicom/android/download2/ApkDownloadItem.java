/*
 * Describes one APK download as fixed data and maps it to two files: a temp file the download is
 * written into, and a final .apk file that commit() renames the temp file onto. Both file names
 * are built once in the constructor from version and folder. The files are placed under
 * DownloadFiles.resolveDir(folder) when external storage is mounted, and in the app's private
 * files otherwise. That storage choice is made again on each getApkFile() or getTempFile() call,
 * not fixed when the item is built.
 */
package com.unicom.android.download2;

import com.unicom.android.download.StorageUtils;
import com.unicom.android.head.ApplicationTool;

import java.io.File;

public class ApkDownloadItem implements DownloadItem {
	private final long version;
	private final String url;
	private final int type;
	private final long fileSize;
	private final String label;
	private final String name;
	private final String description;
	private final String folder;
	private final String apkFileName;
	private final String tempFileName;
	private final String checksum;

	/**
	 * Package-private; DownloadFiles.create is the shown caller. The apkFileName argument is kept
	 * in name, and the field apkFileName is replaced by a generated name. The build methods read
	 * version and folder, so those fields must be assigned before the two build calls at the end.
	 */
	ApkDownloadItem(long version, String url, String folder, int type,
			String apkFileName, String description, String label,
			String checksum, long fileSize) {
		this.label = label;
		this.checksum = checksum;
		this.version = version;
		this.url = url;

		this.type = type;
		this.fileSize = fileSize;
		this.name = apkFileName;
		this.description = description;
		this.folder = folder;
		this.apkFileName = buildApkFileName();
		this.tempFileName = buildTempFileName();

	}

	private String getFilePrefix() {
		return "main";
	}

	/**
	 * For version 12 and folder games this gives main.12.games.apk; a null folder puts the text
	 * null into the name.
	 */
	private String buildApkFileName() {
		return getFilePrefix() + "." + version + "." + folder + ".apk";
	}

	/**
	 * For version 12 and folder games this gives temp.main.12.games. DownloadFiles.tempFileFor
	 * builds the same name by hand, so the two must change together.
	 */
	private String buildTempFileName() {
		return "temp." + getFilePrefix() + "." + version + "." + folder
				+ "";
	}

	// Moves the finished temp file onto the final apk file.
	@Override
	public boolean commit() {
		// renameTo reports failure by returning false rather than throwing, so the result is the
		// only sign that the move did not happen.
		boolean commited = false;
		File dst = getApkFile();

		if (dst != null) {
			File src = getTempFile();
			if (src != null) {
				commited = src.renameTo(dst);
			}
		}

		return commited;
	}

	@Override
	public String getUrl() {
		return url;
	}

	@Override
	public long getVersion() {
		return version;
	}

	// Uses the app's private files when external storage is not mounted.
	@Override
	public File getApkFile() {
		File file = null;
		if (!StorageUtils.isExternalStorageMounted()) {
			file = ApplicationTool.getInstance().getFileStreamPath(apkFileName);
		} else {

			// Creates the folder on demand so the returned path sits in an existing directory.
			File dir = DownloadFiles.resolveDir(folder);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			file = new File(dir, apkFileName);
		}
		return file;
	}

	@Override
	public String getFolder() {
		return folder;
	}

	@Override
	public int getType() {
		return type;
	}

	@Override
	public String getApkFileName() {
		return name;
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public String getLabel() {
		return label;
	}

	@Override
	public long getFileSize() {
		return fileSize;
	}

	@Override
	public File getTempFile() {
		// Resolves its location the same way as getApkFile, so both files end up in the same
		// directory when the mount state is unchanged between calls.
		File file = null;
		if (!StorageUtils.isExternalStorageMounted()) {
			file = ApplicationTool.getInstance().getFileStreamPath(tempFileName);
		} else {

			File dir = DownloadFiles.resolveDir(folder);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			file = new File(dir, tempFileName);
		}
		return file;
	}

	@Override
	public String getChecksum() {
		return checksum;
	}

	@Override
	public boolean equals(Object o) {
		// Compares the generated file name, type, label, size and folder. Version only counts
		// through the generated file name; url, checksum and description are not compared.
		boolean result = true;

		if (this == o) {
			return true;
		}

		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		ApkDownloadItem that = (ApkDownloadItem) o;

		if (apkFileName != null ? !apkFileName.equals(that.apkFileName)
				: that.apkFileName != null) {
			result = false;

		} else if (type != that.type) {
			result = false;

		} else if (label != null ? !label.equals(that.label)
				: that.label != null) {
			result = false;

		} else if (fileSize != that.fileSize) {
			result = false;

		} else if (folder != null ? !folder.equals(that.folder)
				: that.folder != null) {
			result = false;
		}

		return result;
	}

}
