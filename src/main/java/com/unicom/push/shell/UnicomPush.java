/*
 * Public entry point for the host app. The extra-info, channel and user-id calls forward to
 * ShellReflect; start and stop go through PushReceiver and UnicomPushService; and the three action
 * getters build broadcast action names prefixed with the app's package name.
 */
package com.unicom.push.shell;

import android.content.Context;

import com.unicom.push.shell.utils.MsgLogger;

public final class UnicomPush {
	private static final String TAG = UnicomPush.class.getName();

	public final static String PUSH_ERROR_MESSAGE = "push_error_message";
	public final static String PUSH_ERROR_TYPE = "push_error_type";
	public final static String PUSH_MESSAGE = "push_message";

	public static void addExtInfo(Context context, String key, String value) {
		ShellReflect.addExtInfo(context, key, value);
	}

	public static void clearExtInfo(Context context) {
		ShellReflect.clearExtInfo(context);
	}

	/**
	 * For package org.sample this yields org.sample.action.CONNECT_ERROR. The other two getters
	 * follow the same pattern.
	 */
	public static String getBoardcastConnectErrorAction(Context context) {
		return context.getPackageName() + ".action.CONNECT_ERROR";
	}

	public static String getBoardcastErrorAction(Context context) {
		return context.getPackageName() + ".action.ERROR";
	}

	public static String getBoardcastReceiverAction(Context context) {
		return context.getPackageName() + ".action.RECEIVE";
	}

	public static String getUserId(Context context) {
		return ShellReflect.getUserId(context);
	}

	public static void removeExtInfo(Context context, String key) {
		ShellReflect.removeExtInfo(context, key);
	}

	public static void setChannelId(Context context, String channelId) {
		ShellReflect.setChannelId(context, channelId);
	}

	/**
	 * The log state is set first, so the log line that follows already respects it.
	 */
	public static void start(Context context) {
		MsgLogger.setLogState(context);
		MsgLogger.i(TAG, "start");
		PushReceiver.start(context);
	}

	/**
	 * Does not stop the service directly: stopPushService sends a start intent flagged
	 * can_be_stopped, and the service then stops itself.
	 */
	public static void stop(Context context) {
		MsgLogger.i(TAG, "stop");
		UnicomPushService.stopPushService(context);
	}
}
