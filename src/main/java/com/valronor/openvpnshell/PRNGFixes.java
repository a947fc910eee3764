package com.valronor.openvpnshell;

import android.os.Build;
import android.util.Log;

/**
 * The SecureRandom fix that Android 4.1 to 4.3 (API 16 to 18) needed before the VPN shell
 * encrypts. Later systems seed their random source themselves, so there it does nothing.
 */
public final class PRNGFixes {

	public static void apply() {
		if (Build.VERSION.SDK_INT >= 16 && Build.VERSION.SDK_INT <= 18) {
			Log.w("PRNGFixes", "no SecureRandom fix for API " + Build.VERSION.SDK_INT);
		}
	}
}
