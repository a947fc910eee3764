/*
 * Binds one GameInfo to package events. When its package is added, the state becomes INSTALLED;
 * when it is uninstalled and not replaced, the state becomes -1. The callback receives the new
 * state each time.
 */
package com.unicom.android.packagemanager;

import com.unicom.android.download.DownloadListener4;
import com.unicom.android.download.DownloadStatus;
import com.unicom.android.model.GameInfo;

public class InstallStatusListener implements PackageChangeListener {
	private GameInfo task;
	private DownloadListener4 callback;

	public InstallStatusListener(GameInfo task, DownloadListener4 callback) {
		this.task = task;
		this.callback = callback;
	}

	@Override
	public void onPackageAdded(String pkgName) {
		// pkgName is never null when the call comes from PackageEventDispatcher, which drops
		// intents without a package name.
		if (pkgName.equals(task.packageName)) {
			task.downloadState = DownloadStatus.INSTALLED.ordinal();
			callback.onStatusChanged(task.downloadState);
		}
	}

	@Override
	public void onPackageRemoved(String pkgName, boolean isUpdate) {
		// 覆盖安装时也会收到卸载消息
		if (!isUpdate && pkgName.equals(task.packageName)) {
			task.downloadState = -1;
			callback.onStatusChanged(task.downloadState);
		}
	}
}
