package com.valronor.ordersdk.util;

import android.util.Log;

/**
 * The order module's log.
 */
public class LogUtil {

	private static final String TAG = "ordersdk";

	public static void debug(String msg) {
		Log.d(TAG, msg);
	}

	public static void error(String msg) {
		Log.e(TAG, msg);
	}
}
