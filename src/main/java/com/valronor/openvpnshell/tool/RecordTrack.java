package com.valronor.openvpnshell.tool;

import android.util.Log;

/**
 * The shell's trace log.
 */
public class RecordTrack {

	private static final String TAG = "RecordTrack";

	public static void d(String msg) {
		Log.d(TAG, msg);
	}
}
