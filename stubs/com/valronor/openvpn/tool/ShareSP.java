// Stand-in for the VPN core's settings class, which the shell reaches by reflection
// (ReflectInvoke) in the core jar it loads at run time; the core itself is not rebuilt. It keeps
// the values the shell reads and writes, in the core's own preferences.
package com.valronor.openvpn.tool;

import android.content.Context;
import android.content.SharedPreferences;

public class ShareSP {

	// One store for the process: the shell saves the phone number through the class (ReflectInvoke).
	private static SharedPreferences preferences;
	private static String unsaved; // a number saved before the store was opened

	public ShareSP(Context context) {
		preferences = context.getSharedPreferences("vpn_core", Context.MODE_PRIVATE);
		if (unsaved != null) {
			savePhoneNum(unsaved);
		}
	}

	public int getVpnStatus() {
		return preferences.getInt("vpn_status", 0);
	}

	public void saveVpnStatus(int status) {
		preferences.edit().putInt("vpn_status", status).commit();
	}

	/** The encrypted phone number the VPN runs for, "" before one is saved. */
	public String getPhoneNum() {
		return preferences.getString("phone_num", "");
	}

	public static void savePhoneNum(String account) {
		unsaved = preferences == null ? account : null;
		if (preferences != null) {
			preferences.edit().putString("phone_num", account).commit();
		}
	}

	public String getBWLWhiteDefault() {
		return preferences.getString("bwl_white_default", "");
	}

	public void saveBWLWhiteDefault(String whiteDefault) {
		preferences.edit().putString("bwl_white_default", whiteDefault).commit();
	}

	public String getBWLBlackDefault() {
		return preferences.getString("bwl_black_default", "");
	}

	public void saveBWLBlackDefault(String blackDefault) {
		preferences.edit().putString("bwl_black_default", blackDefault).commit();
	}
}
