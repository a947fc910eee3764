package com.unicom.android.log;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.unicom.android.actions.PrefKeys;

/**
 * Network and SIM checks, the thread checks of the download lists, and the login hook without a
 * context.
 */
public class NetworkUtils {

	private static boolean isUnicomCode(String code) {
		return code != null && (code.startsWith("46001") || code.startsWith("46006") || code.startsWith("46009"));
	}

	/** The download lists are changed on the main thread only. */
	public static void checkThread() {
		if (Looper.myLooper() != Looper.getMainLooper()) {
			throw new IllegalStateException("must be called on the main thread");
		}
	}

	/** The first load of the download lists runs on the worker thread only. */
	public static void init() {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			throw new IllegalStateException("must not be called on the main thread");
		}
	}

	public static boolean isUnicomSim(Context context) {
		return isUnicomCode(DeviceInfo.getSubscriberId(context));
	}

	/** A connected mobile network whose operator is China Unicom. */
	public static boolean isUnicomNetwork(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		if (info == null || !info.isConnected() || info.getType() != ConnectivityManager.TYPE_MOBILE) {
			return false;
		}
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return tm != null && isUnicomCode(tm.getNetworkOperator());
	}

	public static boolean isNetworkAvailable(Context context) {
		return DeviceUtil.isNetworkAvailable(context);
	}

	public static boolean isWifiConnected(Context context) {
		return DeviceUtil.isWifiConnected(context);
	}

	public static void hideKeyboard(Context context, View view) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null && view != null) {
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	public static void onLoginSuccess() {
		PrefKeys.loginState.set(Boolean.TRUE);
	}
}
