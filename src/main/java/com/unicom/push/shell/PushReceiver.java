/*
 * Runs a broadcast protocol among apps that embed this push shell: every message uses the one
 * action PUSH_SYNC_ACTION, an int sync_type extra picks a branch in onReceive, and sync_body or
 * sync_body_extend carry the payload. A start announcement makes each receiver schedule its own
 * app info, collect the info it receives into the static storage object, and ten seconds after the
 * last arrival broadcast a summary. check decides whether this app starts, restarts or stops the
 * push service. Pushed messages go receive, alarm-delayed show, delivery to the app, then
 * save-display, and SharedPreferences "shell_pref" keeps the first-start time, counted days and
 * service status.
 */
package com.unicom.push.shell;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.unicom.push.shell.model.UnicomMessage;
import com.unicom.push.shell.utils.MsgLogger;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Properties;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles every PUSH_SYNC_ACTION broadcast by sync type; a broadcast with any other action only
 * starts the app-info round through prepareReceiveAppInfo. The state it relies on is static
 * (mAppStorage, executor), so it outlives a single receiver instance within the process.
 */
public final class PushReceiver extends BroadcastReceiver {
	// push service is not started
	private static final Boolean SP_VALUE_IS_PUSH_SERVICE_INACTIVATE = false;
	/**
	 * Written by recordServiceStatus. getServiceStatus returns false when nothing was ever
	 * recorded, so "inactive" and "never recorded" read the same.
	 */
	private static final Boolean SP_VALUE_IS_PUSH_SERVICE_ACTIVATE = true;
	// request code
	private static final int REQUEST_CODE_SEND_APP_INFO = 16;
	/**
	 * All shell intents share one action, and PendingIntent matching ignores extras, so the
	 * request code is what keeps each alarm separate. Re-arming with the same code and
	 * FLAG_UPDATE_CURRENT replaces the pending alarm instead of adding another.
	 */
	private static final int REQUEST_CODE_CHECK_SERVICE_KA = 17;
	/**
	 * Shared by sendCheckStartBroadcast and cancelCheckStartBroadcast; the cancel finds the alarm
	 * only because both use this code.
	 */
	private static final int REQUEST_CODE_INIT_CHECK = 19;
	// alarm type passed to AlarmManager.set
	private static final int AM_TYPE = 1;

	/**
	 * getIntent builds every outgoing shell broadcast with this action, and onReceive runs the
	 * sync-type switch only for it.
	 */
	public static final String PUSH_SYNC_ACTION = "com.unicom.android.pushservice.action.SYNC";
	/**
	 * onReceive reads this with default 0, which matches no case, so a broadcast without it does
	 * nothing.
	 */
	public static final String PUSH_SYNC_ACTION_TYPE = "sync_type";
	// bodyExtend字段
	private static final String PUSH_SYNC_ACTION_BODY_EXT = "sync_body_extend";
	// sync type
	private static final int SYNC_TYPE_ANNOUNCE_START = 1;
	private static final int SYNC_TYPE_RECEIVE_APP_INFO = 2;
	private static final int SYNC_TYPE_SERVICE_START = 3;
	private static final int SYNC_TYPE_SERVICE_KEEP_ALIVE = 4;
	private static final int SYNC_TYPE_SERVICE_STOP = 5;
	private static final int SYNC_TYPE_SYNC_DATA = 6;
	private static final int SYNC_TYPE_SHOW_MESSAGE = 7;
	/**
	 * RECEIVE_MESSAGE is the entry for a new push; SHOW_MESSAGE is what the delayed alarm set in
	 * showMessage fires later.
	 */
	private static final int SYNC_TYPE_RECEIVE_MESSAGE = 8;
	// 同步核心库
	private static final int SYNC_TYPE_SYNC_LIB = 9;
	// 更新核心库
	private static final int SYNC_TYPE_UPDATE_LIB = 10;
	// sync body
	public static final String PUSH_SYNC_ACTION_BODY = "sync_body";

	/**
	 * Sent by receiveAppSetting with the setting JSON as text; the handler parses it and passes it
	 * to updateAppSetting.
	 */
	private static final int SYNC_TYPE_RECEIVE_APP_SETTING = 12; // 接收核心库的App
																	// Setting信息
	private static final int SYNC_TYPE_CLEAR_REC = 13; // 清除记录
	/**
	 * Public so other code can send it through sendResendBroadcast; the handler schedules every
	 * not-shown message again through showMessage.
	 */
	public static final int SYNC_TYPE_RESEND_UNDISPLAY_MESSAGE = 14; // 发送没显示的消息
	private static final int SYNC_TYPE_SAVE_DISPLAY = 15; // 消息显示后保存
	private static final int SYNC_TYPE_ADD_EXPIRED_REC = 16; // 累加过期记录

	static final String TAG = PushReceiver.class.getName();
	/**
	 * Storage object obtained from ShellReflect and cached statically. getAppStorage fills it
	 * lazily, check reloads it on every call, initAppStorage resets it in place, and restart
	 * clears it so the next use fetches it again.
	 */
	private static Object mAppStorage;
	/**
	 * 300000 ms. It is the delay for both the keep-alive check and the re-announce alarm.
	 */
	private static final long WAKE_UP_KEEP_ALIVE = 1000l * 60 * 5;
	/** 发送应用信息的广播 */
	private static final long WAKE_UP_SEND_APP_INFO = 1000l * 5;
	/** 统计信息的广播 */
	private static final long WAKE_UP_SUMMARY = 1000l * 10;
	/** 延迟重启服务 */
	private static final long WAKE_UP_SUMMARYS = 1000l * 60 * 30;
	/**
	 * Holds the one pending summary task. addTimerSummary replaces it and releaseExecutor shuts it
	 * down, so at most one scheduled summary is live.
	 */
	private static ScheduledExecutorService executor = null;

