package com.unicom.android.search;

import android.content.Context;

import com.unicom.android.log.DeviceInfo;

/**
 * Device identifiers sent to the app-store agent and the flow pages.
 */
public class AgentInfo {

	public static String getImei(Context context) {
		return DeviceInfo.getImei(context);
	}

	public static String getImsi(Context context) {
		return DeviceInfo.getSubscriberId(context);
	}
}
