package com.valronor.openvpnshell.bwlistdemo.utils;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Small text files in the app's private storage, by name.
 */
public class FileOperation {

	public static void save(Context context, String name, String content) throws IOException {
		FileOutputStream out = context.openFileOutput(name, Context.MODE_PRIVATE);
		try {
			out.write(content.getBytes("UTF-8"));
		} finally {
			out.close();
		}
	}

	/** The file's text; throws if there is no such file. */
	public static String read(Context context, String name) throws IOException {
		FileInputStream in = context.openFileInput(name);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
			return out.toString("UTF-8");
		} finally {
			in.close();
		}
	}

	/**
	 * Adds the entries of the JSON array jsonArray to the array stored under name, or stores it
	 * when there is none yet.
	 */
	public static void appendAndSave(Context context, String name, String jsonArray)
			throws IOException, JSONException {
		JSONArray all;
		try {
			all = new JSONArray(read(context, name));
		} catch (Exception e) {
			all = new JSONArray();
		}
		JSONArray added = new JSONArray(jsonArray);
		for (int i = 0; i < added.length(); i++) {
			all.put(added.get(i));
		}
		save(context, name, all.toString());
	}
}
