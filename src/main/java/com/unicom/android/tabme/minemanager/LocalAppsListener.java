/*
 * Receives installed apps from the app data cache. It appends user apps and then other apps to the
 * manager's shared list, and sends that list as the game-list request.
 */
package com.unicom.android.tabme.minemanager;

import com.unicom.android.manager.appdata.AppDataCallback;

import java.util.ArrayList;

class LocalAppsListener implements AppDataCallback{
	final MineGameManager manager;
	LocalAppsListener(MineGameManager manager){
		this.manager=manager;
	}

	@Override
	public void onLoaded(ArrayList otherApps, ArrayList userApps) {
		manager.appList.addAll(userApps);
		manager.appList.addAll(otherApps);
		manager.requestGameList(manager.appList);
	}

}
