/*
 * Sends log text to a server on a background thread and falls back to storing it locally.
 * RequestLog posts the text through the LogSocket singleton up to three times, treating a
 * case-insensitive "SUCCESS" reply as delivered. It appends the text to a local file through
 * LogUtils only when no attempt succeeds. outlineMsg re-sends stored text and deletes the named
 * file once the server answers SUCCESS. isNetWorkAvaible reports whether an active network exists.
 */
package com.valronor.openvpnshell.download.log;

import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Log;

import org.json.JSONObject;

public class LogNet {

	private static LogNet instance;
	private static Parameters parameters;

	public static final String URLSTR = "http://logs.example/log-app/sendLog";
	public static final String publicURL = "http://203.0.113.12:8060/logserver/traffic/forward";

	private LogNet() {

	}

	public static LogNet getInstance() {
		if (instance == null) {
			instance = new LogNet();
		}
		return instance;
	}

	/**
	 * Returns the "success" field of a JSON reply, or "false" when the text is not JSON or lacks
	 * that field.
	 */
	private String getUpdateResult(String str) {
		String result = "false";
		try {
			JSONObject jsonobj = new JSONObject(str);
			result = jsonobj.getString("success");
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}
	
	public static boolean isNetWorkAvaible(Context context) {
		ConnectivityManager netManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Reports false when there is no active network, otherwise that network's availability
		// flag.
		return netManager.getActiveNetworkInfo() != null ? netManager
				.getActiveNetworkInfo().isAvailable() : false;
	}

	public interface LogResult {

		public void onComplete(boolean success);

	}

	public void RequestLog(final String url, final String str, final String fileName) {
		try {
			new Thread() {
				@Override
				public void run() {
					// up to three attempts; if all fail, the log is kept locally
					if(!LogSocket.getInstance().updateNewLog(url, str).toUpperCase().equals("SUCCESS")){
						if(!LogSocket.getInstance().updateNewLog(url, str).toUpperCase().equals("SUCCESS")){
							if(!LogSocket.getInstance().updateNewLog(url, str).toUpperCase().equals("SUCCESS")){
								// Reached only after the third non-SUCCESS reply; a failed post
								// returns an empty string, which also counts as failure here.
								LogUtils.appendLine(str, "xyf", fileName);
							}
						}
					}
				}
			}.start();
		} catch (Exception e) {
			// Covers failures in creating or starting the worker thread by storing the text
			// locally instead.
			LogUtils.appendLine(str, "xyf", fileName);
		}
	}
	
	public void outlineMsg(final String url, final String msg, final String fileName){
		try {
			new Thread(){
				@Override
				public void run() {
					Log.v("xyf", "begin");
					String result = LogSocket.getInstance().updateNewLog(url, msg);
					Log.v("xyf", result);
					// Only a SUCCESS reply removes the file, so a failed re-send leaves it in
					// place.
					if (result.toUpperCase().equals("SUCCESS")) {
						LogUtils.deleteFileWithTotalPath(fileName);
					}
				}
			}.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
