// Stand-in for the push core (loaded at run time by com.unicom.push.shell.ShellReflect): the data
// the apps that use the push shell share. Kept in the app's preferences.
package com.unicom.push.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class DataFactory {

	private static final String EXT = "ext_";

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

	public static void setChannelId(Context context, String channelId) {
		prefs(context).edit().putString("channel_id", channelId).commit();
	}

	public static void addExtInfo(Context context, String key, String value) {
		prefs(context).edit().putString(EXT + key, value).commit();
	}

	public static void removeExtInfo(Context context, String key) {
		prefs(context).edit().remove(EXT + key).commit();
	}

	public static void clearExtInfo(Context context) {
		SharedPreferences.Editor editor = prefs(context).edit();
		for (String key : prefs(context).getAll().keySet()) {
			if (key.startsWith(EXT)) {
				editor.remove(key);
			}
		}
		editor.commit();
	}

	/** User id, channel and ext infos, to hand to the push service. */
	public static JSONObject getAllSyncData(Context context) {
		getUserId(context);
		JSONObject data = new JSONObject();
		try {
			for (Map.Entry<String, ?> entry : prefs(context).getAll().entrySet()) {
				if (entry.getValue() instanceof String) {
					data.put(entry.getKey(), entry.getValue());
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return data;
	}

	public static void setAllSyncData(Context context, JSONObject data) {
		SharedPreferences.Editor editor = prefs(context).edit();
		for (java.util.Iterator<String> keys = data.keys(); keys.hasNext();) {
			String key = keys.next();
			editor.putString(key, data.optString(key));
		}
		editor.commit();
	}
}