	/**
	 * Arms the keep-alive alarm. The SERVICE_KEEP_ALIVE handler starts the service if it is down
	 * and calls this again, forming a repeating five-minute chain. The fixed request code means a
	 * new call replaces the pending check instead of stacking a second one.
	 */
	private synchronized void addTimerCheckService(Context context) {
		MsgLogger.i(TAG,
				"KA for Service : add timer to check service in "
						+ WAKE_UP_KEEP_ALIVE / 1000 + " seconds");
		Intent broadcastIntent = getIntent();
		broadcastIntent.putExtra(PUSH_SYNC_ACTION_TYPE,
				SYNC_TYPE_SERVICE_KEEP_ALIVE);
		// The key travels in the body so that only the receiver whose current app key matches acts
		// on the keep-alive.
		String appkey = ShellReflect.getCurrentAppKey(context);
		broadcastIntent.putExtra(PUSH_SYNC_ACTION_BODY, appkey);
		PendingIntent pi = PendingIntent.getBroadcast(context,
				REQUEST_CODE_CHECK_SERVICE_KA, broadcastIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager am = getAlarmManager(context);
		am.set(AM_TYPE, System.currentTimeMillis()
				+ WAKE_UP_KEEP_ALIVE, pi);
	}

	/** 定时统计 */
	private synchronized void addTimerSummary(final Context context) {
		// Each RECEIVE_APP_INFO arrival calls addTimerSummary again, which cancels the earlier
		// task, so the summary runs ten seconds after the last info arrives. Example: infos at 5 s
		// and 8 s give one summary at 18 s.
		Runnable task = new Runnable() {
			@Override
			public void run() {
				MsgLogger.i(TAG, "start to summary");
				JSONArray array = ShellReflect.summary(context,
						getAppStorage(context));
				// A null or empty summary sends nothing.
				if (array != null && array.length() > 0) {
					MsgLogger.i(TAG, "send app info, company:"
							+ array.optJSONObject(0).optString("company"));
					Intent broadcastIntent = getIntent();
					broadcastIntent
							.putExtra(PushReceiver.PUSH_SYNC_ACTION_TYPE,
									PushReceiver.SYNC_TYPE_SYNC_LIB);
					// The extension path goes in sync_body_extend, and the SYNC_LIB handler passes
					// it to CoreLibHelper.syncCoreLib along with the bytes.
					String retainPath = ShellConstants
							.appendReceiverSignature(context, "");
					broadcastIntent.putExtra(PUSH_SYNC_ACTION_BODY_EXT,
							retainPath);
					// This single byte is sent only when the GBK encoding throws; otherwise it is
					// replaced by the summary JSON text.
					byte[] sendHead = new byte[] { 0x01 };
					try {
						sendHead = array.toString().getBytes(CommonUtils.GBK);
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					broadcastIntent.putExtra(PUSH_SYNC_ACTION_BODY, sendHead);
					context.sendBroadcast(broadcastIntent);
				}
			}
		};
		MsgLogger.i(TAG, "ready to statistics in "
				+ WAKE_UP_SUMMARY / 1000l + " seconds");
		// Shutting down the old executor first cancels any summary still waiting, so a new arrival
		// restarts the ten-second wait.
		releaseExecutor();
		executor = Executors.newSingleThreadScheduledExecutor();
		executor.schedule(task, WAKE_UP_SUMMARY, TimeUnit.MILLISECONDS);
	}

	/** 取消定时发送SYNC_TYPE_ANNOUNCE_START */
	private synchronized void cancelCheckStartBroadcast(Context context) {
		// Cancels the re-announce alarm armed by sendCheckStartBroadcast.
		MsgLogger.e(TAG, "cancel check start broadcast...  "
				+ context.getPackageName());
		Intent broadcastIntent = getIntent();
		// This intent lacks the extras set in sendCheckStartBroadcast. Matching ignores extras, so
		// the same action and request code are enough to find and cancel that alarm.
		PendingIntent pi = PendingIntent.getBroadcast(context,
				REQUEST_CODE_INIT_CHECK, broadcastIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager am = getAlarmManager(context);
		am.cancel(pi);
	}

	/** 检查同步库版本、优先级、服务是否已经启动等 */
	final synchronized void check(Context context) {
		MsgLogger.i(TAG, "check core lib version");
		// Reloads storage on every check, replacing whatever getAppStorage cached.
		mAppStorage = getAppStorage(context);
		// When the core lib differs and this app's own version has priority, CoreLibHelper takes
		// over and the rest of the check is skipped. If the lib differs without that priority,
		// control falls through to the priority check below.
		if (ShellReflect.needSyncCoreLib(context, mAppStorage)) {
			MsgLogger.i(TAG, "核心库有差异，需要同步");
			boolean hasGotVersionPriority = ShellReflect.isBasedOnSelf(context,
					mAppStorage);
			if (hasGotVersionPriority) {
				MsgLogger.i(TAG, "hasGotVersionPriority");
				// 交给壳始终处理
				CoreLibHelper.syncCoreLib(context);
				return;
			}
		}
		MsgLogger.i(TAG, "check priority");
		boolean hasGotPriority = ShellReflect.hasGotPriority(context,
				mAppStorage);
		if (hasGotPriority) {
			MsgLogger.i(TAG, "get priority success");
			boolean needSyncData = true;
			// Three cases: already running and app updated gives a restart plus data sync; already
			// running and unchanged gives no data sync; not running gives a start plus data sync.
			if (UnicomPushService.hasLaunched(context)) {
				MsgLogger.i(TAG, "service already started");
				if (ShellReflect.isUpdated(context, mAppStorage)) {
					MsgLogger.i(TAG, "app updated, need to restart");
					UnicomPushService.restartPushService(context);
					recordServiceStatus(context,
							SP_VALUE_IS_PUSH_SERVICE_ACTIVATE);
				} else {
					needSyncData = false;
				}
				// Only the already-launched branch arms the keep-alive chain and cancels the
				// re-announce alarm here; a fresh start leaves both to the SERVICE_START
				// broadcast.
				addTimerCheckService(context);
				cancelCheckStartBroadcast(context);
			} else {
				MsgLogger.i(TAG, "start push service");
				UnicomPushService.startPushService(context);
				recordServiceStatus(context,
						SP_VALUE_IS_PUSH_SERVICE_ACTIVATE);
			}
			if (needSyncData) {
				JSONObject allSyncData = ShellReflect
						.getAllSyncData(context);
				syncData(context, allSyncData);
			}
		} else {
			MsgLogger.i(TAG, "get priority failed");
			// Without priority, the service is stopped only when this app's prefs record it as
			// active, and the flag is then cleared.
			if (getServiceStatus(context)) {
				UnicomPushService.stopPushService(context);
				recordServiceStatus(context,
						SP_VALUE_IS_PUSH_SERVICE_INACTIVATE);
			}
		}
	}

	private static final String SP_NAME = "shell_pref";
	private static final String SP_KEY_IS_PUSH_SERVICE_ACTIVATE = "is_push_service_activate";

	/**
	 * Returns the system_bc_delay day count from assets/unicom.properties. It returns 0 when
	 * context is null, the file can't be opened, or the key is missing or empty. A non-integer
	 * value makes Integer.valueOf throw NumberFormatException, which the IOException catch does
	 * not handle.
	 */
	private static int enableSystemBC(Context context) {
		int delay = 0;
		if (context != null) {
			try {
				Properties properties = new Properties();
				InputStream in = context.getAssets().open("unicom.properties");
				try {
					properties.load(in);// 读取配置文件
				} finally {
					// The finally block closes the stream even when load throws.
					in.close();
				}
				String string = properties.getProperty("system_bc_delay");
				if (!TextUtils.isEmpty(string)) {
					MsgLogger.i(TAG, "system boardcast will be disabled in first "
							+ string + " days");
					delay = Integer.valueOf(string);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return delay;
	}

	private static AlarmManager getAlarmManager(Context context) {
		return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
	}

	/** 获取优先级等相关信息 */
	private Object getAppStorage(Context context) {
		// Loads once; later calls return the cached object until check, initAppStorage or restart
		// changes it.
		if (mAppStorage == null) {
			mAppStorage = ShellReflect
					.getAppStorage(context);
		}
		return mAppStorage;
	}

	/**
	 * Counts distinct dates on which this runs. When init is nonzero and its yyyy-MM-dd date
	 * differs from today, it adds one to the stored count and moves the stored init time to now,
	 * so one call adds at most one however many days passed. Example: count 2, init yesterday
	 * gives 3 (saved); a second call today returns 3 unchanged. When init is 0 it returns 0 and
	 * writes nothing.
	 */
	private static int getDelayDays(Context context, long init) {
		int delay = 0;
		if (init != 0) {
			delay = getRecoredDay(context);
			SimpleDateFormat formatter = new SimpleDateFormat(
					"yyyy-MM-dd");
			long now = System.currentTimeMillis();
			if (!formatter.format(new Date(init)).equals(
					formatter.format(new Date(now)))) {
				delay++;
				recordDay(context, delay);
				recordInitTime(context, now);
			}
		}
		return delay;
	}

	private static final String SP_KEY_INIT_TIME = "init_time";
	private static final String SP_KEY_RECORED_DAY = "recored_day";

	/** 从SharedPreferences中读取第一次启动应用的时间 */
	private static long getInitTime(Context context) {
		SharedPreferences pref = context.getSharedPreferences(SP_NAME,
				Context.MODE_PRIVATE);
		// 0 means no first-start time has been recorded yet.
		return pref.getLong(SP_KEY_INIT_TIME, 0);
	}

	/**
	 * Sets no package or component, so each shell broadcast reaches every receiver registered for
	 * the action in any app.
	 */
	private static Intent getIntent() {
		Intent broadcastIntent = new Intent(PushReceiver.PUSH_SYNC_ACTION);
		/** 接收端API级别不低于12，需要添加该Flag */
		if (Build.VERSION.SDK_INT >= 12) {
			broadcastIntent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
		}
		return broadcastIntent;
	}

	private static int getRecoredDay(Context context) {
		SharedPreferences pref = context.getSharedPreferences(SP_NAME,
				Context.MODE_PRIVATE);
		return pref.getInt(SP_KEY_RECORED_DAY, 0);
	}

	/** 获取当前Service在SharedPreferences中的状态：开启或者停止。默认false */
	private static boolean getServiceStatus(Context context) {
		SharedPreferences pref = context.getSharedPreferences(SP_NAME,
				Context.MODE_PRIVATE);
		return pref.getBoolean(SP_KEY_IS_PUSH_SERVICE_ACTIVATE, false);
	}

	/** 初始化优先级或者重置优先级 */
	private static void initAppStorage(Context context) {
		// The first call loads the object; later calls hand the cached one to resetAppStorage
		// instead of reloading it.
		if (mAppStorage == null) {
			mAppStorage = ShellReflect.getAppStorage(context);
		} else {
			ShellReflect.resetAppStorage(context, mAppStorage);
		}
	}

	/**
	 * Gates system-triggered starts. With no system_bc_delay it returns true. Otherwise the first
	 * call records the init time and returns false, and later calls return true only once the
	 * counted days exceed the delay. Example: delay 3 returns false until getDelayDays reaches 4,
	 * that is, on the fourth later distinct date it runs.
	 */
	private static boolean launchFromSystem(Context context) {
		boolean result = true;
		int delay = enableSystemBC(context);
		if (delay != 0) {
			long init = getInitTime(context);
			long now = System.currentTimeMillis();
			// Called before the init check; with init 0 it changes nothing, so the order is
			// harmless there.
			int days = getDelayDays(context, init);
			if (init == 0) {
				recordInitTime(context, now);
				result = false;
			} else {
				if (days > delay) {
					// 延迟时间已过，开始转向服务端推送
				} else {
					result = false;
				}
			}
		}
		return result;
	}
	
	/**
	 * Sends to the connect-error action from UnicomPush with the type and message as extras.
	 * Unlike getIntent, it does not add the stopped-packages flag.
	 */
	public static void onConnectError(Context context,int error,String info) {
		MsgLogger.e(TAG, "connect error, type = " + error + ", message = " + info);
		Intent intent = new Intent(UnicomPush
				.getBoardcastConnectErrorAction(context));
		intent.putExtra("push_error_type", error);
		intent.putExtra("push_error_message", info);
		context.sendBroadcast(intent);
	}
	
	public static void onError(Context context,int error) {
		MsgLogger.e(TAG, "error, message = " + error);
		Intent intent = new Intent(UnicomPush
				.getBoardcastErrorAction(context));
		// The int code is put under the key push_error_message.
		intent.putExtra("push_error_message", error);
		context.sendBroadcast(intent);
	}

	/**
	 * Order: arm the five-minute re-announce alarm, reset storage, cancel any pending summary,
	 * then schedule this app's info five seconds out. If the info is null or empty, only the
	 * re-announce alarm stays armed.
	 */
	private void prepareReceiveAppInfo(Context context) {
		sendCheckStartBroadcast(context);
		initAppStorage(context);
		releaseExecutor();
		JSONObject object = ShellReflect
				.getCurrentAppInfo(context, false);
		if (object != null && object.length() > 0) {
			Intent broadcastIntent = getIntent();
			broadcastIntent.putExtra(PUSH_SYNC_ACTION_TYPE,
					SYNC_TYPE_RECEIVE_APP_INFO);
			broadcastIntent.putExtra(PUSH_SYNC_ACTION_BODY,
					object.toString());
			MsgLogger.i(TAG, "get current Appinfo :" + object.toString());
			PendingIntent pi = PendingIntent.getBroadcast(context,
					REQUEST_CODE_SEND_APP_INFO, broadcastIntent,
					PendingIntent.FLAG_UPDATE_CURRENT);
			AlarmManager am = getAlarmManager(context);
			am.set(AM_TYPE, System.currentTimeMillis()
					+ WAKE_UP_SEND_APP_INFO, pi);
		}
	}

	/**
	 * Delivers the push payload to this app's own receiver action, and only when the message's app
	 * key equals the current one.
	 */
	private void push2app(Context context, UnicomMessage message) {
		String appkey = ShellReflect.getCurrentAppKey(context);
		MsgLogger.e(TAG, "push2App, appkey = " + message.getAppkey()
				+ " (expect : " + appkey + "), pushid = "
				+ message.getPushid());
		if (message.getAppkey().equals(appkey)) {
			MsgLogger.e(TAG, message.getPushInfo().toString());
			Intent intent = new Intent(
					UnicomPush.getBoardcastReceiverAction(context));
			MsgLogger.i(TAG, "action : " + intent.getAction());
			/** 接收端API级别不低于12，需要添加该Flag */
			if (Build.VERSION.SDK_INT >= 12)
				intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
			intent.putExtra("push_message",
					message.getPushInfo());
			context.sendBroadcast(intent);
		}
	}

	/**
	 * A null or empty setting sends nothing.
	 */
	public static void receiveAppSetting(Context context, JSONObject setting) {
		if (setting != null && setting.length() > 0) {
			Intent broadcastIntent = getIntent();
			broadcastIntent.putExtra(PUSH_SYNC_ACTION_TYPE,
					SYNC_TYPE_RECEIVE_APP_SETTING);
			MsgLogger.e("InvocationTargetException", "setting=   " + setting);
			broadcastIntent.putExtra(PUSH_SYNC_ACTION_BODY,
					setting.toString());
			context.sendBroadcast(broadcastIntent);
		}
	}

	/**
	 * message must be non-null because toString is called on it. Every receiver handles the result
	 * in the RECEIVE_MESSAGE case.
	 */
	public static void receiveMessage(Context context, JSONObject message) {
		Intent broadcastIntent = getIntent();
		broadcastIntent.putExtra(PushReceiver.PUSH_SYNC_ACTION_TYPE,
				PushReceiver.SYNC_TYPE_RECEIVE_MESSAGE);
		broadcastIntent.putExtra(PushReceiver.PUSH_SYNC_ACTION_BODY,
				message.toString());
		context.sendBroadcast(broadcastIntent);
	}

	private static void recordDay(Context context, int day) {
		SharedPreferences pref = context.getSharedPreferences(SP_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt(SP_KEY_RECORED_DAY, day);
		// commit writes synchronously, so a read right after sees the new count.
		editor.commit();
	}

	/** 在SharedPreferences中保存第一次启动应用的时间 */
	private static void recordInitTime(Context context, long init) {
		SharedPreferences pref = context.getSharedPreferences(SP_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putLong(SP_KEY_INIT_TIME, init);
		editor.commit();
	}

	/** 在SharedPreferences中记录Service的状态：开启或者停止 */
	private static void recordServiceStatus(Context context, boolean is) {
		SharedPreferences pref = context.getSharedPreferences(SP_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean(SP_KEY_IS_PUSH_SERVICE_ACTIVATE, is);
		editor.commit();
	}

	/**
	 * shutdownNow cancels the waiting summary task. The field is cleared even when the executor
	 * was already shut down.
	 */
	private void releaseExecutor() {
		if (executor != null && !executor.isShutdown()) {
			executor.shutdownNow();
		}
		executor = null;
	}

	/**
	 * Acts only on the executor passed in and leaves the static field unchanged.
	 */
	private static void releaseExecutor(ScheduledExecutorService executor) {
		if (executor != null && !executor.isShutdown()) {
			executor.shutdownNow();
		}
	}

	/** 重启并再次重置类加载器的loader */
	public static void restart(final Context context) {
		// Class loader and cached storage are dropped before the stop and the announce, so the
		// following round loads everything through ShellReflect again.
		ShellReflect.releaseClassLoader();
		mAppStorage = null;
		UnicomPushService.stopPushService(context);
		start(context);
	}

	/**
	 * Same gate as startFromSystem, but a passing gate runs a full restart instead of a plain
	 * start.
	 */
	public static void restartFromSystem(Context context) {
		MsgLogger.setLogState(context);
		boolean system = launchFromSystem(context);
		if (system) {
			restart(context);
		}
	}

	private static synchronized void restartServiceFromSystem(
			final Context context) {
		// The task runs after WAKE_UP_SUMMARYS (thirty minutes) on a new single-thread executor
		// that is not kept in the executor field, so releaseExecutor does not reach it.
		Runnable task = new Runnable() {
			@Override
			public void run() {
				MsgLogger.i(TAG, "restart service");
				PushReceiver.start(context);
			}
		};
		MsgLogger.i(TAG, String.format("ready to restart service in %d seconds", WAKE_UP_SUMMARYS));
		releaseExecutor(null);
		Executors.newSingleThreadScheduledExecutor().schedule(task,
				WAKE_UP_SUMMARYS, TimeUnit.MILLISECONDS);
	}
	
	private void saveDisplayMessage(Context context, JSONObject jsonObject) {
		ShellReflect.saveDisplayMessage(context, jsonObject);
	}

	/**
	 * The handler passes the body string straight to addExpiredTogether.
	 */
	public static void sendAddExpired(Context context, JSONObject jsonObject) {
		Intent broadcastIntent = getIntent();
		broadcastIntent.putExtra(PushReceiver.PUSH_SYNC_ACTION_TYPE,
				SYNC_TYPE_ADD_EXPIRED_REC);
		broadcastIntent.putExtra(PUSH_SYNC_ACTION_BODY, jsonObject.toString());
		context.sendBroadcast(broadcastIntent);
	}

	/**
	 * 以请求码{@link PushReceiver#REQUEST_CODE_INIT_CHECK}定时发送广播
	 * {@link PushReceiver#SYNC_TYPE_ANNOUNCE_START}，
	 * 如果在{@link PushReceiver#WAKE_UP_KEEP_ALIVE}之后仍未被取消，
	 * 就会重新发送该广播，再次获得最新的appinfo
	 * */
	private void sendCheckStartBroadcast(Context context) {
		MsgLogger.e(TAG, "start check start broadcast...  "
				+ context.getPackageName());
		Intent broadcastIntent = getIntent();
		broadcastIntent.putExtra(PUSH_SYNC_ACTION_TYPE,
				SYNC_TYPE_ANNOUNCE_START);
		broadcastIntent.putExtra(PUSH_SYNC_ACTION_BODY, "check start broadcast");
		// Re-arming with the same request code replaces the pending alarm, so repeated
		// announcements leave one re-announce scheduled.
		PendingIntent pi = PendingIntent.getBroadcast(context,
				REQUEST_CODE_INIT_CHECK, broadcastIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager am = getAlarmManager(context);
		am.set(AM_TYPE, System.currentTimeMillis()
				+ WAKE_UP_KEEP_ALIVE, pi);
	}

	/**
	 * Carries no body; each receiver calls clearRecordTogether.
	 */
	public static void sendClearSync(Context context) {
		Intent broadcastIntent = getIntent();
		broadcastIntent.putExtra(PUSH_SYNC_ACTION_TYPE, SYNC_TYPE_CLEAR_REC);
		context.sendBroadcast(broadcastIntent);
	}

	public static void sendResendBroadcast(Context context) {
		Intent broadcastIntent = getIntent();
		broadcastIntent.putExtra(PUSH_SYNC_ACTION_TYPE,
				SYNC_TYPE_RESEND_UNDISPLAY_MESSAGE);
		context.sendBroadcast(broadcastIntent);
	}

	/**
	 * Sent after a message is delivered; every receiver parses the body and hands it to
	 * saveDisplayMessage.
	 */
	private void sendSaveDisplayBroadcast(Context context, JSONObject jsonObject) {
		Intent broadcastIntent = getIntent();
		broadcastIntent.putExtra(PUSH_SYNC_ACTION_TYPE, SYNC_TYPE_SAVE_DISPLAY);
		broadcastIntent.putExtra(PUSH_SYNC_ACTION_BODY, jsonObject.toString());
		context.sendBroadcast(broadcastIntent);
	}

	/**
	 * Every receiver cancels its own re-announce alarm on this broadcast; only the one whose
	 * current key equals the body also starts the keep-alive chain.
	 */
	public static void serviceStart(Context context) {
		Intent broadcastIntent = getIntent();
		broadcastIntent.putExtra(PUSH_SYNC_ACTION_TYPE,
				SYNC_TYPE_SERVICE_START);
		String appkey = ShellReflect.getCurrentAppKey(context);
		broadcastIntent.putExtra(PUSH_SYNC_ACTION_BODY, appkey);
		context.sendBroadcast(broadcastIntent);
	}
	/**
	 * The receiver whose current key matches releases its pending summary task.
	 */
	public static void serviceStop(Context context) {
		Intent broadcastIntent = getIntent();
		broadcastIntent.putExtra(PUSH_SYNC_ACTION_TYPE,
				SYNC_TYPE_SERVICE_STOP);
		String appkey = ShellReflect.getCurrentAppKey(context);
		broadcastIntent.putExtra(PUSH_SYNC_ACTION_BODY, appkey);
		context.sendBroadcast(broadcastIntent);
	}

	/**
	 * Every receiver stores the message with addMessage unless its converted delay is -1; only the
	 * app whose current key equals the message's key schedules display.
	 */
	private void setMessageBoardcast(Context context, JSONObject jsonObject) {
		UnicomMessage msg = new UnicomMessage();
		ShellReflect.convert(context, jsonObject, msg);
		if (msg.getDelay() != -1) {
			ShellReflect.addMessage(context, jsonObject);
		}
		String appkey = ShellReflect.getCurrentAppKey(context);
		if (appkey.equals(msg.getAppkey())) {
			showMessage(context, msg, jsonObject);
		}

	}

	/**
	 * Arms a SHOW_MESSAGE alarm at received + delay, using the message id as request code, so each
	 * message gets its own alarm and scheduling the same id again replaces it. A trigger time
	 * already past fires at once.
	 */
	private void showMessage(Context context, UnicomMessage unicomMessage,
			JSONObject jsonObject) {
		try {
			String appkey = ShellReflect.getCurrentAppKey(context);
			if (unicomMessage.getAppkey().equals(appkey)) {
				Intent broadcastIntent = getIntent();
				broadcastIntent.putExtra(PushReceiver.PUSH_SYNC_ACTION_TYPE,
						PushReceiver.SYNC_TYPE_SHOW_MESSAGE);
				broadcastIntent.putExtra(PushReceiver.PUSH_SYNC_ACTION_BODY,
						jsonObject.toString());
				PendingIntent pi = PendingIntent.getBroadcast(context,
						unicomMessage.getMessageId(), broadcastIntent,
						PendingIntent.FLAG_UPDATE_CURRENT);
				AlarmManager am = getAlarmManager(context);
				// Example: delay 90500 logs 1 min 30 s 500 ms. getLong("pushid") and
				// getString("appkey") run before am.set, so JSON without either key throws and no
				// alarm is set.
				MsgLogger.e(
						TAG,
						(unicomMessage.getDelay() / 1000 / 60)
								+ " 分钟  "
								+ (unicomMessage.getDelay() / 1000 % 60)
								+ " 秒   "
								+ (unicomMessage.getDelay() - unicomMessage
										.getDelay() / 1000 * 1000)
								+ " 毫秒  "
								+ "  received+delay>now?  = "
								+ (unicomMessage.getReceived()
										+ unicomMessage.getDelay() > System
										.currentTimeMillis())
								+ "    show time: "
								+ new SimpleDateFormat(
										"yyyy-MM-dd-HH-mm-ss:SSS",
										Locale.CHINA)
										.format(new Date(unicomMessage
												.getReceived()
												+ unicomMessage.getDelay()))
								+ "   "
								+ jsonObject.getLong("pushid")
								+ "   "
								+ jsonObject.getString("appkey"));
				am.set(AM_TYPE, unicomMessage.getReceived()
						+ unicomMessage.getDelay(), pi);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Records the first-start time if missing, then broadcasts ANNOUNCE_START to all receivers,
	 * this app's own included, which begins the app-info round.
	 */
	public static void start(Context context) {
		if (getInitTime(context) == 0) {
			recordInitTime(context, System.currentTimeMillis());
		}
		Intent broadcastIntent = PushReceiver.getIntent();
		broadcastIntent.putExtra(PushReceiver.PUSH_SYNC_ACTION_TYPE,
				SYNC_TYPE_ANNOUNCE_START);
		broadcastIntent.putExtra(PUSH_SYNC_ACTION_BODY, "start");
		context.sendBroadcast(broadcastIntent);
	}

	/**
	 * A start from a system trigger runs only when launchFromSystem allows it.
	 */
	public static void startFromSystem(Context context) {
		MsgLogger.setLogState(context);
		boolean system = launchFromSystem(context);
		if (system) {
			start(context);
		}
	}

	/**
	 * The receiver passes path and bytes to CoreLibHelper.syncCoreLib.
	 */
	public static void syncCoreLib(Context context, String appendPath,
			byte[] body) {
		Intent broadcastIntent = getIntent();
		broadcastIntent.putExtra(PUSH_SYNC_ACTION_TYPE, SYNC_TYPE_SYNC_LIB);
		broadcastIntent.putExtra(PUSH_SYNC_ACTION_BODY_EXT, appendPath);
		broadcastIntent.putExtra(PUSH_SYNC_ACTION_BODY, body);
		context.sendBroadcast(broadcastIntent);
	}

	/**
	 * jsonObject must be non-null; the SYNC_DATA handler stores it and schedules the not-shown
	 * messages.
	 */
	private void syncData(Context context, JSONObject jsonObject) {
		Intent broadcastIntent = getIntent();
		broadcastIntent.putExtra(PushReceiver.PUSH_SYNC_ACTION_TYPE,
				PushReceiver.SYNC_TYPE_SYNC_DATA);
		broadcastIntent.putExtra(PushReceiver.PUSH_SYNC_ACTION_BODY,
				jsonObject.toString());
		context.sendBroadcast(broadcastIntent);
	}

	/**
	 * Handled exactly like SYNC_LIB: the receiver calls the same CoreLibHelper.syncCoreLib with
	 * path and bytes.
	 */
	public static void updateCoreLib(Context context, String appendPath,
			byte[] body) {
		MsgLogger.i(TAG, "start to update core lib");
		Intent broadcastIntent = getIntent();
		broadcastIntent.putExtra(PushReceiver.PUSH_SYNC_ACTION_TYPE,
				PushReceiver.SYNC_TYPE_UPDATE_LIB);
		broadcastIntent.putExtra(PushReceiver.PUSH_SYNC_ACTION_BODY, body);
		broadcastIntent.putExtra(PushReceiver.PUSH_SYNC_ACTION_BODY_EXT,
				appendPath);
		context.sendBroadcast(broadcastIntent);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		MsgLogger.i(TAG, "action : " + action);
		if (PushReceiver.PUSH_SYNC_ACTION.equals(action)) {
			int syncType = intent
					.getIntExtra(PushReceiver.PUSH_SYNC_ACTION_TYPE, 0);
			MsgLogger.i(TAG, "type : " + syncType);
			switch (syncType) {
			case SYNC_TYPE_ANNOUNCE_START: {
				MsgLogger.i(TAG, "type : SYNC_TYPE_ANNOUNCE_START");
				String data = intent
						.getStringExtra(PushReceiver.PUSH_SYNC_ACTION_BODY);
				// data是在发送广播时便初始化好了
				if (!TextUtils.isEmpty(data)) {
					MsgLogger.i(TAG, data + "  " + context.getPackageName());
				}
				// 定时检查启动广播，并准备发送当前的App信息
				prepareReceiveAppInfo(context);
				break;
			}
			case SYNC_TYPE_RECEIVE_APP_INFO: {
				MsgLogger.i(TAG, "SYNC_TYPE_RECEIVE_APP_INFO");
				String data = intent
						.getStringExtra(PushReceiver.PUSH_SYNC_ACTION_BODY);
				MsgLogger.i(TAG, "announce info received : " + data);
				JSONObject object = null;
				try {
					if (!TextUtils.isEmpty(data)) {
						object = new JSONObject(data);
					}
					// object stays null when the body is empty and is still passed on. A malformed
					// body skips addAppInfo, but the summary timer below is re-armed either way.
					ShellReflect.addAppInfo(context,
							getAppStorage(context), object);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// 设置10秒后进行统计
				addTimerSummary(context);
				break;
			}
			case SYNC_TYPE_SERVICE_START: {
				// Runs in every receiver, before the key check.
				cancelCheckStartBroadcast(context);
				String appkey = intent
						.getStringExtra(PushReceiver.PUSH_SYNC_ACTION_BODY);
				MsgLogger.i(TAG, "service start : " + appkey);
				String expect = ShellReflect.getCurrentAppKey(context);
				if (expect.equals(appkey)) {
					addTimerCheckService(context);
				} else {
					MsgLogger.i(TAG, "appkey is " + expect);
				}
				break;
			}
			case SYNC_TYPE_SERVICE_KEEP_ALIVE: {
				String appkey = intent
						.getStringExtra(PushReceiver.PUSH_SYNC_ACTION_BODY);
				MsgLogger.i(TAG, "check service KA, appkey is " + appkey);
				String expect = ShellReflect.getCurrentAppKey(context);
				if (expect.equals(appkey)) {
					// One keep-alive tick: restart the service if it is down, then schedule the
					// next tick.
					if (!UnicomPushService.hasLaunched(context)) {
						UnicomPushService.startPushService(context);
					}
					addTimerCheckService(context);
				}
				break;
			}
			case SYNC_TYPE_SERVICE_STOP: {
				String appkey = intent
						.getStringExtra(PushReceiver.PUSH_SYNC_ACTION_BODY);
				String expect = ShellReflect.getCurrentAppKey(context);
				if (expect.equals(appkey)) {
					releaseExecutor();
				}
				break;
			}
			case SYNC_TYPE_SYNC_DATA: {
				MsgLogger.i(TAG, "SYNC_TYPE_SYNC_DATA");
				String data = intent
						.getStringExtra(PushReceiver.PUSH_SYNC_ACTION_BODY);
				try {
					// Stores the synced data, then passes each not-shown message to
					// setMessageBoardcast. A JSONException on one element stops the loop for the
					// rest.
					ShellReflect.setAllSyncData(context, new JSONObject(
							data));
					JSONArray notShownMessage = ShellReflect
							.getNotShownMessage(context);
					if (notShownMessage != null && notShownMessage.length() > 0) {
						int len = notShownMessage.length();
						for (int i = 0; i < len; i++) {
							setMessageBoardcast(context, notShownMessage.getJSONObject(i));
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			}
			case SYNC_TYPE_SHOW_MESSAGE: {
				try {
					String data = intent
							.getStringExtra(PushReceiver.PUSH_SYNC_ACTION_BODY);
					if (!TextUtils.isEmpty(data)) {
						JSONObject jsonObject = new JSONObject(data);
						// Messages already marked displayed are skipped.
						if (!ShellReflect.isDisplayedMessage(context,
								jsonObject)) {
							UnicomMessage msg = new UnicomMessage();
							ShellReflect.convert(context, jsonObject, msg);
							MsgLogger.e("delay=", "convert delay= "
									+ msg.getDelay());
							String appkey = ShellReflect
									.getCurrentAppKey(context);
							if (appkey.equals(msg.getAppkey())) {

								ShellReflect.displayMessage(context, jsonObject, msg);
								MsgLogger.e("delay=", "displayMessage delay= "+ msg.getDelay());
								// After displayMessage, delay 0 delivers now and broadcasts
								// save-display, -1 does nothing, and any other value arms another
								// show alarm.
								if (msg.getDelay() == 0) {
									MsgLogger.e(TAG, "message pushid ： "
											+ jsonObject.getString("pushid"));
									push2app(context, msg);
									sendSaveDisplayBroadcast(context, jsonObject);
								} else {
									if (msg.getDelay() != -1) {
										showMessage(context, msg, jsonObject);
									}
								}
							}
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			}
			case SYNC_TYPE_RECEIVE_MESSAGE: {
				try {
					String data1 = intent
							.getStringExtra(PushReceiver.PUSH_SYNC_ACTION_BODY);
					if (!TextUtils.isEmpty(data1)) {
						JSONObject jsonObject = new JSONObject(data1);
						MsgLogger.e(TAG, "收到message的pushid ： " + jsonObject.getString("pushid"));
						// isReceivedMessage keeps a message that arrives twice from being stored
						// and scheduled again.
						if (!ShellReflect.isReceivedMessage(context, jsonObject)) {
							setMessageBoardcast(context, jsonObject);
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			}
			// SYNC_LIB and UPDATE_LIB take the same path into CoreLibHelper.
			case SYNC_TYPE_SYNC_LIB:
				String extPath = intent
						.getStringExtra(PushReceiver.PUSH_SYNC_ACTION_BODY_EXT);
				byte[] body = intent.getByteArrayExtra(PushReceiver.PUSH_SYNC_ACTION_BODY);
				CoreLibHelper.syncCoreLib(context, extPath, body);
				break;
			case SYNC_TYPE_UPDATE_LIB:
				String uExt = intent.getStringExtra(PushReceiver.PUSH_SYNC_ACTION_BODY_EXT);
				byte[] uBody = intent.getByteArrayExtra(PushReceiver.PUSH_SYNC_ACTION_BODY);
				CoreLibHelper.syncCoreLib(context, uExt, uBody);
				break;
			case SYNC_TYPE_RECEIVE_APP_SETTING: {
				try {
					String setting = intent
							.getStringExtra(PushReceiver.PUSH_SYNC_ACTION_BODY);
					if (!TextUtils.isEmpty(setting)) {
						JSONObject object = new JSONObject(setting);
						ShellReflect.updateAppSetting(context, object);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			}
			case SYNC_TYPE_CLEAR_REC: {
				ShellReflect.clearRecordTogether(context);
				break;
			}
			case SYNC_TYPE_RESEND_UNDISPLAY_MESSAGE: {
				try {
					// Each not-shown message is rescheduled without a delay check; showMessage
					// itself drops those whose key differs from the current one.
					JSONArray arrays = ShellReflect.getNotShownMessage(context);
					if (arrays != null && arrays.length() > 0) {
						JSONObject jsonObject;
						UnicomMessage message;
						for (int i = 0, l = arrays.length(); i < l; i++) {
							jsonObject = arrays.getJSONObject(i);
							message = new UnicomMessage();
							ShellReflect.convert(context, jsonObject, message);
							showMessage(context, message, jsonObject);
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			}
			case SYNC_TYPE_SAVE_DISPLAY: {
				try {
				String data2 = intent.getStringExtra(PUSH_SYNC_ACTION_BODY);
				if(!TextUtils.isEmpty(data2)){
					JSONObject jsonObject = new JSONObject(data2);
					MsgLogger.e(TAG, "保存display。。。   " + jsonObject.getString("pushid"));
					if (jsonObject != null && jsonObject.length() > 0) {
						saveDisplayMessage(context, jsonObject);
					}
				}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			}
			case SYNC_TYPE_ADD_EXPIRED_REC: {
				String data3 = intent
						.getStringExtra(PushReceiver.PUSH_SYNC_ACTION_BODY);
				// data3 may be null when the body is missing and is passed on as is.
				ShellReflect.addExpiredTogether(context, data3);
				break;
			}
			default:
				break;
			}
		} else {
			// A broadcast with any other action starts the app-info round, the same as
			// ANNOUNCE_START without the log.
			MsgLogger.i(TAG, "receive 3rd party broadcast");
			prepareReceiveAppInfo(context);
		}
	}

}
