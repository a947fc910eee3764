/*
 * Reads and writes AppInfo records as JSON through AppStorage, passing 1 as the storage type on
 * every JSON call, and turns installed ApplicationInfo entries into AppInfo. The app_info array is
 * the main store: callers list it, collect the package names whose 3G flag is set, and toggle one
 * app's flag. A toggle first counts the enabled NORMAL_APPLIST entries against the limit from
 * SharePF and refuses with a Toast once that limit is reached. Each update reads the whole array,
 * changes it and writes it back. One shared instance holds the Context from the first getInstance
 * call.
 */
package com.valronor.openvpnshell.bwlistdemo.mode;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;
import android.widget.Toast;

import com.valronor.openvpnshell.bwlistdemo.storage.AppStorage;
import com.valronor.openvpnshell.tool.SharePF;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ModeHelper {
	private static ModeHelper modeHelper;

	private Context mContext;

	private ModeHelper(Context context) {
		mContext = context;
	}

	/**
	 * Later calls ignore their context argument, because the first one is kept for the life of the
	 * process; synchronized stops two threads from each creating an instance.
	 */
	public synchronized static ModeHelper getInstance(Context context) {
		if (modeHelper == null) {
			modeHelper = new ModeHelper(context);
		}
		return modeHelper;
	}

	/**
	 * An entry whose fields fail to parse is still added, partly filled, because
	 * jsonObject2AppInfo catches its own error. Only an element that is not an object stops the
	 * loop, and the entries before it are kept.
	 */
	private List<AppInfo> jsonArray2AppinfoList(JSONArray jsonArray) {
		List<AppInfo> appInfoList = new ArrayList<AppInfo>();
		try {
			for (int i = 0; i < jsonArray.length(); i++) {
				AppInfo appInfo = new AppInfo();
				appInfo.jsonObject2AppInfo(jsonArray.getJSONObject(i));
				appInfoList.add(appInfo);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return appInfoList;
	}

	/**
	 * Returns null when pos lies outside the stored array or its element is not a JSON object, and
	 * also when that element's fields fail to parse.
	 */
	public AppInfo getAppInfoJsonArraySP(String key, int pos) {
		AppInfo appInfo = null;
		JSONArray jsonArray = null;
		appInfo = new AppInfo();
		try {
			jsonArray = AppStorage.getInstance(mContext).getJsonArray(
					AppInfo.APP_INFO, 1);
			appInfo = appInfo.jsonObject2AppInfo(jsonArray.getJSONObject(pos));
		} catch (JSONException e) {
			e.printStackTrace();
			appInfo = null;
		}

		return appInfo;
	}

	/**
	 * The AppInfo is returned even if parsing fails, because the result of jsonObject2AppInfo is
	 * not checked here.
	 */
	public AppInfo getAppInfoJsonObjectSP(String key) {
		AppInfo appInfo = null;
		appInfo = new AppInfo();
		appInfo.jsonObject2AppInfo(AppStorage.getInstance(mContext)
				.getJsonObject(key, 1));
		return appInfo;
	}

	public List<AppInfo> getAppInfosJsonArraySP(String key) {
		List<AppInfo> list = new ArrayList<AppInfo>();
		list = jsonArray2AppinfoList(AppStorage.getInstance(mContext)
				.getJsonArray(key, 1));
		return list;
	}

	/**
	 * Each app's traffic is read through its uid at call time, so the list is a snapshot.
	 */
	public List<AppInfo> getAppInfosList(List<ApplicationInfo> applicationInfos) {
		List<AppInfo> appInfoLis = new ArrayList<AppInfo>();
		for (int i = 0; i < applicationInfos.size(); i++) {
			AppInfo appInfo = new AppInfo();
			ApplicationInfo applicationInfo = applicationInfos.get(i);
			appInfo.application2AppInfo(mContext,applicationInfo);
			appInfoLis.add(appInfo);
		}

		return appInfoLis;
	}

	/**
	 * The try sits inside the loop, so an entry that lacks the 3G flag or the package name is
	 * skipped and the loop goes on with the next one.
	 */
	public List<String> getPackageFromSavedAppInfo(String key) {
		List<String> pkgNameList = new ArrayList<String>();
		JSONArray jsonArray = AppStorage.getInstance(mContext).getJsonArray(
				key, 1);
		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject jsonObject;
			try {
				jsonObject = jsonArray.getJSONObject(i);
				if (jsonObject.getBoolean(AppInfo.KEY_3GENABLED)) {
					pkgNameList.add(jsonObject.getString(AppInfo.KEY_PKGNAME));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

		return pkgNameList;
	}
	
	/**
	 * Works like getPackageFromSavedAppInfo with the key fixed to APP_INFO, and also logs each
	 * package it adds.
	 */
	public List<String> getPackageFromSavedAppInfoByAppInfo() {
		List<String> pkgNameList = new ArrayList<String>();
		JSONArray jsonArray = AppStorage.getInstance(mContext).getJsonArray(
				AppInfo.APP_INFO, 1);
		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject jsonObject;
			try {
				jsonObject = jsonArray.getJSONObject(i);
				if (jsonObject.getBoolean(AppInfo.KEY_3GENABLED)) {
					Log.e("ModeHelper add_app_pkg",jsonObject.getString(AppInfo.KEY_PKGNAME));
					pkgNameList.add(jsonObject.getString(AppInfo.KEY_PKGNAME));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

		return pkgNameList;
	}

	/**
	 * Type 0 checks for a non-empty string value under key, type 1 checks for a stored file, and
	 * any other type returns false.
	 */
	public boolean isexsited(String key, int type) {
		if (type == 0
				&& !AppStorage.getInstance(mContext).getString(key).equals("")) {
			return true;
		} else if (type == 1
				&& AppStorage.getInstance(mContext).isFileExisted(key))
			return true;
		else
			return false;
	}

	/**
	 * Overwrites the element at index, or grows the array when index is past its end (JSONArray
	 * pads the gap with nulls), then rewrites the whole array; errors are printed and swallowed.
	 */
	public void saveAppInfoJsonArraySP(String key, int index, AppInfo appInfo) {
		try {
			AppStorage appStorage = AppStorage.getInstance(mContext);
			JSONArray jsonArray = appStorage.getJsonArray(key,
					1);
			jsonArray.put(index, appInfo.appInfo2JsonObject());
			appStorage.putJsonArray(key, jsonArray, 1);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * Appends rather than replaces, so calling this twice with the same app stores it twice.
	 */
	public void saveAppInfoJsonArraySP(String key, AppInfo appInfo) {
		AppStorage appStorage = AppStorage.getInstance(mContext);
		JSONArray jsonArray = appStorage.getJsonArray(key,
				1);
	
		jsonArray.put( appInfo.appInfo2JsonObject());
		appStorage.putJsonArray(key, jsonArray, 1);

	}
	
	//修改app_info文件中某一项的3G状态,选中数量已达上限时返回true
	public boolean saveAppInfoJsonArraySP(String pkgname, boolean isChecked) {
		try {
			JSONArray jsonArray;
			jsonArray = AppStorage.getInstance(mContext).getJsonArray(
					AppInfo.APP_INFO, 1);
			// Counts only enabled entries of type NORMAL_APPLIST, so entries of other list types
			// do not use up the limit.
			int raw = 0;
			AppInfo appInfo;
			for (int i = 0; i < jsonArray.length(); i++) {
	
				appInfo = new AppInfo();
				JSONObject jsonObj = jsonArray.getJSONObject(i);
				appInfo.jsonObject2AppInfo(jsonObj);
				if (appInfo.getListDataType() == AppInfo.NORMAL_APPLIST) {
					if (appInfo.isThreeGEnabled()) {
						raw++;
					}
				}
			}
			SharePF sharePF = new SharePF(mContext);
			// With a limit of 5 and 5 already enabled, checking a sixth app shows the Toast,
			// returns true and saves nothing. Unchecking is never blocked.
			if (isChecked && raw >= sharePF.getTotalCount()) {
				Toast.makeText(mContext, "选中的应用超过" + sharePF.getTotalCount()+ "个,本次操作无法完成", Toast.LENGTH_SHORT).show();
				return true;
			} else {
				// Only the first entry with a matching package changes, and the write goes through
				// the index overload, which reads the array again and rewrites all of it.
				for (int i = 0; i < jsonArray.length(); i++) {
	
					appInfo = new AppInfo();
					JSONObject jsonObj = jsonArray.getJSONObject(i);
					appInfo.jsonObject2AppInfo(jsonObj);
					if (appInfo.getPkgName().equals(pkgname)) {
						appInfo.setThreeGEnabled(isChecked);
						saveAppInfoJsonArraySP(AppInfo.APP_INFO, i, appInfo);
						break;
					}
	
				}
			}
			// false covers both a successful save and the case where no entry has the package.
			return false;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Any failure while reading or saving also returns false.
		return false;
	}

	public void saveAppInfoJsonObjectSP(String key, AppInfo appInfo) {
		AppStorage.getInstance(mContext).putJsonObject(key,
				appInfo.appInfo2JsonObject(), 1);
	}

	/**
	 * Replaces whatever array was stored under key with exactly this list, in list order.
	 */
	public void saveAppInfosJsonArraySP(String key, List<AppInfo> appInfoList) {
		JSONArray jsonArray = new JSONArray();
		for (int i = 0; i < appInfoList.size(); i++) {
			jsonArray.put(appInfoList.get(i).appInfo2JsonObject());
		}
		AppStorage.getInstance(mContext).putJsonArray(key, jsonArray,
				1);
	}

}
