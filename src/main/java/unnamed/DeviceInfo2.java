/*
 * Static helpers that gather device, network, app and configuration details. Configuration values
 * come from the unicom.properties asset, which each getter opens and loads anew. The telephony,
 * Wi-Fi, connectivity and window services supply identifiers, network state and screen size, and
 * Build supplies the model, brand and OS version. Most helpers return a default such as 0, false
 * or an empty string for a null context, but getScreenSize, getAppVersion and getVersionName have
 * no such check.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.WindowManager;

import com.unicom.android.game.UnicomApp;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class DeviceInfo2 {
	private static final String TAG = DeviceInfo2.class.getName();

	/**
	 * 获取渠道号
	 */
	public static int getChannelId(Context context) {
		// Stays 0 when the context is null or the asset cannot be read.
		int channelId = 0;
		if (context == null) {
			return channelId;
		}
		try {
			Properties prop = new Properties();
			InputStream inputStream = context.getAssets().open(
					"unicom.properties");
			try {
				prop.load(inputStream);
			} finally {
				inputStream.close();
			}
			String str = prop.getProperty("channel_id");
			channelId = Integer.parseInt(str);
		} catch (IOException e) {
			e.printStackTrace();
		} 
		return channelId;
	}

	public static int getVersionCode(Context context, String versionName) {
		int versionCode = 0;
		if (context != null) {
			PackageManager packageManager = context.getPackageManager();
			try {
				// Looks up the package named by versionName; an unknown package leaves the result
				// at 0.
				PackageInfo info = packageManager.getPackageInfo(versionName,
						0);
				versionCode = info.versionCode;
			} catch (NameNotFoundException e) {
			}
		}
		return versionCode;
	}

	public static String getModel() {
		return Build.MODEL;
	}

	/**
	 * 获取udp主机地址
	 */
	public static String getMsgUdpMainUrl(Context context) {
		String str = "";
		if (context != null) {
			try {
				Properties prop = new Properties();
				InputStream inputStream = context.getAssets().open(
						"unicom.properties");
				try {
					prop.load(inputStream);
				} finally {
					inputStream.close();
				}
				// Properties.getProperty gives null for an absent key, so the result can be null
				// as well as empty.
				str = prop.getProperty("msg_udp_main_url");
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return str;
	}

	/**
	 * 网络是否连接
	 */
	public static boolean isNetworkConnected(Context context) {
		if (context == null) {
			return false;
		}
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		if (info != null) {
			// A network that is still connecting counts as connected.
			return info.isConnectedOrConnecting();
		}
		return false;
	}

	/**
	 * 获取udp 端口
	 */
	public static int getMsgUdpPort(Context context) {
		int port = 0;
		if (context != null) {
			try {
				Properties prop = new Properties();
				InputStream inputStream = context.getAssets().open(
						"unicom.properties");
				try {
					prop.load(inputStream);
				} finally {
					inputStream.close();
				}
				String str = prop.getProperty("msg_udp_port");
				port = Integer.parseInt(str);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return port;
	}

	public static String getBrand() {
		return Build.BRAND;
	}

	public static String getMsgUdpAssistantUrl(Context context) {
		String str = "";
		if (context != null) {
			try {
				Properties prop = new Properties();
				InputStream inputStream = context.getAssets().open(
						"unicom.properties");
				try {
					prop.load(inputStream);
				} finally {
					inputStream.close();
				}
				str = prop.getProperty("msg_udp_assistant_url");
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return str;
	}

	public static String getDeviceId(Context context) {
		String deviceId = "";
		if (context == null) {
			return deviceId;
		}
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// Falls back to the subscriber id; an empty value, or the text null in any letter case,
		// becomes null.
		deviceId = telephonyManager.getDeviceId();

		if (deviceId == null) {
			deviceId = getSubscriberId(context);
			if (deviceId == null || TextUtils.isEmpty(deviceId)
					|| "null".equals(deviceId.toLowerCase())) {
				deviceId = null;
			}
		}

		// Longer ids are cut to their first 20 characters.
		if (deviceId != null && deviceId.length() > 20) {
			deviceId = deviceId.substring(0, 20);
		}
		return deviceId;
	}

	/**
	 * 获取mac地址
	 */
	public static String getMacAddress(Context context) {
		String mac = "";
		if (context == null) {
			return mac;
		}
		WifiManager wifiManager = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		// A null context gives an empty string, but a missing Wi-Fi service or missing connection
		// info gives null.
		if (wifiManager == null) {
			return null;
		}

		WifiInfo info = wifiManager.getConnectionInfo();
		if (info != null) {
			mac = info.getMacAddress();
		} else {
			mac = null;
		}
		return mac;
	}

	/**
	 * 获取屏幕分辨率
	 */
	public static String getScreenResolution(Context context) {
		String resolution = "";
		if (context == null) {
			return resolution;
		}
		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(metrics);
		// Width comes first, then height, joined by an asterisk; for example, 720 by 1280 pixels
		// gives 720*1280.
		resolution = new StringBuilder().append(metrics.widthPixels)
				.append("*").append(metrics.heightPixels).toString();
		return resolution;
	}

	/**
	 * 获取运营商
	 */
	public static String getOperatorName(Context context) {
		String operator = "";
		if (context == null) {
			return operator;
		}
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String tmpSIM = telephonyManager.getSubscriberId();
		if (tmpSIM != null) {
			// Matches the start of the subscriber id against fixed five-character prefixes. Two
			// prefixes share one label, and a null id or any other prefix gives unknow.
			if (tmpSIM.startsWith("46000") || tmpSIM.startsWith("46002")) {
				operator = "中国移动";
			} else if (tmpSIM.startsWith("46001")) {
				operator = "中国联通";
			} else if (tmpSIM.startsWith("46003")) {
				operator = "中国电信";
			} else {
				operator = "unknow";
			}
		} else {
			operator = "unknow";
		}
		return operator;
	}

	/**
	 * 获取唯一识别码
	 */
	public static String getSubscriberId(Context context) {
		String subid = "";
		if (context == null) {
			return subid;
		}
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// Returns whatever TelephonyManager gives, which can be null, while a null context gives
		// an empty string.
		return telephonyManager.getSubscriberId();
	}

	public static String getOsVersion() {
		return Build.VERSION.RELEASE;
	}

	public static int getAppVersion(Context context) {
		// Passes the app's own package name, so the result is this app's installed version code.
		return getVersionCode(context, context.getPackageName());
	}

	public static String getVersionName(Context context) {
		try {
			// A missing package gives an empty string instead of an exception.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (NameNotFoundException e) {
			return "";
		}
	}

	/** Width and height of the default display, in pixels. */
	public static Pair<Integer, Integer> getScreenSize(Context context) {
		// Reads the metrics from the context's resources rather than from the window manager that
		// getScreenResolution uses.
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return new Pair<Integer, Integer>(metrics.widthPixels, metrics.heightPixels);
	}

	public static String getUserAgent() {
		// Reads the http.agent system property, so the result is null when that property is unset.
		return System.getProperty("http.agent");
	}

	/** The line number of the SIM, or null when the device does not tell it. */
	public static String getPhoneNumber() {
		// Takes its context from UnicomApp.getInstance instead of from a parameter.
		TelephonyManager telephonyManager = (TelephonyManager) UnicomApp.getInstance()
				.getSystemService(Context.TELEPHONY_SERVICE);
		return telephonyManager == null ? null : telephonyManager.getLine1Number();
	}
}
