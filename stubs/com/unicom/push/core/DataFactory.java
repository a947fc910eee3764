// Stand-in for the push core (loaded at run time by com.unicom.push.shell.ShellReflect): the data
// the apps that use the push shell share. Kept in the app's preferences.
package com.unicom.push.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class DataFactory {

	public static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("unipush_core", Context.MODE_PRIVATE);
	}

	public static int getSDKVersion() {
		return 1;
	}

	public static String getCurrentAppKey(Context context) {
		return context.getPackageName();
	}

	public static String getUserId(Context context) {
		String userId = prefs(context).getString("user_id", null);
		if (userId == null) {
			userId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
			prefs(context).edit().putString("user_id", userId).commit();
		}
		return userId;
	}

	/** The data the apps share: the user id. */
	public static JSONObject getAllSyncData(Context context) throws JSONException {
		return new JSONObject().put("user_id", getUserId(context));
	}

	public static void setAllSyncData(Context context, JSONObject data) {
		prefs(context).edit().putString("user_id", data.optString("user_id", getUserId(context))).commit();
	}
}
