// Stand-in for the push core's app settings (loaded at run time by com.unicom.push.shell.ShellReflect).
package com.unicom.push.core.storage;

import android.content.Context;

import com.unicom.push.core.DataFactory;

import org.json.JSONObject;

public final class AppSetting {

	public static void updateAppSetting(Context context, JSONObject settingData) {
		DataFactory.prefs(context).edit().putString("app_setting", settingData.toString()).commit();
	}
}
