/*
 * Static helpers around downloaded and installed packages. One merges stored download state,
 * install state and the pending queue into a single GameInfo. Others remove files, open an APK in
 * the system installer, launch an installed app or check that an APK can be read.
 */
package com.unicom.android.packagemanager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.unicom.android.download.DownloadManager2;
import com.unicom.android.download.DownloadStatus;
import com.unicom.android.download.DownloadStore;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.model.GameInfo;

import java.io.File;

public class PackageUtils {
	
	public static void refreshTaskStatus(GameInfo taskStatus) {
		// The pending check runs last, so CONNECTING overrides every other result.
		if (taskStatus != null) {
			DownloadStore store = DownloadManager2.getInstance().getNotifier();
			int taskState = store.getTaskState(taskStatus.parseProductId());

			if (PackageInfoCache.getInstance().isInstalled(taskStatus.packageName)
					&& taskStatus.downloadState != DownloadStatus.PAUSED.ordinal()) {
				// An installed game with no download record (-1) becomes INSTALLED; one whose
				// stored state is SUCCESS keeps SUCCESS and gets the stored package name in extra.
				if (taskState == -1) {
					taskStatus.downloadState = DownloadStatus.INSTALLED.ordinal();
				} else {
					taskStatus.downloadState = taskState;

					if (taskState == DownloadStatus.SUCCESS.ordinal()) {
						taskStatus.extra = store
								.getPackageName(taskStatus.parseProductId());
					}
				}
			} else {
				// Uninstalled or paused tasks mirror the stored state as it is, including -1.
				taskStatus.downloadState = taskState;

				if (taskState == DownloadStatus.SUCCESS.ordinal()) {
					taskStatus.extra = store.getPackageName(taskStatus
							.parseProductId());
				}

				if (taskState == DownloadStatus.PAUSED.ordinal()) {
					// Paused tasks carry the stored percent in progress.
					taskStatus.progress = store.getResultCode(taskStatus
							.parseProductId());
				}
			}

			if (DownloadManager2.getInstance().isPending(
					taskStatus.parseProductId())) {
				taskStatus.downloadState = DownloadStatus.CONNECTING.ordinal();
			}
		}

	}

	public static void deleteFileOrDirectory(File fileOrDirectory) {
		if (fileOrDirectory.exists()) {

			// Works on the argument's parent directory: every file in it is removed, then the
			// directory itself, not only the named file.
			File directory = fileOrDirectory.getParentFile();

			for (File childFile : directory.listFiles()) {
				// Each child is renamed with the current millisecond time appended and deleted
				// under that new name, which frees the original path first.
				File tempFile = new File(childFile.getAbsolutePath()
						+ System.currentTimeMillis());

				childFile.renameTo(tempFile);
				tempFile.delete();
			}

			File tempDir = new File(directory.getAbsolutePath()
					+ System.currentTimeMillis());

			directory.renameTo(tempDir);
			tempDir.delete();
		} else {
			// A path that does not exist is treated as a private app file, and Context.deleteFile
			// removes it by its last path segment.
			ApplicationTool.getInstance().deleteFile(fileOrDirectory.getName());
		}
	}

	public static void openApkFile(String apkPath) {
		// An empty path or a missing file does nothing.
		if (!TextUtils.isEmpty(apkPath)) {
			File f = new File(apkPath);
			if (f.exists()) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// The APK MIME type sends the view intent to the package installer; NEW_TASK is
				// needed because the application context starts it.
				intent.setDataAndType(Uri.fromFile(f),
						"application/vnd.android.package-archive");
				ApplicationTool.getInstance().startActivity(intent);
			}
		}
	}

	public static boolean launchApp(Context context, String packageName) {
		boolean result = false;
		// Returns true only when a launch intent exists and the activity was started.
		if (!TextUtils.isEmpty(packageName)) {
			Intent tIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
			if (tIntent != null) {
				tIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(tIntent);
				result = true;
			}
		}
		return result;
	}
	
	public static boolean isApkReadable(String apkPath) {
		boolean result = false;
		if (!TextUtils.isEmpty(apkPath)) {
			File f = new File(apkPath);
			// An empty path gives false; otherwise the file must both exist and be readable.
			result = f.exists() && f.canRead();
		}
		return result;
	}
}
