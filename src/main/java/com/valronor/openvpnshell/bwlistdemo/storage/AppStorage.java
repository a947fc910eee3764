package com.valronor.openvpnshell.bwlistdemo.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.valronor.openvpnshell.bwlistdemo.utils.FileOperation;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;

/**
 * The white/black list data by key: type 1 keeps it in a private file of that name, type 0 in
 * shared preferences.
 */
public class AppStorage {

	private static AppStorage instance;
	private final Context context;
	private final SharedPreferences preferences;

	private AppStorage(Context context) {
		this.context = context.getApplicationContext();
		preferences = this.context.getSharedPreferences("bwl_storage", Context.MODE_PRIVATE);
	}

	public static synchronized AppStorage getInstance(Context context) {
		if (instance == null) {
			instance = new AppStorage(context);
		}
		return instance;
	}

	public String getString(String key) {
		return preferences.getString(key, "");
	}

	public boolean isFileExisted(String key) {
		return new File(context.getFilesDir(), key).exists();
	}

	/** The stored array, or an empty one when nothing (valid) is stored. */
	public JSONArray getJsonArray(String key, int type) {
		try {
			String text = type == 1 ? FileOperation.read(context, key) : getString(key);
			return new JSONArray(text);
		} catch (Exception e) {
			return new JSONArray();
		}
	}

	/** The stored object, or an empty one when nothing (valid) is stored. */
	public JSONObject getJsonObject(String key, int type) {
		try {
			return new JSONObject(type == 1 ? FileOperation.read(context, key) : getString(key));
		} catch (Exception e) {
			return new JSONObject();
		}
	}

	public void putJsonArray(String key, JSONArray jsonArray, int type) {
		put(key, jsonArray.toString(), type);
	}

	/** Adds the object to the end of the array stored under key. */
	public void putJsonObject(String key, JSONObject jsonObject, int type) {
		JSONArray array = getJsonArray(key, type);
		array.put(jsonObject);
		putJsonArray(key, array, type);
	}

	private void put(String key, String text, int type) {
		if (type == 1) {
			try {
				FileOperation.save(context, key, text);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			preferences.edit().putString(key, text).commit();
		}
	}
}
