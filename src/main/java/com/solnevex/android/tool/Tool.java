/*
 * Static helpers for the VPN feature. Device queries go through Android system services
 * (telephony, connectivity, Wi-Fi, package manager, storage), input checks use regular
 * expressions, and one method formats traffic sizes. It also holds shared constants such as
 * broadcast action names, the encryption key and page addresses. Most helpers expect a non-null
 * Context; null is handled explicitly only by the three subscriber-ID methods.
 */
package com.solnevex.android.tool;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Tool {

	public static int getAndroidOSVersion() {
		int res = 0;
		try {
			// SDK_INT is already an int, so this returns the device API level.
			res = Integer.valueOf(android.os.Build.VERSION.SDK_INT);
		} catch (NumberFormatException e) {
		}
		return res;
	}

	/**
	 * Treats flow as kilobytes and divides by 1024 with truncation at each step. So 500 gives
	 * "500KB", 2048 gives "2MB", 1536 gives "1MB" and 3145728 gives "3G"; zero or below keeps the
	 * initial "MB" form, as in "0MB".
	 */
	public static String getFlowSize(long flow) {
		int prod = (int) flow;
		String flowSize = "" + flow + "MB";
		if (prod > 0) {
			prod = prod / 1024;
			if (prod > 0) {
				int d = prod / 1024;
				if (d > 0) {
					flowSize = "" + d + "G";
				} else {
					flowSize = "" + prod + "MB";
				}
			} else {
				flowSize = "" + (int) flow + "KB";
			}
		}
		return flowSize;
	}

	public static String getISMI(Context context) {
		if (context == null) {
			return null;
		}
		// Returns null for a null context; otherwise it returns what the telephony service
		// reports, which may itself be null when no subscriber ID is available.
		TelephonyManager manager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		return manager.getSubscriberId();
	}

	public static String getSDPath() {
		// Returns the external storage root only when its state is MEDIA_MOUNTED; any other state,
		// read-only mounts included, gives an empty string.
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED);
		if (sdCardExist) {
			return Environment.getExternalStorageDirectory().toString();
		} else
			return "";
	}

	/**
	 * 获取sim卡运营商名称
	 * 
	 * @param context
	 * @return
	 */
	public static String getSimOperatorName(Context context) {
		String name = null;
		if (context == null) {
			return "";
		}
		TelephonyManager telManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// The first five digits of the subscriber ID choose one of three fixed operator names. A
		// null context gives "", and a missing ID or unmatched prefix gives "unknow".
		String imsi = telManager.getSubscriberId();
		if (imsi != null) {
			if (imsi.startsWith("46000") || imsi.startsWith("46002")) {
				name = "中国移动";
			} else if (imsi.startsWith("46001") || imsi.startsWith("46006")) {
				name = "中国联通";
			} else if (imsi.startsWith("46003") || imsi.startsWith("46005")) {
				name = "中国电信";
			}
		}
		return name == null ? "unknow" : name;
	}

	/**
	 * 获取版本代码
	 * 
	 * @param context
	 * @return
	 */
	public static int getVersionCode(Context context) {
		int versionCode = 0;
		try {
			String pkName = context.getPackageName();

			// Any failure, such as a missing package entry, is printed and leaves 0.
			versionCode = context.getPackageManager().getPackageInfo(pkName, 0).versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	/**
	 * 获取版本名称
	 * @param context
	 * @return
	 */
	public static String getVersionName(Context context) {

		String versionName = null;

		try {

			String pkName = context.getPackageName();

			// Failures are swallowed silently, so callers must accept null.
			versionName = context.getPackageManager()

			.getPackageInfo(pkName, 0).versionName;

		} catch (Exception e) {
		}

		return versionName;

	}

	/**
	 * 判断是否有网络
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isNetAvailable(Context context) {

		ConnectivityManager connMgr = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeInfo = connMgr.getActiveNetworkInfo();

		// Counts a network only when one is active and reports itself available; the connection
		// state is not checked here.
		if (activeInfo == null || !activeInfo.isAvailable()) {
			return false;
		}
		return true;
	}

	/**
	 * 判断当前密码是否为6-12位字母或者数字
	 * 
	 * @param password
	 * @return
	 */
	public static boolean isPassword(String password) {

		if (TextUtils.isEmpty(password)) {
			return false;
		} else {
			// Both anchors make find() act as a full match, so "abc123" passes while "abc12" (five
			// characters) or "abc-123" fails.
			Pattern pattern = Pattern.compile("^[\\da-zA-Z]{6,12}$");
			Matcher matcher = pattern.matcher(password);
			return matcher.find();
		}
	}

	/**
	 * 判断字符串是否符合手机号码格式
	 * 
	 * @param str 待检测的字符串
	 * @return
	 */
	public static boolean isPhoneNumber(String str) {

		// Accepts exactly 11 digits whose first two are 13, 14, 15, 17 or 18; null, empty, or any
		// other prefix or length returns false.
		if (str != null && str.length() > 0) {
			Pattern pattern = Pattern
					.compile("^(13[0-9]|15[0-9]|18[0-9]|14[0-9]|17[0-9])\\d{8}$");
			Matcher matcher = pattern.matcher(str);
			return matcher.matches();
		}
		return false;

	}

	public static boolean isSmsCode(String code) {
		if (TextUtils.isEmpty(code)) {
			return false;
		} else {
			// Same shape as isPassword, but for 4 to 8 letters or digits.
			Pattern pattern = Pattern.compile("^[\\da-zA-Z]{4,8}$");
			Matcher matcher = pattern.matcher(code);
			return matcher.find();
		}
	}

	/**
	 * 是否为联通的手机号码
	 * 
	 * @return
	 */
	public static boolean isUnicomPhoneNum(Context context) {
		if (context == null)
			return false;
		TelephonyManager telManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String imsi = telManager.getSubscriberId();
		if (imsi != null) {
			// True only for the same two prefixes that getSimOperatorName maps to its second name;
			// a null context or missing ID gives false.
			return imsi.startsWith("46001") || imsi.startsWith("46006");
		}
		return false;
	}

	/**
	 * 判断WIFI是否连接
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isWifiAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Looks only at the Wi-Fi network entry, so true means Wi-Fi is connected even when
		// another network is the active one.
		NetworkInfo networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (networkInfo == null) {
			return false;
		} else {
			return networkInfo.isConnected();
		}
	}

	/**
	 * 打开移动网络设置面板
	 * 
	 * @param enabled
	 */
	@SuppressWarnings({})
	public static void setMobileDataEnabled(boolean enabled, Context context) {
		try {
			// Build.VERSION_CODES.L：5.0以上系统
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				Intent intent = new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			} else {
				ConnectivityManager connectivityManager = (ConnectivityManager) context
						.getSystemService(Context.CONNECTIVITY_SERVICE);
				// Older releases reach setMobileDataEnabled(boolean) only through reflection on
				// the runtime ConnectivityManager class, with setAccessible letting the call
				// through.
				@SuppressWarnings("rawtypes")
				Class connectivityManagerClz = Class.forName(connectivityManager.getClass()
						.getName());
				Method method = connectivityManagerClz.getMethod("setMobileDataEnabled",
						boolean.class);
				method.setAccessible(true);
				method.invoke(connectivityManager, enabled);
			}
		} catch (Exception e) {
			// Any failure, reflection errors included, falls back to opening the same settings
			// screen; a failure there is ignored.
			e.printStackTrace();
			try {
				Intent intent = new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			} catch (Exception e2) {
			}

		}
	}

	/**
	 * 修改wifi开关状态
	 * 
	 * @param ctx
	 * @param ischeck
	 */
	public static void toggleWiFi(Context ctx, boolean ischeck) {
		WifiManager mainWifi = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
		// Passes the requested state straight to WifiManager and discards the returned success
		// flag.
		mainWifi.setWifiEnabled(ischeck);
	}
	
	
	/**
	 * Action that VpnAlarm broadcasts; a receiver must register this exact string to get the
	 * alarm.
	 */
	public static final String ACTION_VPN_ALARM= "ACTION_VPN_ALARM";
	
	public final static String ACTION_VPN_WIFI_OPEN="com.unicom.game.solnevex.ACTION_VPN_WIFI_OPEN";
	public final static String ACTION_VPN_WIFI_CLOESE="com.unicom.game.solnevex.ACTION_VPN_WIFI_CLOESE";
	
	public final static String AUTH_CLIENT_ID = "YOUR_AUTH_CLIENT_ID";
	public final static String AUTH_CLIENT_KEY = "YOUR_AUTH_CLIENT_KEY";
	/**
	 * Key that VPNTool passes to DESedeUtil.encrypt for each phone number it hands to the VPN SDK
	 * classes.
	 */
	public final static String ENCRYPT_KEY = "YOUR_ENCRYPT_KEY";

	public final static String ACTION_PRE="com.unicom.game.solnevex.";
	/**
	 * These status actions use a different prefix from ACTION_PRE; the _HAND variants below are
	 * built on ACTION_PRE instead.
	 */
	public final static String ACTION_VPN_OPENING = "com.valronor.openvpn.VPN_STATUS.connecting";
	public final static String ACTION_VPN_OPENED = "com.valronor.openvpn.VPN_STATUS.connected";
	public final static String ACTION_VPN_CLOSING = "com.valronor.openvpn.VPN_STATUS.exiting";
	public final static String ACTION_VPN_CLOSED = "com.valronor.openvpn.VPN_STATUS.exit";
	public final static String ACTION_VPN_FLOW = "com.valronor.openvpn.VPN_STATUS.flow";
	public final static String ACTION_VPN_SO = "com.valronor.openvpn.VPN_STATUS.so";
	public final static String ACTION_VPN_ERROR = "com.valronor.openvpn.VPN_STATUS.error";
	public final static String ACTION_VPN_OPENING_HAND =ACTION_PRE + "ACTION_VPN_OPENING_HAND";
	public final static String ACTION_VPN_OPENED_HAND =ACTION_PRE + "ACTION_VPN_OPENED_HAND";
	public final static String ACTION_VPN_CLOSING_HAND =ACTION_PRE + "ACTION_VPN_CLOSING_HAND";
	public final static String ACTION_VPN_CLOSED_HAND =ACTION_PRE + "ACTION_VPN_CLOSED_HAND";
	public final static String ACTION_VPN_FLOW_HAND =ACTION_PRE + "ACTION_VPN_FLOW_HAND";
	public final static String ACTION_VPN_SO_HAND =ACTION_PRE + "ACTION_VPN_SO_HAND";
	public final static String ACTION_VPN_ERROR_HAND =ACTION_PRE + "ACTION_VPN_ERROR_HAND";
	public final static String FLOWORDERURL ="http://sales.example:8081/activity/vpn/guide.html";
	public final static String FLOWABOUT ="http://sales.example:8081/activity/vpn/rule1.html";
	public final static String FLOWALL = "flowAll";
	public final static String FLOWUSED = "flowUsed";
	public final static String FLOWOVERPLUS = "flowOverplus";
	
	
	
	
}
