package com.valronor.openvpnshell.download.log;

import android.util.Log;

/**
 * The download module's log.
 */
public class Logger {

	public static void writeLog(String tag, String msg) {
		Log.i(tag, msg);
	}
}
