package com.valronor.openvpnshell.tool;

import android.content.Context;

import java.io.File;

/**
 * Folders of the shell inside the app's own storage.
 */
public class SDUtil {

	/** Where the VPN core jar is kept and loaded from. */
	public static File getCachePath(Context context) {
		return dir(context.getFilesDir(), "vpncore");
	}

	public static File getCacheDir(Context context, String name) {
		return dir(context.getCacheDir(), name);
	}

	/** Where the core's native libraries are kept. */
	public static File getRemoteLibDir(Context context) {
		return dir(context.getFilesDir(), "vpnlibs");
	}

	private static File dir(File parent, String name) {
		File dir = new File(parent, name);
		dir.mkdirs();
		return dir;
	}
}
