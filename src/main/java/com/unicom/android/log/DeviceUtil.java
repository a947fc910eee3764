package com.unicom.android.log;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.widget.Toast;

import com.unicom.android.actions.PrefKeys;
import com.unicom.android.head.ApplicationTool;

/**
 * Device, network and display helpers shared by the screens; the login hooks keep the stored
 * login state and the message alarm in step with the account.
 */
public class DeviceUtil {

	/** Set by the screens that switch layout with the orientation. */
	public static boolean isLandscape;

	/** First visible list rows, kept per orientation. */
	public static int portraitFirstVisible;

	public static int landscapeFirstVisible;

	public static int dipToPx(Context context, float dipValue) {
		return DeviceInfo.dipToPx(context, dipValue);
	}

	public static int dip2px(Context context, float dipValue) {
		return DeviceInfo.dipToPx(context, dipValue);
	}

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	private static NetworkInfo getActiveNetwork(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return manager == null ? null : manager.getActiveNetworkInfo();
	}

	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = getActiveNetwork(context);
		return info != null && info.isConnected();
	}

	public static boolean isNetworkConnected(Context context) {
		return isNetworkAvailable(context);
	}

	public static boolean isWifiConnected(Context context) {
		NetworkInfo info = getActiveNetwork(context);
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	public static boolean isWifiEnabled(Context context) {
		WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		return wm != null && wm.isWifiEnabled();
	}

	public static boolean isMobileNetworkEnabled(Context context) {
		NetworkInfo info = getActiveNetwork(context);
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
	}

	public static Bitmap drawableToBitmap(Drawable drawable) {
		if (drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable) drawable).getBitmap();
		}
		int w = Math.max(1, drawable.getIntrinsicWidth());
		int h = Math.max(1, drawable.getIntrinsicHeight());
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, w, h);
		drawable.draw(canvas);
		return bitmap;
	}

	public static Bitmap toBitmap(Drawable drawable) {
		return drawableToBitmap(drawable);
	}

	public static String getImsi(Context context) {
		return DeviceInfo.getSubscriberId(context);
	}

	public static String getImei(Context context) {
		return DeviceInfo.getImei(context);
	}

	private static PackageInfo getPackageInfo(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	public static int getVersionCode(Context context) {
		PackageInfo info = getPackageInfo(context);
		return info == null ? 0 : info.versionCode;
	}

	public static String getVersionName(Context context) {
		PackageInfo info = getPackageInfo(context);
		return info == null || info.versionName == null ? "" : info.versionName;
	}

	/** The product code is the installed version code. */
	public static String getProductCode(Context context) {
		return String.valueOf(getVersionCode(context));
	}

	public static String getStoragePath() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	/** China Unicom mobile number ranges. */
	public static boolean isUnicomNumber(String phoneNum) {
		return phoneNum != null && phoneNum.matches("^(\\+?86)?1(3[0-2]|45|5[56]|66|7[56]|8[56])\\d{8}$");
	}

	public static void showMessage(String message) {
		Toast.makeText(ApplicationTool.getInstance(), message, Toast.LENGTH_SHORT).show();
	}

	public static void onLoginSuccess(Context context) {
		PrefKeys.loginState.set(Boolean.TRUE);
	}

	public static void handleLoginSuccess(Context context) {
		onLoginSuccess(context);
	}

	public static void onUserLogin(Context context) {
		onLoginSuccess(context);
	}

	/** A failed login leaves the user logged out, so the message polling stops. */
	public static void handleLoginFailure(Context context) {
		PrefKeys.loginState.set(Boolean.FALSE);
		AlarmScheduler.cancelMsgAlarm(context);
	}
}
