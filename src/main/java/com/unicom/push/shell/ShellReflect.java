/*
 * Forwards calls from the shell into the core library's classes by reflection. Each forwarding
 * method resolves a class by its fully qualified name through getClass, looks up a public method
 * or constructor by exact parameter types, and invokes it: with a null target for static methods,
 * or on an object the caller got earlier from getAppStorage or getUUMsgClient. getClass uses the
 * app's own class loader in test mode or when CoreLibHelper reports a built-in core, and otherwise
 * a DexClassLoader that is built once and cached in a static field. Each forwarding method catches
 * any Exception and prints it, so a failed call returns the default set before the try instead of
 * throwing.
 */
package com.unicom.push.shell;

import android.content.Context;

import com.unicom.push.shell.utils.FileOperator;
import com.unicom.push.shell.utils.MsgLogger;

import dalvik.system.DexClassLoader;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings("rawtypes")
public final class ShellReflect{

	private static final String TAG = ShellReflect.class.getName();
	/**
	 * Cached loader for the core dex. It is null until getClassLoader builds one that passes its
	 * version probe, and releaseClassLoader or resetCoreLib set it back to null so the next lookup
	 * builds a new one.
	 */
	private static DexClassLoader classLoader = null;
	
	/**
	 * When true, getClass loads from the app's own class loader and never touches the dex; it is
	 * changed only through setTestMode.
	 */
	private static boolean isTest = false;

