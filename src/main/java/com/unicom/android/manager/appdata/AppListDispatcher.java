/*
 * Receives new user and system app lists, stores them on the shared AppUpdateManager, then passes
 * the same two lists to each UpdateListener registered there.
 */
package com.unicom.android.manager.appdata;

import java.util.ArrayList;
import java.util.Iterator;

class AppListDispatcher implements UpdateListener {
	final AppUpdateManager manager;

	AppListDispatcher(AppUpdateManager updateManager) {
		this.manager = updateManager;
	}

	@Override
	public void onDataChanged(ArrayList s, ArrayList s1) {
		manager.userApps = s;
		manager.sysApps = s1;
		if (manager.listeners != null) {
			// Looping over a copy lets a listener register or unregister during its callback
			// without changing the list being iterated.
			ArrayList onDataChanged = new ArrayList();
			onDataChanged.addAll(manager.listeners);
			Iterator iterator;
			for (iterator = onDataChanged.iterator(); iterator.hasNext(); ((UpdateListener) iterator
					.next()).onDataChanged(s, s1))
				;
		}
	}
}
