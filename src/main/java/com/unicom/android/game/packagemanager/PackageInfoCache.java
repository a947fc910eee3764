/*
 * Caches installed-package details keyed by package name, filling each entry lazily from the
 * PackageManager on its first lookup. Pending updates are kept in updates, newest first; each one
 * is mirrored into the download queue, and the list is reflected in a system notification. The
 * constructor registers a package-change listener and starts a background load task, with status
 * set to FAILURE until startLoading sets LOADING. startLoading sends the selected packages to the
 * network client. Filter callbacks registered through addCallback receive the current status and
 * any error from notifyError.
 */
package com.unicom.android.game.packagemanager;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.android.volley.VolleyError;
import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.download.Download;
import com.unicom.android.game.download.Download;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import unnamed.ApiClient;
import unnamed.AppInfo;
import unnamed.DownloadInfo;
import unnamed.DownloadQueue;
import unnamed.PackageEntry;
import unnamed.DownloadProgress;
import unnamed.FailureCallback;
import unnamed.FilterCallback;
import unnamed.FilterResultCallback;
import unnamed.ListenerList;
import unnamed.LocalGameLoadTask;
import unnamed.PackageChangeListener;
import unnamed.PackageObserver;

/**
 * 包信息缓存类。包含了以{@link String} 类型包名为键值的 {@link HashMap}对象。
 * 
 */
public final class PackageInfoCache {
	/**
	 * Holds only packages found installed; an absent name yields null from get.
	 */
	public final Map<String, PackageEntry> packages;
	public final HashSet<PackageObserver> observers;
	private final HashSet<FilterCallback> callbacks;
	/**
	 * Entries loaded with addToSelected true, in load order; startLoading sends exactly these.
	 */
	public final List<PackageEntry> selectedPackages;
	/**
	 * Index 0 is the newest update, and its app name is the one shown in the notification.
	 */
	public final List<DownloadInfo> updates;
	public final PackageManager packageManager;
	private DownloadQueue downloadManager;
	public final ApiClient apiClient;
	public FilterStatus status;
	public boolean ready;

	public enum FilterStatus {
		FAILURE, LOADING, SUCCESS;
	}

	public PackageInfoCache(PackageManager packageManager, ListenerList listenerList,
			DownloadQueue downloadManager, ApiClient apiClient) {
		this.packageManager = packageManager;
		this.downloadManager = downloadManager;
		this.apiClient = apiClient;
		this.packages = new HashMap<String, PackageEntry>();
		this.observers = new HashSet<PackageObserver>();
		this.callbacks = new HashSet<FilterCallback>();
		this.selectedPackages = new ArrayList<PackageEntry>();
		this.updates = new ArrayList<DownloadInfo>();

		listenerList.addListener(new PackageChangeListener(this));

		LocalGameLoadTask loadTask = new LocalGameLoadTask(this);
		// Status is set before the load task starts, so a task that reads it sees FAILURE and not
		// null.
		status = FilterStatus.FAILURE;
		loadTask.execute(new Void[0]);
	}

	/**
	 * Loads the entry if it is not cached, then returns -1 when the package is still absent, that
	 * is, not installed.
	 */
	public final int getVersionCode(String packageName) {
		loadPackage(packageName, false);
		return (packages.get(packageName) != null) ? packages.get(packageName).versionCode : -1;
	}

	public final String getVersionName(String packageName) {
		loadPackage(packageName, false);
		// An uninstalled package gives an empty string rather than null.
		return (packages.get(packageName) != null) ? packages.get(packageName).versionName : "";
	}

	public static void snapshotObservers(PackageInfoCache cache) {
		cache.observers.toArray(new PackageObserver[cache.observers.size()]);
	}

	/**
	 * With one or more updates, posts the count and the newest app name; with none, cancels the
	 * notification whose id is the hash of this app's package name.
	 */
	public final void refreshBadge() {
		if (updates.size() > 0) {
			UnicomApp.getInstance().getNotificationHelper().notifyUpdatesAvailable(updates.size(), updates.get(0).appName);
		} else {
			UnicomApp.getInstance().getNotificationHelper().cancelNotification(UnicomApp.getInstance().getPackageName().hashCode());
		}
	}

