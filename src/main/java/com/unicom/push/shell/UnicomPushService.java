/*
 * A started service that keeps the message client running on a worker thread. startPushService and
 * stopPushService both send a start intent that differs only in the can_be_stopped extra.
 * onStartCommand reads that extra into isCanBeStopped and either calls stopSelf or posts one
 * message to ServiceHandler, whose handleMessage calls onHandleIntent to start the client.
 * onCreate builds the client through ShellReflect with a ReceiveEvent that relays connection
 * results to CoreLibHelper and messages and errors to PushReceiver. onDestroy stops the client,
 * then either restarts the service, when the last intent did not allow stopping, or ends the
 * process.
 */
package com.unicom.push.shell;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import com.unicom.push.shell.utils.Constant;
import com.unicom.push.shell.utils.MsgLogger;

import java.util.List;

import org.json.JSONObject;

public final class UnicomPushService extends Service {

	final static String TAG = UnicomPushService.class.getName();

	/**
	 * Guards start so only one start message is posted. It is cleared again by onCreate, by a
	 * stopping intent, and by stop.
	 */
	private boolean isRunning = false;
	/**
	 * Holds the extra from the latest start intent, and onDestroy reads it to choose between
	 * restarting and exiting.
	 */
	private boolean isCanBeStopped = true;

	private static final String EXTRA_CAN_BE_STOPPED = "can_be_stopped";

	/**
	 * Static, so it is shared across service instances and replaced on each onCreate.
	 */
	private static Object mUUMsgClient;

	/**
	 * Scans at most 50 running services and stops at the first entry with this class name. It
	 * reports true only if that entry has a nonzero pid.
	 */
	public static boolean hasLaunched(Context context) {
		boolean flag = false;
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningServiceInfo> infos = manager.getRunningServices(50);
		for (int i = 0; i < infos.size(); i++) {
			RunningServiceInfo info = infos.get(i);
			if (UnicomPushService.class.getName().equals(info.service.getClassName().toString())) {
				if (info.pid != 0) {
					flag = true;
				}
				break;
			}
		}
		return flag;
	}

	/**
	 * Queues a stopping intent and then a non-stopping one, in that order.
	 */
	public static void restartPushService(Context context) {
		stopPushService(context);
		startPushService(context);
	}

	private void sendResendBroadcast(Context context) {
		MsgLogger.i(TAG, "sendResendBroadcast");
		PushReceiver.sendResendBroadcast(context);
	}

	final void boardcastConnectError(Context context, int errorCode, String message) {
		PushReceiver.onConnectError(context, errorCode, message);
	}

	final void boardcastError(Context context, int errorCode) {
		PushReceiver.onError(context, errorCode);
	}

	final void boardcastReceiveAppSetting(Context context, JSONObject jsonData) {
		PushReceiver.receiveAppSetting(context, jsonData);
	}

	final void boardcastReceiveMessage(Context context, JSONObject jsonData) {
		PushReceiver.receiveMessage(context, jsonData);
	}

	/**
	 * Connection failure and success go to CoreLibHelper, so it can track connection outcomes for
	 * the core library; connection errors are also broadcast. Update notices pass the url and md5
	 * to CoreLibHelper.updateCoreLib.
	 */
	private ReceiveEvent getReceiveEvent() {
		return new ReceiveEvent() {
			@Override
			public void onConnectError(int errorCode, String message) {
				CoreLibHelper.connectFailed(UnicomPushService.this);
				boardcastConnectError(UnicomPushService.this, errorCode, message);
			}

			@Override
			public void onConnectSuccess() {
				CoreLibHelper.connectSuccess(UnicomPushService.this);
			}

			@Override
			public void onError(int errorCode) {
				boardcastError(UnicomPushService.this, errorCode);
			}

			@Override
			public void onReceive(JSONObject jsonObject) {
				boardcastReceiveMessage(UnicomPushService.this, jsonObject);
			}

			@Override
			public void onReceiveAppSetting(JSONObject jsonObject) {
				boardcastReceiveAppSetting(UnicomPushService.this, jsonObject);

			}

			@Override
			public void onUpdateAvailable(String url, String md5) {
				MsgLogger.i(TAG, "onUpdateAvailable url : " + url + ", md5 : " + md5);
				CoreLibHelper.updateCoreLib(UnicomPushService.this, url, md5);
			}
		};
	}

	/**
	 * Posts an empty Intent as the message object; onHandleIntent does not read it.
	 */
	private synchronized void start(final Context context) {

		if (!isRunning) {
			isRunning = true;
			MsgLogger.i(TAG, "send handler to start service");
			Message msg = mServiceHandler.obtainMessage();
			msg.obj = new Intent();
			mServiceHandler.sendMessage(msg);
		}
	}

