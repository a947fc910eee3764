package com.valronor.openvpnshell.download.tools;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.valronor.openvpnshell.bwlistdemo.utils.NetWorkUtil;

import java.io.InputStream;
import java.security.MessageDigest;
import java.util.Properties;

/**
 * Device facts and the shell's settings for the VPN server's requests. The settings come from
 * the app's assets/unicom.properties: vpn_sdk_url (the server, ending in "/"), vpn_appid,
 * vpn_spid and vpn_bwl_used ("1" when the white/black list is in use).
 */
public class PhoneInfoTools {

	private static Properties settings;

	private static synchronized String setting(Context context, String key) {
		if (settings == null) {
			settings = new Properties();
			try {
				InputStream in = context.getAssets().open("unicom.properties");
				settings.load(in);
				in.close();
			} catch (Exception e) {
				// no settings: every one reads as ""
			}
		}
		return settings.getProperty(key, "");
	}

	public static String getUrl(Context context) {
		return setting(context, "vpn_sdk_url");
	}

	public static String getAPPID(Context context) {
		return setting(context, "vpn_appid");
	}

	public static String getSPID(Context context) {
		return setting(context, "vpn_spid");
	}

	public static String isWhiteBlackUsed(Context context) {
		return setting(context, "vpn_bwl_used");
	}

	public static String getIMEI(Context context) {
		try {
			return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		} catch (Exception e) {
			return null;
		}
	}

	public static String getIMSI(Context context) {
		try {
			return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
		} catch (Exception e) {
			return null;
		}
	}

	public static String getNetWorkType(Context context) {
		return NetWorkUtil.GetNetworkType(context);
	}

	public static String getCpuType() {
		return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
	}

	public static int getAppVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	/** The MD5 of the text's UTF-8 bytes, in lower-case hex. */
	public static String Md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			return "";
		}
	}
}
