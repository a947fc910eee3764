// Stand-in for the push core's app registry (loaded at run time by com.unicom.push.shell.ShellReflect):
// the apps that use the push shell announce themselves; the one with the smallest app key runs the
// push service.
package com.unicom.push.core.storage;

import android.content.Context;
import android.content.pm.PackageManager;

import com.unicom.push.core.DataFactory;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppStorage {

	private final Context context;

	public AppStorage(Context context) {
		this.context = context;
	}

	public static JSONObject getCurrentAppInfo(Context context, boolean withAlias) {
		JSONObject info = new JSONObject();
		try {
			info.put("appkey", DataFactory.getCurrentAppKey(context));
			info.put("company", "unicom");
			info.put("sdk", DataFactory.getSDKVersion());
			if (withAlias) {
				info.put("alias", context.getApplicationInfo().loadLabel(context.getPackageManager()));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return info;
	}

	private static JSONObject apps(Context context) {
		try {
			return new JSONObject(DataFactory.prefs(context).getString("apps", "{}"));
		} catch (JSONException e) {
			return new JSONObject();
		}
	}

	public void addAppInfo(Context context, JSONObject appInfo) throws JSONException {
		if (appInfo != null) {
			JSONObject apps = apps(context);
			apps.put(appInfo.getString("appkey"), appInfo);
			DataFactory.prefs(context).edit().putString("apps", apps.toString()).commit();
		}
	}

	public JSONArray summary(Context context) throws JSONException {
		JSONArray summary = new JSONArray();
		JSONObject apps = apps(context);
		for (Iterator<String> keys = apps.keys(); keys.hasNext();) {
			summary.put(apps.getJSONObject(keys.next()));
		}
		return summary;
	}

	public boolean hasGotPriority() {
		String self = DataFactory.getCurrentAppKey(context);
		for (Iterator<String> keys = apps(context).keys(); keys.hasNext();) {
			if (keys.next().compareTo(self) < 0) {
				return false;
			}
		}
		return true;
	}

	/** Every app runs the core built into it. */
	public boolean needSyncCoreLib() {
		return false;
	}

	/** True once after the app's version changed. */
	public boolean isUpdated() {
		int version = 0;
		try {
			version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		int saved = DataFactory.prefs(context).getInt("app_version", version);
		DataFactory.prefs(context).edit().putInt("app_version", version).commit();
		return saved != version;
	}

	public void resetAppStorage(Context context) {
		DataFactory.prefs(context).edit().remove("apps").commit();
	}
}