	/**
	 * addAppInfo is an instance method, so instance must be an AppStorage object from
	 * getAppStorage. A null instance makes invoke throw, and that is caught and printed like any
	 * other failure.
	 */
	public static void addAppInfo(Context context, Object instance, JSONObject appInfo){
		try {
			Class appStorageClass = ShellReflect.getClass(context, "com.unicom.push.core.storage.AppStorage");
			Method addAppInfo = appStorageClass.getMethod("addAppInfo", Context.class, JSONObject.class);
			addAppInfo.invoke(instance, context, appInfo);
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}

	/**
	 * Static target, hence the null receiver. The method lookup needs the exact parameter types
	 * (Context, String), or getMethod throws NoSuchMethodException and nothing happens beyond the
	 * printed trace.
	 */
	public static void addExpiredTogether(Context context, String item) {
		try {
			Class messageStorageClass = ShellReflect.getClass(context, "com.unicom.push.core.storage.MessageStorage");
			Method addExpiredTogether = messageStorageClass.getMethod("addExpiredTogether", Context.class, String.class);
			addExpiredTogether.invoke(null, context, item);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void addExtInfo(Context context, String key, String value) {
		try {
			Class dataFactoryClass = ShellReflect.getClass(context, "com.unicom.push.core.DataFactory");
			Method addExtInfo = dataFactoryClass.getMethod("addExtInfo", Context.class, String.class, String.class);
			addExtInfo.invoke(null, context, key, value);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void addMessage(Context context, JSONObject message) {
		try {
			Class messageStorageClass = ShellReflect.getClass(context, "com.unicom.push.core.storage.MessageStorage");
			Method addMessage = messageStorageClass.getMethod("addMessage", Context.class, JSONObject.class);
			addMessage.invoke(null, context, message);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The core method takes no arguments, so the context here serves only to pick the class
	 * loader.
	 */
	public static void applyAppInfos(Context context, Object instance) {
		try {
			Class appStorageClass = ShellReflect.getClass(context, "com.unicom.push.core.storage.AppStorage");
			Method applyAppInfo = appStorageClass.getMethod("applyAppInfo");
			applyAppInfo.invoke(instance);
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}

	public static void clearExtInfo(Context context) {
		try {
			Class dataFactoryClass = ShellReflect.getClass(context, "com.unicom.push.core.DataFactory");
			Method clearExtInfo = dataFactoryClass.getMethod("clearExtInfo", Context.class);
			clearExtInfo.invoke(null, context);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void clearRecordTogether(Context context) {
		try {
			Class messageStorageClass = ShellReflect.getClass(context, "com.unicom.push.core.storage.MessageStorage");
			Method clearRecordTogether = messageStorageClass.getMethod("clearRecordTogether", Context.class);
			clearRecordTogether.invoke(null, context);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The listener is passed through as a plain Object, so the core's convert must declare its
	 * third parameter as Object for the lookup to match.
	 */
	public static void convert(Context context, JSONObject message, Object listener) {
		try {
			Class messageStorageClass = ShellReflect.getClass(context, "com.unicom.push.core.storage.MessageStorage");
			Method convert = messageStorageClass.getMethod("convert", Context.class, JSONObject.class, Object.class);
			convert.invoke(null, context, message, listener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void displayMessage(Context context, JSONObject message, Object listener) {
		try {
			Class messageStorageClass = ShellReflect.getClass(context, "com.unicom.push.core.storage.MessageStorage");
			Method displayMessage = messageStorageClass.getMethod("displayMessage", Context.class, JSONObject.class, Object.class);
			displayMessage.invoke(null, context, message, listener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns null when the class, the method or the call fails, so callers must handle a null
	 * JSONObject.
	 */
	public static JSONObject getAllSyncData(Context context) {
		JSONObject jsonData = null;
		try {
			Class dataFactoryClass = ShellReflect.getClass(context, "com.unicom.push.core.DataFactory");
			Method getAllSyncData = dataFactoryClass.getMethod("getAllSyncData", Context.class);
			jsonData = (JSONObject) getAllSyncData.invoke(null, context);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonData;
	}

	/**
	 * Creates an AppStorage through its single-Context constructor. The result is the instance
	 * argument for addAppInfo, applyAppInfos, hasGotPriority, summary and the other AppStorage
	 * wrappers. On failure it returns null, and those wrappers then fall back to their defaults.
	 */
	public static Object getAppStorage(Context context) {
		Object appStorage = null;
		try {
			Class appStorageClass = ShellReflect.getClass(context, "com.unicom.push.core.storage.AppStorage");
			Constructor constructor = appStorageClass.getDeclaredConstructor(Context.class);
			appStorage = constructor.newInstance(context);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return appStorage;
	}
	
	/**
	 * Picks the loader for each lookup. In test mode or with a built-in core, classes come from
	 * the app's own loader. Otherwise they come from the cached DexClassLoader; if that loader is
	 * still null after its retries, loadClass throws NullPointerException, which the calling
	 * wrapper catches.
	 */
	@SuppressWarnings("unchecked")
	private static Class getClass(Context context, String name) throws ClassNotFoundException {
		if (isTest || CoreLibHelper.isBuiltIn()) {
			return context.getClassLoader().loadClass(name);
		} else {
			return ShellReflect.getClassLoader(context).loadClass(name);
		}
	}

	/**
	 * Synchronized so concurrent first calls build only one loader. It makes at most five
	 * attempts, and an attempt is kept only if getSDKVersion through the new loader returns
	 * nonzero. For example, if the first attempt probes 0, resetCoreLib clears the loader; if the
	 * second probes a real version, the loop breaks at the top of the third pass.
	 */
	private static synchronized DexClassLoader getClassLoader(Context context) {
		if (classLoader == null) {
			// The cache folder is the optimized-dex output directory for every attempt, and it is
			// what resetCoreLib deletes.
			String core = CoreLibHelper.getCacheFolder(context);
			CoreLibHelper.check(context);
			for (int i = 0; i < 5; i++) {
				if (classLoader != null) {
					break;
				}
				String targetDex = CoreLibHelper.getCoreLib(context);
				MsgLogger.i(TAG, targetDex);
				// Runs CoreLibHelper's check on the chosen dex and output directory before the dex
				// is loaded.
				CoreLibHelper.checkCoreLib(targetDex, core);
				// The parent is the system loader's parent, so classes the dex lacks resolve only
				// against that parent and never against the app's own classes.
				classLoader = new DexClassLoader(targetDex, core, null, ClassLoader.getSystemClassLoader().getParent());
				// getSDKVersion re-enters getClass and getClassLoader. The lock is reentrant and
				// classLoader is already set, so the probe uses this new loader, and any failure
				// inside it shows up as 0.
				if (getSDKVersion(context) == 0) {
					// Rolls back, drops the loader and deletes the output folder, so the next pass
					// loads whatever getCoreLib returns after the rollback.
					ShellReflect.resetCoreLib(context, core);
				}
			}
		}
		return classLoader;
	}

	/**
	 * Boolean.TYPE matches a primitive boolean parameter, and withAlias is autoboxed by invoke.
	 */
	public static JSONObject getCurrentAppInfo(Context context, boolean withAlias) {
		JSONObject appInfo = null;
		try {
			Class appStorageClass = ShellReflect.getClass(context, "com.unicom.push.core.storage.AppStorage");
			Method getCurrentAppInfo = appStorageClass.getMethod("getCurrentAppInfo", Context.class, Boolean.TYPE);
			appInfo = (JSONObject) getCurrentAppInfo.invoke(null, context, withAlias);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return appInfo;
	}

	/**
	 * Falls back to an empty string, not null, when the call fails.
	 */
	public static String getCurrentAppKey(Context context) {
		String appKey = "";
		try {
			Class dataFactoryClass = ShellReflect.getClass(context, "com.unicom.push.core.DataFactory");
			Method getCurrentAppKey = dataFactoryClass.getMethod("getCurrentAppKey", Context.class);
			appKey = (String) getCurrentAppKey.invoke(null, context);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return appKey;
	}

	public static String getDefaultUpdateURL(Context context) {
		String url = null;
		try {
			Class dataFactoryClass = ShellReflect.getClass(context, "com.unicom.push.core.DataFactory");
			Method getDefaultUpdateURL = dataFactoryClass.getMethod("getDefaultUpdateURL", Context.class);
			url = (String) getDefaultUpdateURL.invoke(null, context);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return url;
	}

	public static JSONArray getNotShownMessage(Context context) {
		JSONArray messages = null;
		try {
			Class messageStorageClass = ShellReflect.getClass(context, "com.unicom.push.core.storage.MessageStorage");
			Method getNotShownMessage = messageStorageClass.getMethod("getNotShownMessage", Context.class);
			messages = (JSONArray) getNotShownMessage.invoke(null, context);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return messages;
	}
	
	/**
	 * A no-argument static call whose Integer result is unboxed. A null result throws
	 * NullPointerException, which is caught, so any failure yields 0, the value getClassLoader
	 * treats as an unusable dex.
	 */
	public static int getSDKVersion(Context context) {
		int sdkVersion = 0;
		try {
			Class dataFactoryClass = ShellReflect.getClass(context, "com.unicom.push.core.DataFactory");
			Method getSDKVersion = dataFactoryClass.getMethod("getSDKVersion");
			sdkVersion = (Integer) getSDKVersion.invoke(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sdkVersion;
	}

	/**
	 * Gets the client through the static getInstance(Context, Object). The receiver is passed as
	 * Object, and the returned client is the target for openMSGLog, startUUMsgClient and
	 * stopUUMsgClient.
	 */
	public static Object getUUMsgClient(Context context, Object receiver) {
		Object client = null;
		try {
			Class clientClass = ShellReflect.getClass(context, "com.unicom.android.msg.protocol.UUMsgClient");
			Method getInstance = clientClass.getMethod("getInstance", Context.class, Object.class);
			client = getInstance.invoke(null, context, receiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return client;
	}

	public static String getUserId(Context context) {
		String userId = "";
		try {
			Class dataFactoryClass = ShellReflect.getClass(context, "com.unicom.push.core.DataFactory");
			Method getUserId = dataFactoryClass.getMethod("getUserId", Context.class);
			userId = (String) getUserId.invoke(null, context);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return userId;
	}

	/**
	 * The instance getters below all default to false. A null Boolean result fails on unboxing and
	 * lands in the catch, so it also yields false.
	 */
	public static boolean hasGotPriority(Context context, Object instance) {
		boolean hasGotPriority = false;
		try {
			Class appStorageClass = ShellReflect.getClass(context, "com.unicom.push.core.storage.AppStorage");
			Method hasGotPriorityMethod = appStorageClass.getMethod("hasGotPriority");
			hasGotPriority = (Boolean) hasGotPriorityMethod.invoke(instance);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return hasGotPriority;
	}

	public static boolean hasGotVersionPriority(Context context, Object instance) {
		boolean hasGotVersionPriority = false;
		try {
			Class appStorageClass = ShellReflect.getClass(context, "com.unicom.push.core.storage.AppStorage");
			Method hasGotVersionPriorityMethod = appStorageClass.getMethod("hasGotVersionPriority");
			hasGotVersionPriority = (Boolean) hasGotVersionPriorityMethod.invoke(instance);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return hasGotVersionPriority;
	}

	public static boolean isBasedOnSelf(Context context, Object instance) {
		boolean isBasedOnSelf = false;
		try {
			Class appStorageClass = ShellReflect.getClass(context, "com.unicom.push.core.storage.AppStorage");
			Method isBasedOnSelfMethod = appStorageClass.getMethod("isBasedOnSelf");
			isBasedOnSelf = (Boolean) isBasedOnSelfMethod.invoke(instance);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isBasedOnSelf;
	}

	/**
	 * Defaults to true on failure, unlike the AppStorage getters. The same holds for
	 * isReceivedMessage.
	 */
	public static boolean isDisplayedMessage(Context context, JSONObject message) {
		boolean result = true;
		try {
			Class messageStorageClass = ShellReflect.getClass(context, "com.unicom.push.core.storage.MessageStorage");
			Method isDisplayedMessage = messageStorageClass.getMethod("isDisplayedMessage", Context.class, JSONObject.class);
			result = (Boolean) isDisplayedMessage.invoke(null, context, message);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public static boolean isReceivedMessage(Context context, JSONObject message) {
		boolean result = true;
		try {
			Class messageStorageClass = ShellReflect.getClass(context, "com.unicom.push.core.storage.MessageStorage");
			Method isReceivedMessage = messageStorageClass.getMethod("isReceivedMessage", Context.class, JSONObject.class);
			result = (Boolean) isReceivedMessage.invoke(null, context, message);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public static boolean isUpdated(Context context, Object instance) {
		boolean isUpdated = false;
		try {
			Class appStorageClass = ShellReflect.getClass(context, "com.unicom.push.core.storage.AppStorage");
			Method isUpdatedMethod = appStorageClass.getMethod("isUpdated");
			isUpdated = (Boolean) isUpdatedMethod.invoke(instance);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isUpdated;
	}

	public static boolean needSyncCoreLib(Context context, Object instance) {
		boolean needSync = false;
		try {
			Class appStorageClass = ShellReflect.getClass(context, "com.unicom.push.core.storage.AppStorage");
			Method isNeedSyncCorelib = appStorageClass.getMethod("needSyncCoreLib");
			needSync = (Boolean) isNeedSyncCorelib.invoke(instance);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return needSync;
	}

	/**
	 * Invoked on the client object, so it has no effect until getUUMsgClient has returned a
	 * non-null client.
	 */
	public static void openMSGLog(Context context, Object client, boolean open) {
		try {
			Class clientClass = ShellReflect.getClass(context, "com.unicom.android.msg.protocol.UUMsgClient");
			Method openMSGLog = clientClass.getMethod("openMSGLog", Boolean.TYPE);
			openMSGLog.invoke(client, open);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void readAppTimeFile(Context context) {
		try {
			Class appTimeUsageClass = ShellReflect.getClass(context, "com.unicom.device.extinfo.application.AppTimeUsage");
			Method readFileData = appTimeUsageClass.getMethod("readFileData", Context.class);
			readFileData.invoke(null, context);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Only drops the reference and does not take the class lock. The next non-test, non-built-in
	 * getClass call rebuilds the loader.
	 */
	public static void releaseClassLoader() {
		classLoader = null;
	}

	public static void removeExtInfo(Context context, String key) {
		try {
			Class dataFactoryClass = ShellReflect.getClass(context, "com.unicom.push.core.DataFactory");
			Method removeExtInfo = dataFactoryClass.getMethod("removeExtInfo", Context.class, String.class);
			removeExtInfo.invoke(null, context, key);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void resetAppStorage(Context context, Object instance) {
		try {
			Class appStorageClass = ShellReflect.getClass(context, "com.unicom.push.core.storage.AppStorage");
			Method resetAppStorage = appStorageClass.getMethod("resetAppStorage", Context.class);
			resetAppStorage.invoke(instance, context);
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}
	
	/**
	 * Order matters: the rollback runs first, then the cached loader is released and its output
	 * directory removed, so the retry loop in getClassLoader starts clean.
	 */
	private static void resetCoreLib(Context context, String dexOutputPath) {
		CoreLibHelper.rollback(context);
		releaseClassLoader();
		FileOperator.remove(dexOutputPath);
	}

	public static void saveDisplayMessage(Context context, JSONObject message) {
		try {
			Class messageStorageClass = ShellReflect.getClass(context, "com.unicom.push.core.storage.MessageStorage");
			Method saveDisplayMessage = messageStorageClass.getMethod("saveDisplayMessage", Context.class, JSONObject.class);
			saveDisplayMessage.invoke(null, context, message);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setAllSyncData(Context context, JSONObject data) {
		try {
			Class dataFactoryClass = ShellReflect.getClass(context, "com.unicom.push.core.DataFactory");
			Method setAllSyncData = dataFactoryClass.getMethod("setAllSyncData", Context.class, JSONObject.class);
			setAllSyncData.invoke(null, context, data);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setChannelId(Context context, String channelId) {
		try {
			Class dataFactoryClass = ShellReflect.getClass(context, "com.unicom.push.core.DataFactory");
			Method setChannelId = dataFactoryClass.getMethod("setChannelId", Context.class, String.class);
			setChannelId.invoke(null, context, channelId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Affects only later getClass calls. A loader already cached stays cached until it is
	 * released.
	 */
	public static void setTestMode(boolean istest) {
		isTest = istest;
	}

	/**
	 * Returns null when the instance is null or the call fails.
	 */
	public static JSONArray summary(Context context, Object instance) {
		JSONArray summary = null;
		try {
			Class appStorageClass = ShellReflect.getClass(context, "com.unicom.push.core.storage.AppStorage");
			Method summaryMethod = appStorageClass.getMethod("summary", Context.class);
			summary = (JSONArray) summaryMethod.invoke(instance, context);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return summary;
	}

	/**
	 * start and stop are no-argument instance calls on the client from getUUMsgClient.
	 */
	public static void startUUMsgClient(Context context, Object client) {
		try {
			Class clientClass = ShellReflect.getClass(context, "com.unicom.android.msg.protocol.UUMsgClient");
			Method start = clientClass.getMethod("start");
			start.invoke(client);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void stopUUMsgClient(Context context, Object client) {
		try {
			Class clientClass = ShellReflect.getClass(context, "com.unicom.android.msg.protocol.UUMsgClient");
			Method stop = clientClass.getMethod("stop");
			stop.invoke(client);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Unlike the other storage calls, this targets the AppSetting class in the storage package.
	 */
	public static void updateAppSetting(Context context, JSONObject settingData) {
		try {
			Class appSettingUtilsClass = ShellReflect.getClass(context, "com.unicom.push.core.storage.AppSetting");
			Method updateAppSetting = appSettingUtilsClass.getMethod("updateAppSetting", Context.class, JSONObject.class);
			updateAppSetting.invoke(null, context, settingData);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * AppTimeUsage calls are all static. readFileData and update take a Context, while writeFile
	 * takes none.
	 */
	public static void updateAppTimeInfo(Context context) {
		try {
			Class appTimeUsageClass = ShellReflect.getClass(context, "com.unicom.device.extinfo.application.AppTimeUsage");
			Method update = appTimeUsageClass.getMethod("update", Context.class);
			update.invoke(null, context);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Calls the traffic class's static updateData(Context).
	 */
	public static void updateTrafficData(Context context) {
		try {
			Class trafficStatsClass = ShellReflect.getClass(context, "com.unicom.device.extinfo.application.UnicomTrafficStats");
			Method update = trafficStatsClass.getMethod("updateData", Context.class);
			update.invoke(null, context);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void writeAppTimeFile(Context context) {
		try {
			Class appTimeUsageClass = ShellReflect.getClass(context, "com.unicom.device.extinfo.application.AppTimeUsage");
			Method writeFile = appTimeUsageClass.getMethod("writeFile");
			writeFile.invoke(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
