/*
 * Process-wide store of the installed user and system app lists. loadApps hands the stored lists
 * straight to the callback when either one is non-empty. Otherwise it starts an AppDataLoadTask
 * that fills them in the background and calls back. clear empties both, so the next loadApps
 * reloads.
 */
package com.unicom.android.manager.appdata;

import android.content.Context;

import com.unicom.android.log.Logger2;

import java.util.ArrayList;

public class AppDataCache {
	ArrayList mListSys = new ArrayList();
	ArrayList mListUser = new ArrayList();

	private AppDataCache() {

	}

	private static AppDataCache instance;

	public static synchronized AppDataCache getInstance() {
		if (instance == null) {
			instance = new AppDataCache();
		}

		return instance;
	}

	// 加载应用列表，用于检查更新，卸载本地应用列表
	public synchronized void loadApps(Context context, AppDataCallback call) {
		Logger2.info(AppUpdateManager.class.getSimpleName(),
				"AppDataLoaderCache mListUser.size=" + (mListUser == null ? "null" : mListUser.size()+""));
		Logger2.info(AppUpdateManager.class.getSimpleName(),
				"AppDataLoaderCache mListSys.size=" + (mListSys == null ? "null" : mListSys.size() +""));
		// With a null callback a new task is started even if the lists are already filled.
		if(((mListUser!=null && mListUser.size()>0) || (mListSys!=null && mListSys.size()>0)) && call != null){
			call.onLoaded(mListUser, mListSys);
		}else{
			new AppDataLoadTask(this, context, call).execute();
		}
	}

	/**
	 * 清除应用列表数据
	 */
	public void clear() {
		if(mListSys!=null){
			mListSys.clear();
		}
		
		if(mListUser!=null){
			mListUser.clear();
		}
	}
}