	/**
	 * Does nothing when app is null. The update starts with zero progress against app.apkSize and
	 * in UPDATE state, and the queue's entry for that package is removed before the update is
	 * inserted.
	 */
	public final void addUpdate(PackageEntry packageInfo, AppInfo app) {
		if (app != null) {
			DownloadInfo update = new DownloadInfo(
					app.productId, app.iconUrl, "",
					app.appName,
					packageInfo.packageName, 0,
					packageInfo.versionName, app.versionName,
					new DownloadProgress(0L, app.apkSize, 0L),
					Download.DownloadState.UPDATE.ordinal(),
					Download.DownloadType.UPDATE);

			updates.add(0, update);
			downloadManager.removePackage(packageInfo.packageName);
			downloadManager.insertDownload(update);
		}
	}

	public final void addCallback(FilterCallback callback) {
		callbacks.add(callback);
	}

	public final void removeCallback(FilterCallback callback) {
		callbacks.remove(callback);
	}

	/**
	 * Iterates over an array copy, so a callback may add or remove callbacks during dispatch
	 * without a ConcurrentModificationException.
	 */
	public final void notifyError(VolleyError err) {
		FilterCallback[] fcs = callbacks.toArray(
				new FilterCallback[callbacks.size()]);
		for (FilterCallback callback : fcs) {
			callback.onFilterResult(status, err);
		}
	}

	/**
	 * Removes only the first entry matching packageName. The break right after the removal stops
	 * the loop before the list iterator can see the change and throw.
	 */
	public final void removeUpdate(String packageName) {
		boolean removed = false;
		for (DownloadInfo downloadItem : updates) {
			if (packageName.equals(downloadItem.packageName)) {
				removed = updates.remove(downloadItem);
				break;
			}
		}

		// Badge count and notification are refreshed only when an entry was really removed.
		if (removed) {
			UnicomApp.getInstance().setManageBadgeCount(updates.size());
			if (updates.size() > 0) {
				UnicomApp.getInstance().getNotificationHelper().notifyUpdatesAvailable(updates.size(), updates.get(0).appName);
			} else {
				UnicomApp.getInstance().getNotificationHelper().cancelNotification(UnicomApp.getInstance().getPackageName().hashCode());
			}
		}

	}

	/**
	 * Names already cached are skipped, so a repeat call, even with addToSelected true, never adds
	 * the same entry to selectedPackages twice.
	 */
	public final void loadPackage(String packageName, boolean addToSelected) {
		if (this.packages.get(packageName) == null) {
			PackageInfo packageInfo = null;
			try {
				packageInfo = packageManager.getPackageInfo(packageName, 0);
				int versionCode = packageInfo.versionCode;
				String versionName = packageInfo.versionName;
				String appName = packageInfo.applicationInfo
						.loadLabel(packageManager).toString();
				// Size is the APK length in bytes at sourceDir; launchable is true when the
				// package has a launch intent.
				long size = new File(packageInfo.applicationInfo.sourceDir)
						.length();
				boolean launchable = (packageManager
						.getLaunchIntentForPackage(packageName) != null);
				PackageEntry gameItem = new PackageEntry(appName, packageName, versionCode, versionName, size, launchable);
				this.packages.put(packageName, gameItem);
				if (addToSelected) {
					this.selectedPackages.add(gameItem);
				}
			} catch (PackageManager.NameNotFoundException e) {
				// package not installed
			}
		}
	}

	public final boolean isInstalled(String packageName) {
		return getVersionCode(packageName) != -1;
	}

	/**
	 * Builds "name|versionCode" pairs joined by commas; for example packages a (version 3) and b
	 * (version 7) give "a|3,b|7", and an empty selection gives "". Results come back through
	 * FilterResultCallback or FailureCallback.
	 */
	public final void startLoading() {
		status = FilterStatus.LOADING;

		StringBuilder builder = new StringBuilder();
		List<PackageEntry> snapshot = this.selectedPackages;
		int count = snapshot.size();
		for (int i = 0; i < count; i++) {
			PackageEntry p = snapshot.get(i);
			builder.append(p.packageName).append("|").append(p.versionCode);
			// Leaves no trailing comma after the last pair.
			if (i != count - 1) {
				builder.append(",");
			}
		}
		String appString = builder.toString();
		UnicomApp.getInstance().getNetworkClient().requestSearchSuggestions(appString, new FilterResultCallback(this), new FailureCallback(this));

	}
}
