// Stand-in for the push core's message client (loaded at run time by com.unicom.push.shell.ShellReflect).
// The push server and its protocol are not rebuilt: a message the server would send is handed to
// receive(), which passes it to the push service's ReceiveEvent as the real client did.
package com.unicom.android.msg.protocol;

import android.content.Context;

import java.lang.reflect.Method;

import org.json.JSONObject;

public final class UUMsgClient {

	private static UUMsgClient instance;
	private Object receiver;
	private boolean started;
	private boolean log;

	public static synchronized UUMsgClient getInstance(Context context, Object receiver) {
		if (instance == null) {
			instance = new UUMsgClient();
		}
		if (receiver != null) {
			instance.receiver = receiver;
		}
		return instance;
	}

	private void report(String name, Class<?>[] types, Object... args) {
		try {
			Method method = receiver.getClass().getMethod(name, types);
			method.setAccessible(true);
			method.invoke(receiver, args);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void openMSGLog(boolean open) {
		log = open;
	}

	public synchronized void start() {
		started = true;
		report("onConnectSuccess", new Class<?>[0]);
	}

	public synchronized void stop() {
		started = false;
	}

	/** A message from the push server; dropped while the client is stopped. */
	public synchronized void receive(JSONObject message) {
		if (started) {
			report("onReceive", new Class<?>[] { JSONObject.class }, message);
		} else if (log) {
			System.out.println("UUMsgClient stopped, message dropped: " + message);
		}
	}
}
