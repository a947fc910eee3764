/*
 * Collects device, network, SIM and account attributes from Android system services and Build
 * constants as strings, and buildDeviceJson assembles them into one JSONObject for the log. Most
 * getters return an empty string for a null context or a missing value rather than null. getImei
 * falls back to getSubscriberId and then to a fixed placeholder, and getScreenSize prefers the
 * reflective real height when one is found.
 */
package com.unicom.android.log;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.common.lib.util.app.VersionUtil;
import com.common.lib.util.time.ActionDateProvider;
import com.unicom.android.actions.PrefKeys;
import com.teltavik.account.UnipayAccountPlatform;
import com.teltavik.account.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;

public class DeviceInfo {
	/**
	 * dp 转 pixels
	 */
	public static int dipToPx(Context context, float dipValue) // dp pixels
	{
		// Adding 0.5 before the cast rounds positive results to the nearest pixel, e.g. 11 dp at
		// density 1.5 gives 16.5 + 0.5 = 17.
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) ((dipValue * scale) + 0.5f);
	}

	/**
	 * API 13 上通过反射读取真实屏幕高度，其他情况返回 0
	 */
	private static int getRealScreenHeight(WindowManager wm) {
		int heightPixels = 0;
		// includes window decorations (status bar/button bar)
		try {
			// Only API 13 takes the reflective Display.getRealHeight path; any other level or a
			// reflection failure returns 0, which tells getScreenSize to keep the metrics height.
			if (Build.VERSION.SDK_INT == 13) { // Version 3.2
				Display display = wm.getDefaultDisplay();
				Method mGetRawH = Class.forName("android.view.Display").getMethod("getRealHeight");
				heightPixels = (Integer) mGetRawH.invoke(display);
			}
		} catch (Exception e) {
		}
		return heightPixels;
	}

	public static String getModel() {
		return android.os.Build.MODEL;
	}

	public static String getBrand() {
		return android.os.Build.BRAND;
	}

	public static String getOsVersion() {
		return android.os.Build.VERSION.RELEASE;
	}

	public static String getNetworkType(Context context) {
		if (context == null) {
			return "";
		}
		String strNetworkType = "";
		// 连接管理器
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// 信息
		NetworkInfo networkInfo = manager.getActiveNetworkInfo();
		if (networkInfo == null) {
			return "";
		}

		switch (networkInfo.getType()) {

		case ConnectivityManager.TYPE_WIFI:
			strNetworkType = "WIFI";
			break;
		case ConnectivityManager.TYPE_MOBILE:
			// For mobile networks the label is the network's extra info, cut to its first 20
			// characters; a null or empty value gives an empty string.
			String strSubTypeName = networkInfo.getExtraInfo();
			if (null != strSubTypeName) {
				if (strSubTypeName.length() > 20) {
					strSubTypeName = strSubTypeName.substring(0, 20);
				}
			}
			if (TextUtils.isEmpty(strSubTypeName)) {
				strNetworkType = "";
			} else {
				strNetworkType = strSubTypeName;
			}
			break;
		default:
			strNetworkType = "";
		}
		return strNetworkType;
	}

	public static String getScreenSize(Context context) {
		if (context == null) {
			return "";
		}
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		int screenHeight = dm.heightPixels;
		// A positive real height replaces the metrics height; the result reads as width*height,
		// e.g. 1080*1920.
		int heightPixels = getRealScreenHeight(wm);
		if (heightPixels > 0) {
			screenHeight = heightPixels;
		}
		String strScreenSize = new StringBuilder().append(String.valueOf(screenWidth)).append("*")
				.append(String.valueOf(screenHeight)).toString();
		return strScreenSize;
	}

	/**
	 * get carrier name
	 */
	public static String getCarrierName(Context context) {
		if (context == null) {
			return "";
		}
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String operator = tm.getSubscriberId();
		if (operator != null) {
			// The subscriber ID's prefix is matched against fixed prefixes for three carrier
			// labels; a null ID or an unmatched prefix yields "unknow".
			if (operator.startsWith("46000") || operator.startsWith("46002")) {
				return "中国移动";
			} else if (operator.startsWith("46001")) {
				return "中国联通";
			} else if (operator.startsWith("46003")) {
				return "中国电信";
			}
		}
		return "unknow";
	}

	public static String getIpAddress() {
		String ipAddr = "";
		return ipAddr;
	}

	public static String getMacAddress(Context context) {

		if (context == null)
			return "";
		String strMacAddr = "";
		WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		if (wm == null) {
			return strMacAddr;
		}
		// An empty MAC from the connection info is handled like missing Wi-Fi info and yields an
		// empty string.
		WifiInfo wi = wm.getConnectionInfo();
		if (wi != null) {
			if (!TextUtils.isEmpty(wi.getMacAddress())) {
				return wi.getMacAddress();
			} else {
				return strMacAddr;
			}
		} else {
			return strMacAddr;
		}
	}

	public static boolean isSdCardMounted() {
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			return true;
		} else {
			return false;
		}
	}

	public static String getImei(Context context) {
		if (context == null) {
			return "";
		}
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String imei = tm.getDeviceId();
		// Fallback order is device ID, then subscriber ID, cut to 20 characters; with a non-null
		// context getSubscriberId returns an empty string rather than null, so a blank result
		// reaches the placeholder check below.
		if (imei == null) {
			imei = getSubscriberId(context);
		}
		if (imei != null && imei.length() > 20) {
			imei = imei.substring(0, 20);
		}
		// Blank or whitespace-only values become a fixed placeholder of zeros, so the returned ID
		// is not empty.
		if (imei == null || TextUtils.isEmpty(imei.trim())) {
			imei = "000000000000000";
		}
		if (TextUtils.isEmpty(imei)) {
			return "";
		}
		return imei;
	}

	public static String getSubscriberId(Context context) {
		if (context == null) {
			return "";
		}
		String sim = "";
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		sim = tm.getSubscriberId();
		if (TextUtils.isEmpty(sim)) {
			return "";
		}
		return sim;
	}

	/**
	 * Returns null only for a null context; otherwise the object is returned even if a put fails
	 * partway, holding the fields added before the failure.
	 */
	public static JSONObject buildDeviceJson(Context context) {
		if (context == null) {
			return null;
		}
		JSONObject jsonObj = new JSONObject();
		try {
			boolean isSdCardMounted = isSdCardMounted();
			// hasSDCard is the string "1" when external storage is mounted, else "0".
			String hasSDCard = "0";
			if (isSdCardMounted) {
				hasSDCard = "1";
			}
			jsonObj.put("imei", getImei(context));
			jsonObj.put("mac", getMacAddress(context));
			jsonObj.put("mobileOS", getOsVersion());
			jsonObj.put("screen", getScreenSize(context));
			jsonObj.put("simcardType", getCarrierName(context));
			jsonObj.put("agent", new StringBuilder().append(getBrand()).append(" ").append(getModel()).toString());
			jsonObj.put("networkType", getNetworkType(context));
			jsonObj.put("sim", getSubscriberId(context));
			jsonObj.put("hasSDCard", hasSDCard);
			String strPkgName = context.getPackageName();
			jsonObj.put("packageName", strPkgName);
			jsonObj.put("versionCode", new StringBuilder().append(VersionUtil.getVersionCode(context, strPkgName))
					.toString());
			jsonObj.put("actionDate", ActionDateProvider.getActionDate());
			UserInfo userInfo = null;
			// The account lookup has its own try, so a failure there only blanks userId and
			// phone_number while the channel, UUID and IP fields are still added.
			try {
				userInfo = UnipayAccountPlatform.getSilentAPI().getCurrentUserInfo();
				if (userInfo != null) {
					if (TextUtils.isEmpty(userInfo.getUserId())) {
						jsonObj.put("userId", "");
					} else {
						jsonObj.put("userId", userInfo.getUserId());
					}
					// The account string is requested with the client ID and key stored in
					// preferences; an empty result is stored as an empty phone_number.
					String currentUserAccount = UnipayAccountPlatform.getSilentAPI().getCurrentUserAccount((String) PrefKeys.authClientId.get(),
							(String) PrefKeys.authClientKey.get());
					if (TextUtils.isEmpty(currentUserAccount)) {
						jsonObj.put("phone_number", "");
					} else {
						jsonObj.put("phone_number", currentUserAccount);
					}
				} else {
					jsonObj.put("userId", "");
					jsonObj.put("phone_number", "");
				}
			} catch (Exception e) {
				jsonObj.put("userId", "");
				jsonObj.put("phone_number", "");
			}
			jsonObj.put("channelId", PrefKeys.channelId.get());
			jsonObj.put("UUID", PrefKeys.uuid.get());
			jsonObj.put("IP", getIpAddress());
		} catch (JSONException exce) {
		}
		return jsonObj;
	}

}