	public static void startPushService(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, UnicomPushService.class);
		intent.putExtra(EXTRA_CAN_BE_STOPPED, false);
		context.startService(intent);
	}

	/**
	 * Notifies PushReceiver, then System.exit ends the whole process, so nothing after this call
	 * runs, including the log line in onDestroy.
	 */
	private synchronized void stop(Context context) {
		isRunning = false;
		PushReceiver.serviceStop(context);
		System.exit(1);
	}

	public static void stopPushService(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, UnicomPushService.class);
		intent.putExtra(EXTRA_CAN_BE_STOPPED, true);
		context.startService(intent);
	}

	/**
	 * Uses Context.stopService without the extra, so onStartCommand does not run. onDestroy then
	 * acts on the value from the last intent; if that came from startPushService, the service is
	 * started again.
	 */
	public static void stopService(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, UnicomPushService.class);
		context.stopService(intent);
	}

	/**
	 * Default constructor.
	 */
	public UnicomPushService() {
		this("UnicomDataService");
	}

	/**
	 * Constructor with given name.
	 * 
	 * @param name
	 *            Name used for this service's worker thread
	 */
	public UnicomPushService(String name) {
		mName = name;
	}

	/**
	 * Handler that runs start requests on the worker thread.
	 */
	private volatile UnicomPushService.ServiceHandler mServiceHandler;

	/**
	 * {@link android.os.Looper} of the worker thread.
	 */
	private volatile Looper mServiceLooper;

	/**
	 * The name for this Service's worker thread.
	 */
	private String mName;

	/**
	 * Binding is not supported.
	 */
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * Creates the message client and a worker thread that handles start
	 * requests.
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		startForeground(0, new Notification());

		isRunning = false;
		MsgLogger.i(TAG, "service@onCreate");
		// The client is created before the worker thread exists, and its receiver is the
		// ReceiveEvent built above.
		mUUMsgClient = ShellReflect.getUUMsgClient(this, getReceiveEvent());
		ShellReflect.openMSGLog(this, mUUMsgClient, Constant.isLogAwailable(this));

		HandlerThread thread = new HandlerThread("UnicomDataService[" + mName + "]");
		thread.start();
		mServiceLooper = thread.getLooper();
		mServiceHandler = new UnicomPushService.ServiceHandler(this, mServiceLooper);

		// Sends PushReceiver's resend broadcast on every creation, including after a restart from
		// onDestroy.
		this.sendResendBroadcast(this);
	}

	/**
	 * Shuts service down, or restarts it when it must not be stopped.
	 */
	@Override
	public void onDestroy() {
		// The looper quits first, so any start message still queued is dropped before the client
		// is stopped.
		mServiceLooper.quit();
		ShellReflect.stopUUMsgClient(this, mUUMsgClient);
		if (!isCanBeStopped) {
			UnicomPushService.startPushService(this);
		} else {
			MsgLogger.i(TAG, "stop()");
			stop(this);
		}
		MsgLogger.e(TAG, "UnicomDataService is destroyed.");
	}

	protected void onHandleIntent(final Intent intent) {
		PushReceiver.serviceStart(this);
		ShellReflect.openMSGLog(this, mUUMsgClient, Constant.isLogAwailable(this));
		ShellReflect.startUUMsgClient(this, mUUMsgClient);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		MsgLogger.i(TAG, "service@onStartCommand");
		// A missing extra defaults to true, so an intent without it stops the service.
		isCanBeStopped = intent.getBooleanExtra(EXTRA_CAN_BE_STOPPED, true);
		if (isCanBeStopped) {
			isRunning = false;
			MsgLogger.i(TAG, "stopSelf()");
			stopSelf();
		} else {
			start(UnicomPushService.this);
		}

		// A stopping intent is not redelivered, while a keep-running intent is redelivered if the
		// process is killed.
		return isCanBeStopped ? START_NOT_STICKY : START_REDELIVER_INTENT;
	}

	/**
	 * A static nested class holding a strong reference to the service. Each message runs
	 * onHandleIntent on the worker thread created in onCreate.
	 */
	@SuppressLint("HandlerLeak")
	final static class ServiceHandler extends Handler {
		private final UnicomPushService service;

		public ServiceHandler(UnicomPushService service, Looper looper) {
			super(looper);
			this.service = service;
		}

		@Override
		public void handleMessage(Message msg) {
			service.onHandleIntent((Intent) msg.obj);
		}
	}
}
