/*
 * Broadcast receiver tied to the shared AppUpdateManager that turns package intents into manager
 * calls. A removal passes the intent's data string to onPackageChanged, an install triggers
 * reloadApps, and a replacement triggers refreshTitleCount. A null, empty or other action does
 * nothing.
 */
package com.unicom.android.manager.appdata;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.unicom.android.log.Logger2;

class AppUpdateReceiver extends BroadcastReceiver {
	final AppUpdateManager manager;
	
	AppUpdateReceiver(AppUpdateManager updateManager) {
		this.manager = updateManager;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (!TextUtils.isEmpty(action)) {
			if (action.equals("android.intent.action.PACKAGE_REMOVED")) {// 移除
				Log.d("AppUpdateManager", "移除");
				// getDataString returns the whole data URI, of the form package:name for package
				// broadcasts, so the manager receives the scheme prefix along with the package
				// name.
				String packageName = intent.getDataString().trim();
                Logger2.debug("unistall"," packageName "+packageName);
				manager.onPackageChanged(packageName);
			} else if (action.equals("android.intent.action.PACKAGE_ADDED")) {// 添加
				Log.d("AppUpdateManager", "添加");
				manager.reloadApps();
			} else if (action.equals("android.intent.action.PACKAGE_REPLACED")) { // 更新
				Log.d("AppUpdateManager", "更新");
				manager.refreshTitleCount();
			}
		}
	}

}
