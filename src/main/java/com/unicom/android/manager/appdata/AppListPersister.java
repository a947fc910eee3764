/*
 * Callback that hands freshly loaded user and system app lists, together with the stored Context,
 * to the AppUpdateData singleton's startUpdate.
 */
package com.unicom.android.manager.appdata;

import android.content.Context;

import java.util.ArrayList;

class AppListPersister implements AppDataCallback {
	private final Context context;
	final AppUpdateManager manager;
	
	AppListPersister(AppUpdateManager updateManager, Context context) {
		this.manager = updateManager;
		this.context = context;
	}

	@Override
	public void onLoaded(ArrayList s, ArrayList s1) {

		AppUpdateData.getInstance().startUpdate(context, s, s1);
		
	}

}
