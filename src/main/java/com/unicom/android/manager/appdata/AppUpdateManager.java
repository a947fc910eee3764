/*
 * Coordinates the app manager. It listens for package add, remove and replace broadcasts, and
 * loadAll starts the load chain through AppDataCache with AppUpdateData's listeners set. It keeps
 * the user and system lists that onPackageChanged edits before notifying its UpdateListeners. The
 * context saved by register is reused by unregister and reloadApps, so register has to be called
 * first. release clears both caches.
 */
package com.unicom.android.manager.appdata;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.unicom.android.actions.PrefKeys;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.log.Logger2;
import com.unicom.android.manager.ManagerUpdateObject;
import com.unicom.android.manager.managertool.AppInformation;

import java.util.ArrayList;

public class AppUpdateManager {
	private AppUpdateManager() {
	}

	private static AppUpdateManager instance;

	public static synchronized AppUpdateManager getInstance() {
		if (instance == null) {
			instance = new AppUpdateManager();
		}

		return instance;
	}

	/**
	 * Created with the field, so the same receiver object is registered and unregistered.
	 */
	private BroadcastReceiver receiver = new AppUpdateReceiver(this);

	public void register(Context context) {
		this.context = context;
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
		filter.addAction(Intent.ACTION_PACKAGE_ADDED);
		filter.addAction(Intent.ACTION_PACKAGE_REPLACED);

		// These package intents carry a package: URI, so the filter needs this scheme to match
		// them.
		filter.addDataScheme("package");
		context.registerReceiver(receiver, filter);
	}

	public void unregister() {
		context.unregisterReceiver(receiver);
	}

	public void loadAll(Context context) {
		Logger2.info(AppUpdateManager.class.getSimpleName(), "AppUpdateManager executeData start");
		// Listeners are installed on AppUpdateData before the apps are loaded.
		AppUpdateData.getInstance().setCountListener(
				new ProgressDispatcher(this));
		AppUpdateData.getInstance().setListener(
				new AppListDispatcher(this));
		AppDataCache.getInstance().loadApps(context, new AppListPersister(this, context));
	}

	public void release() {
		AppUpdateData.getInstance().reset();
		AppDataCache.getInstance().clear();
	}

	private Context context;
	ArrayList<UpdateListener> listeners;
	/**
	 * countListeners is created eagerly and listeners only on the first addListener; a null
	 * listener is ignored.
	 */
	ArrayList<UpdateCountListener> countListeners = new ArrayList<UpdateCountListener>();
	ArrayList userApps = new ArrayList();
	ArrayList sysApps = new ArrayList();
	int updateCount;

	public void addListener(UpdateListener listener) {
		if (listeners == null) {
			listeners = new ArrayList<UpdateListener>();
		}

		if (listener != null) {
			listeners.add(listener);
		}
	}

	public void removeListener(UpdateListener listener) {
		if (listener != null && listeners != null) {
			listeners.remove(listener);
		}
	}

	public int getUpdateCount() {
		// Reads the count last stored by AppUpdateData.finishProcessing or refreshTitleCount.
		return (Integer) PrefKeys.managerUpdateCount.get();
	}

	final void refreshTitleCount() {
		if (userApps != null && userApps.size() > 0) {
			// One less than the list size: with 4 entries in userApps the stored count is 3.
			updateCount = userApps.size() - 1;
		} else {
			updateCount = 0;
		}
		Logger2.info("AppUpdatemanager", "countTitleManager updatecount="
				+ updateCount);
		PrefKeys.managerUpdateCount.set(updateCount);

		ApplicationTool.getInstance().sendBroadcast(new Intent(
				"com.unicom.android.game.ACTION_BROADCAST_MANAGER_UPDATE_TITLE_CHANGE"));

		if (countListeners != null) {
			for (UpdateCountListener count : countListeners) {
				count.onCountChanged(updateCount);
			}
		}
	}

	final void reloadApps() {
		// Clearing first matters: loadApps would otherwise hand back the old lists, and the load
		// task only appends.
		AppDataCache.getInstance().clear();
		AppDataCache.getInstance().loadApps(context, new AppListUpdater(this));
	}

	/**
	 * pkgName is matched as "package:<name>". sysApps holds AppInformation and userApps holds
	 * ManagerUpdateObject; userApps stays empty until loadAll has run. The loops run backwards so
	 * a removal does not skip the next entry.
	 */
	public void onPackageChanged(String pkgName) {

		// 删除对应的
		int size = sysApps.size();
		for (int i = size - 1; i >= 0; i--) {
			AppInformation info = (AppInformation) sysApps.get(i);
			if (("package:" + info.getPackageName()).equals(pkgName)) {
				sysApps.remove(i);
			}
		}

		// Records whether an entry of type 1 was removed; only then is the count recomputed.
		boolean flag = false;
		size = userApps.size();
		for (int i = size - 1; i >= 0; i--) {
			ManagerUpdateObject info = (ManagerUpdateObject) userApps.get(i);

			if (info.type == 1 && ("package:" + info.updateModel.packageName).equals(pkgName)) {
				userApps.remove(i);
				flag = true;
			}
		}

		// 当删除了可更新中的应用时，触发计数
		if (flag) {
			refreshTitleCount();
		}

		// Listeners are notified after every call, even when nothing matched.
		if (listeners != null) {
			for (UpdateListener listener : listeners) {
				listener.onDataChanged(userApps, sysApps);
			}
		}

	}
}
