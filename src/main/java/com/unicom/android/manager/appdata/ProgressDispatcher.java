package com.unicom.android.manager.appdata;

import com.unicom.android.actions.PrefKeys;

import java.util.Iterator;

class ProgressDispatcher implements UpdateCountListener {
	final AppUpdateManager manager;
	
	ProgressDispatcher(AppUpdateManager updateManager) {
		this.manager = updateManager;
	}

	@Override
	public void onCountChanged(int i) {
		// The count is stored and published to PrefKeys before any listener runs, so listeners
		// can read the new value from either place.
		manager.updateCount = i;
		PrefKeys.managerUpdateCount.setValue(Integer.valueOf(manager.updateCount));
		if (manager.countListeners != null) {
			UpdateCountListener updatecountlistener;
			for (Iterator iterator = manager.countListeners
					.iterator(); iterator.hasNext(); updatecountlistener
					.onCountChanged(i))
				updatecountlistener = (UpdateCountListener) iterator.next();

		}
	}
}
