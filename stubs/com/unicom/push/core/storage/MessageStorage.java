// Stand-in for the push core's message store (loaded at run time by com.unicom.push.shell.ShellReflect).
// A message is JSON: "pushid", "appkey", optional "delay" (ms after receipt) and the fields of the
// shell's UnipushInfo. Received, shown and pending messages are kept in the app's preferences.
package com.unicom.push.core.storage;

import android.content.Context;

import com.unicom.push.core.DataFactory;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MessageStorage {

	private static JSONObject load(Context context, String name) {
		try {
			return new JSONObject(DataFactory.prefs(context).getString(name, "{}"));
		} catch (JSONException e) {
			return new JSONObject();
		}
	}

	private static void save(Context context, String name, JSONObject value) {
		DataFactory.prefs(context).edit().putString(name, value.toString()).commit();
	}

	private static void call(Object listener, String method, Class<?> type, Object value) throws Exception {
		java.lang.reflect.Method setter = listener.getClass().getMethod(method, type);
		setter.setAccessible(true);
		setter.invoke(listener, value);
	}

	/** Fills the shell's message object; stamps the time of receipt on the message. */
	public static void convert(Context context, JSONObject message, Object listener) throws Exception {
		if (!message.has("received")) {
			message.put("received", System.currentTimeMillis());
		}
		long pushid = message.getLong("pushid");
		call(listener, "setAppkey", String.class, message.optString("appkey"));
		call(listener, "setPushid", long.class, pushid);
		call(listener, "setMessageId", int.class, (int) pushid);
		call(listener, "setReceived", long.class, message.getLong("received"));
		call(listener, "setDelay", long.class, message.optLong("delay", 0));
		call(listener, "setPushInfo", String.class, message.toString());
	}

	/** Delay 0 once the message is due, so the shell hands it to the app. */
	public static void displayMessage(Context context, JSONObject message, Object listener) throws Exception {
		if (message.getLong("received") + message.optLong("delay", 0) <= System.currentTimeMillis()) {
			call(listener, "setDelay", long.class, 0L);
		}
	}

	public static void addMessage(Context context, JSONObject message) throws JSONException {
		JSONObject received = load(context, "received");
		received.put(message.getString("pushid"), message);
		save(context, "received", received);
	}

	public static boolean isReceivedMessage(Context context, JSONObject message) {
		return load(context, "received").has(message.optString("pushid"));
	}

	public static boolean isDisplayedMessage(Context context, JSONObject message) {
		return load(context, "displayed").has(message.optString("pushid"));
	}

	public static void saveDisplayMessage(Context context, JSONObject message) throws JSONException {
		JSONObject displayed = load(context, "displayed");
		displayed.put(message.getString("pushid"), System.currentTimeMillis());
		save(context, "displayed", displayed);
	}

	public static JSONArray getNotShownMessage(Context context) throws JSONException {
		JSONArray messages = new JSONArray();
		JSONObject received = load(context, "received");
		JSONObject displayed = load(context, "displayed");
		for (Iterator<String> keys = received.keys(); keys.hasNext();) {
			String pushid = keys.next();
			if (!displayed.has(pushid)) {
				messages.put(received.getJSONObject(pushid));
			}
		}
		return messages;
	}
}
