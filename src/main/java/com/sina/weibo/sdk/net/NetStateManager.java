/*
 * Keeps the network state and an application context in static fields.
 */
package com.sina.weibo.sdk.net;

import android.content.Context;

public final class NetStateManager {
	/**
	 * Starts as Mobile; public and non-final, so any code can reassign it.
	 */
	public static NetState netState = NetState.Mobile;

	static Context appContext;
}
