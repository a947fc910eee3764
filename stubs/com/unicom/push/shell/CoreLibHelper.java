// Stand-in for the push shell's core-library helper, which fetched, checked, shared and rolled back
// the push core dex. No core dex can be had: the stand-in core (stubs/com/unicom/push/core,
// stubs/com/unicom/android/msg/protocol) is built into the app, so the shell loads it with the app's own
// class loader.
package com.unicom.push.shell;

import android.content.Context;

import com.unicom.push.shell.utils.MsgLogger;

import java.io.File;

final class CoreLibHelper {

	private static final String TAG = CoreLibHelper.class.getName();

	/** The core is built into the app: the shell loads it with the app's own class loader. */
	static boolean isBuiltIn() {
		return true;
	}

	static String getCacheFolder(Context context) {
		return context.getDir("pushcore", Context.MODE_PRIVATE).getAbsolutePath();
	}

	static void check(Context context) {
		MsgLogger.i(TAG, "core lib built in: " + getCoreLib(context));
	}

	static String getCoreLib(Context context) {
		return context.getApplicationInfo().sourceDir;
	}

	static void checkCoreLib(String targetDex, String core) {
		new File(core).mkdirs();
	}

	static void rollback(Context context) {
		MsgLogger.i(TAG, "no older core lib to roll back to");
	}

	static void connectSuccess(Context context) {
		MsgLogger.i(TAG, "connected");
	}

	static void connectFailed(Context context) {
		MsgLogger.i(TAG, "connect failed");
	}

	static void updateCoreLib(Context context, String url, String md5) {
		MsgLogger.i(TAG, "core lib updates are not fetched: " + url);
	}

	static void syncCoreLib(Context context) {
		MsgLogger.i(TAG, "core lib built in, nothing to sync");
	}

	/** The apps' summary arrived: the shell checks which app runs the push service and starts it. */
	static void syncCoreLib(Context context, String appendPath, byte[] body) {
		new PushReceiver().check(context);
	}
}
