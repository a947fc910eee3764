package com.valronor.openvpnshell.download.flowpackage;

import android.os.Build;

/**
 * What the VPN server's requests carry in their headers, and the status of the last answer.
 */
public class FlowPackageConfigs {

	/** The HTTP status of the last request, "" after a failure. */
	public static String requestStatus = "";

	public static String version = "1";

	private static String imei = "";
	private static String imsi = "";

	public static String getUa() {
		return Build.MODEL;
	}

	public static String getImei() {
		return imei;
	}

	public static String getImsi() {
		return imsi;
	}
}
