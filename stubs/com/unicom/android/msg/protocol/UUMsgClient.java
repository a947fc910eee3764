// Stand-in for the push core's message client (loaded at run time by com.unicom.push.shell.ShellReflect).
// The push server and its protocol are not rebuilt: while started, the client fetches the messages
// pending for this device from the stand-in API server (GET /push/messages at the app's base_url and
// base_port in assets/unicom.properties), on connecting and then every minute, and passes each to the
// push service's ReceiveEvent as the real client did.
package com.unicom.android.msg.protocol;

import android.content.Context;

import com.unicom.push.core.DataFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Properties;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

public final class UUMsgClient {

	private static final long POLL_MS = 60000;
	private static UUMsgClient instance;
	private Context context;
	private Object receiver;
	private Timer timer;
	private boolean log;

	public static synchronized UUMsgClient getInstance(Context context, Object receiver) {
		if (instance == null) {
			instance = new UUMsgClient();
		}
		if (receiver != null) {
			instance.receiver = receiver;
			instance.context = context.getApplicationContext();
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

	/** Connects anew: the messages pending now are fetched at once. */
	public synchronized void start() {
		stop();
		report("onConnectSuccess", new Class<?>[0]);
		timer = new Timer("UUMsgClient", true);
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				fetch();
			}
		}, 0, POLL_MS);
	}

	public synchronized void stop() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	/** Asks the server for the messages pending for this device and receives each. */
	void fetch() {
		try {
			Properties settings = new Properties();
			settings.load(context.getAssets().open("unicom.properties"));
			URL url = new URL("http://" + settings.getProperty("base_url") + ":" + settings.getProperty("base_port")
					+ "/push/messages?appkey=" + DataFactory.getCurrentAppKey(context) + "&userid=" + DataFactory.getUserId(context));
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			try (InputStream in = connection.getInputStream()) {
				byte[] buffer = new byte[4096];
				for (int n; (n = in.read(buffer)) > 0;) {
					body.write(buffer, 0, n);
				}
			}
			JSONArray messages = new JSONArray(body.toString("UTF-8"));
			for (int i = 0; i < messages.length(); i++) {
				receive(messages.getJSONObject(i));
			}
		} catch (Exception e) {
			report("onConnectError", new Class<?>[] { int.class, String.class }, 1, e.toString());
		}
	}

	/** A message from the push server; dropped while the client is stopped. */
	public synchronized void receive(JSONObject message) {
		if (timer != null) {
			report("onReceive", new Class<?>[] { JSONObject.class }, message);
		} else if (log) {
			System.out.println("UUMsgClient stopped, message dropped: " + message);
		}
	}
}
