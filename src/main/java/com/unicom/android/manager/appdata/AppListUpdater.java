/*
 * Rebuilds the manager's sysApps list from the loaded userapps list, leaving out one package, then
 * notifies every registered UpdateListener with the manager's stored userApps and the rebuilt
 * sysApps.
 */
package com.unicom.android.manager.appdata;

import com.unicom.android.manager.managertool.AppInformation;

import java.util.ArrayList;
import java.util.Iterator;

class AppListUpdater implements AppDataCallback {
	final AppUpdateManager manager;
	
	AppListUpdater(AppUpdateManager updateManager) {
		this.manager = updateManager;
	}

	@Override
	public void onLoaded(ArrayList userapps, ArrayList sysapps) {
		// Clearing first means a null userapps leaves sysApps empty rather than holding the
		// previous entries.
		manager.sysApps.clear();
		// 过滤掉 com.unicom.android.game
		if (userapps != null) {
			for (int i = 0; i < userapps.size(); i++) {
				AppInformation appInformation = (AppInformation) userapps
						.get(i);
				if (appInformation.getPackageName().equals(
						"com.unicom.android.game")) {

				} else {
					manager.sysApps.add(appInformation);
				}
			}
		}
		// Listeners get manager.userApps, not the userapps argument, so they see whichever list
		// was last stored there.
		if (manager.listeners != null) {
			Iterator iterator;
			for (iterator = manager.listeners.iterator(); iterator.hasNext(); ((UpdateListener) iterator
					.next()).onDataChanged(manager.userApps,
					manager.sysApps))
				;
		}
	}
}
