/*
 * Single entry point for a native SDK. initSDK copies a native library into the app's private
 * .ulibs directory, taking it from the ABI-specific assets folder or from a download path saved in
 * preferences, loads it, and starts a LoadThread. The other public methods forward to native
 * SubUtils calls and pass the handler field. Helper classes read and update the shared fields
 * through the static package-private accessors. initSDK must run first, because it sets context
 * and loads the code the native methods need.
 */
package com.unicom.dcLoader;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Timer;

public class Utils {
	public static final int MSG_LOGIN_RESULT = 10001;
	public static final int MSG_LOGOUT_IND = 10002;
	public static final int MSG_ACCOUNT_SWITCH_IND = 10003;
	public static final int MSG_REFRESH_ACCESS_TOKEN = 1004;
	public static final int INIT_FIALD = 101010;
	public static final int INIT_ING = 101011;
	public static final int CODE_SUCCESS = 0;
	public static final int CODE_FAILURE = -1;
	public static final int CODE_BUSY = -2;
	public static final int CODE_NOT_CORRECTLY_INITED = -3;
	public static final int CODE_REFRESH_TOKEN_NOT_FOUND = -101;
	public static final int SMS_SEND = 5;
	public static final int VAC_SEND = 8;
	public static final int MONTH_SEND = 11;
	public static final int UNMONTH_SEND = 12;
	public static final int DX_SMS_SEND = 13;
	/**
	 * These are the preference keys and file name; the methods below repeat the same strings as
	 * literals, so renaming one means changing both.
	 */
	public static final String KEY_LASTUPDATETIME = "sdk_lastupdatetime";
	public static final String KEY_LOADPATH = "sdk_loadpath";
	public static final String KEY_REALOAD = "sdk_reinit";
	public static final String LOAD = "sdk_load_info";
	public static final int SUCCESS = 1;
	public static final int FAILED = 2;
	public static final int CANCEL = 3;
	public static final int SUBCOMMIT_VAC = 20;
	public static final int SUCCESS_SMS = 21;
	public static final int SUBCOMMIT_WEBALIPAY = 22;
	public static final int SUCCESS_KALIPAY = 23;
	public static final int SUBCOMMIT_SZF = 24;
	public static final int SUCCESS_EXCHANGECODE = 25;
	public static final int CANCEL_FIRSTPAGE = 26;
	public static final int CANCEL_VACPAYPAGE = 27;
	public static final int CANCEL_OTHERPAYPAGE = 28;
	public static final int CANCEL_CHANGECODE = 29;
	public static final int CANCEL_VACYZM = 30;
	public static final int CANCEL_CHINAMOBILE = 31;
	public static final int FLOWPACKAGE_AUTH_SUCCESS = 40;
	public static final int FLOWPACKAGE_AUTH_FAILD = 41;
	public static final int FLOWPACKAGE_NOSUPPORT = 42;
	public static final int FLOWPACKAGE_GETPKGLIST_FAILED = 43;
	public static final int FLOWPACKAGE_NOACTIVE = 44;
	public static final int FLOWPACAKGE_GETSDKSUB_FAILED = 46;
	public static final int FLOWPACKAGE_GETUSERPKG_FAILED = 45;
	public static final int FLOWPACKAGE_USER_UNSUB_COMMIT = 47;
	public static final int FLOWPACKAGE_USER_UNSUB_UNKNOW = 48;
	public static final int FLOWPACKAGE_USER_UNSUB_SUCCESS = 54;
	public static final int FLOWPACKAGE_USER_SUB_SUCCESS = 49;
	public static final int FLOWPACKAGE_USER_SUB_UNKNOW = 50;
	public static final int FLOWPACKAGE_USER_SUB_FAILED = 51;
	public static final int FLOWPACKAGE_USER_SUB_FAILED_AUTH_SUCCESS = 52;
	public static final int FLOWPACKAGE_USER_CANCEL = 53;
	private static Utils instance;
	/**
	 * Both listeners are static, so each login, setAccountStatusChangedHandler, initSDK or pay
	 * call replaces the listener for the whole process.
	 */
	private static UniPayAccountListener accountListener;
	private static UnipayPayResultListener payResultListener;
	private boolean initDone = false;
	private DexClassLoader dexClassLoader = null;
	/**
	 * Drives LoadTask during initInBackground: first after 3 s, then every second, until the
	 * native call returns and the task is cancelled.
	 */
	private Timer timer = new Timer();
	private int initType;
	private LoadTask loadTask;
	/**
	 * These PID snapshots are shared with helper classes through the static accessors; processIds
	 * becomes an empty array rather than null once initInBackground passes the lookup.
	 */
	private int[] processIds;
	private int[] cachedPids;
	private int[] loadedPids;
	private int attemptCount = 0;
	private Context context;
	private String payId = "";
	private MonthType monthType;
	private String payExtra = "";
	private Handler handler = new UtilsHandler(this);
	private SubUtils subUtils = new SubUtils();

	private Utils() {
	}

	public static Utils getInstances() {
		if (instance == null) {
			instance = new Utils();
		}
		return instance;
	}

	/**
	 * Returns 1 once the main library is copied and loaded, 0 otherwise. Mode 1 always extracts
	 * and loads the helper library first; mode 0 does so only when the ABI folder lists a
	 * libdecrypt file. The folder is chosen by substring of CPU_ABI: "x86_64" selects x86,
	 * "mips64" selects mips, and anything else, such as "arm64-v8a", falls back to armeabi.
	 */
	private int loadNativeLibrary(int mode) {
		boolean loaded = true;
		try {
			
			String[] assetNames;
			String AbiName = android.os.Build.CPU_ABI;
			if (AbiName.indexOf("mips") >= 0) {
				assetNames = this.context.getAssets().list("mips");
			} else {
				if (AbiName.indexOf("x86") >= 0) {
					assetNames = this.context.getAssets().list("x86");
				} else {
					assetNames = this.context.getAssets().list("armeabi");
				}
			}
			// Set to 1 when any asset name in that folder contains libdecrypt.
			int i = 0;
			for (int j = 0; j < assetNames.length; j++) {
				String name = assetNames[j];
				if (name.contains("libdecrypt")) {
					i = 1;
				}
			}
			
			String garaDir,deLibDir,localLibDir;
			File garaDirFile,localLibDirFile,decryptFile;
			// 解密so文件比较特殊处理
			if ((mode == 0 && i != 0) || mode == 1) {
				
				// Both libraries go into the same .ulibs folder under /data/data/<package>, which
				// is created on demand.
				garaDir = "/data/data/" + context.getApplicationInfo().packageName + "/.ulibs/";
				garaDirFile = new File(garaDir);
				if (!garaDirFile.exists()) {
					garaDirFile.mkdirs();
				}
				int read = 0;
				InputStream decryptInput = null;
				byte[] buffer = new byte[1024];
				deLibDir = garaDir + "decrypt.so";
				decryptFile = new File(deLibDir);
				if (decryptFile.exists())
					decryptFile.delete();
				decryptFile.createNewFile();
				Context appContext = this.context;
				if (AbiName.indexOf("mips") >= 0) {
					decryptInput = appContext.getAssets().open("mips/libdecrypt.jar");
				} else {
					if (AbiName.indexOf("x86") >= 0) {
						decryptInput = appContext.getAssets().open("x86/libdecrypt.jar");
					} else {
						decryptInput = appContext.getAssets().open("armeabi/libdecrypt.jar");
					}
				}

				
				FileOutputStream decryptOutput = new FileOutputStream(decryptFile);
				while ((read = decryptInput.read(buffer)) != -1)
					decryptOutput.write(buffer, 0, read);
				decryptOutput.flush();
				decryptInput.close();
				decryptOutput.close();

				try {
					System.load("/data/data/" + this.context.getPackageName() + "/.ulibs/" + "decrypt.so");
				} catch (Throwable e) {
					e.printStackTrace();
					return 0;
				}
			}

			localLibDir = "/data/data/" + this.context.getApplicationInfo().packageName + "/.ulibs/";
			localLibDirFile = new File(localLibDir);

			if (!localLibDirFile.exists()) {
				localLibDirFile.mkdirs();
			}
				
			AbiName = android.os.Build.CPU_ABI;
			InputStream input;
			int l = 0;
			byte[] buffer = new byte[1024];
			String localSoftLibPath = localLibDir + "libunicomsdk.so";
			File localSoftLib = new File(localSoftLibPath);
			if (!localSoftLib.exists()) {
				localSoftLib.createNewFile();
			} else {
				localSoftLib.delete();
				localSoftLib.createNewFile();
			}
			// Runs before the path is read, so an incomplete download clears the saved path and
			// the code falls back to assets.
			resetStaleLoadPath();
			String soPath = getSpInfomation(this.context, "sdk_loadpath");
			Log.v("xyf", "ABI:" + AbiName);
			if (soPath.equals("")) {// 未设置下载路径，从assets读取
				if (AbiName.indexOf("mips") >= 0) {
					input = context.getAssets().open("mips/libunicomsdk.jar");
				} else {
					if (AbiName.indexOf("x86") >= 0) {
						input = context.getAssets().open("x86/libunicomsdk.jar");
					} else {
						input = context.getAssets().open("armeabi/libunicomsdk.jar");
					}
				}
			} else {// 本地已下载
				// The saved path is concatenated directly, so it must end with a separator;
				// "/sdcard/sdk/" gives "/sdcard/sdk/armeabi/libunicomsdk.jar".
				if (AbiName.indexOf("mips") >= 0) {
					input = new FileInputStream(soPath + "mips/libunicomsdk.jar");
				} else {
					if (AbiName.indexOf("x86") >= 0) {
						input = new FileInputStream(soPath + "x86/libunicomsdk.jar");
					} else {
						input = new FileInputStream(soPath + "armeabi/libunicomsdk.jar");
					}
				}
			}

			if (input != null) {
				FileOutputStream output = new FileOutputStream(localSoftLib);
				while ((l = input.read(buffer)) != -1) {
					output.write(buffer, 0, l);
				}
				output.flush();
				input.close();
				output.close();
				// Loads from the freshly written copy, not from the asset or download location.
				System.load("/data/data/" + context.getApplicationInfo().packageName + "/.ulibs/" + "libunicomsdk.so");
			} else {
				loaded = false;
			}

			return loaded ? 1 : 0;
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * The native return value is discarded and exceptions are only printed, so callers get no
	 * failure signal.
	 */
	private void runNativeInit(Context ctx, int type) {
		try {
			this.subUtils.i(ctx, type, this.handler);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Counts the attempt, starts LoadTask, and snapshots the child PIDs before the blocking native
	 * call, then cancels the task and posts InitUiTask to the UI thread. ctx must be an Activity;
	 * otherwise the cast fails, the exception is printed, and InitUiTask is never posted.
	 */
	private void initInBackground(Context ctx) {
		try {
			this.attemptCount += 1;
			this.loadTask = new LoadTask(this);
			this.timer.schedule(this.loadTask, 3000L, 1000L);
			this.processIds = DynProcessUtil.getProcessIdList();
			if (this.processIds == null) {
				this.processIds = new int[0];
			}
			this.subUtils.a(ctx);
			if (this.loadTask != null) {
				this.loadTask.cancel();
				this.loadTask = null;
			}
			Activity activity = (Activity) ctx;
			InitUiTask initUiTask = new InitUiTask(this, ctx);
			activity.runOnUiThread(initUiTask);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stores ctx, type and listener. On API level 9 or higher it loads the libraries with type as
	 * the mode; failure posts InitFailedTask and success starts a LoadThread. Below level 9 it
	 * only shows a toast and loads nothing.
	 */
	public void initSDK(Context ctx, int type, UnipayPayResultListener listener) {
		this.context = ctx;
		this.initType = type;
		payResultListener = listener;
		if (Build.VERSION.SDK_INT < 9) {
			Toast.makeText(ctx, "\u7cfb\u7edf\u7248\u672c\u8fc7\u4f4e\uff0c\u65e0\u6cd5\u4f7f\u7528SDK", Toast.LENGTH_SHORT).show();
		} else {
			try {
				if (loadNativeLibrary(type) == 0) {
					((Activity) ctx).runOnUiThread(new InitFailedTask(this));
				} else {
					new LoadThread(this, ctx).start();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void showFlowPackage(Context ctx) {
		try {
			this.subUtils.showflowpacageView(ctx,
					this.handler);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void initFlowpackage(Context ctx) {
		try {
			this.subUtils.initflowpackage(ctx, this.handler);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 判断SIM卡类型
	public SimType getSimType(Context ctx) {
		try {
			// The codes 1, 2, 3 and -1 map to their SimType constants; any other code, such as 4,
			// or an exception yields SimType.error.
			int i = this.subUtils.simtype(ctx);
			if (i == 1)
				return SimType.chinaunicom;
			if (i == 2)
				return SimType.chinatele;
			if (i == 3)
				return SimType.chinamobile;
			if (i == -1)
				return SimType.unknow;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return SimType.error;
	}

	public void MoreGame(Context ctx) {
		try {
			this.subUtils.m(ctx);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * These package-private accessors let helper classes read and write this instance's state.
	 */
	static UnipayPayResultListener getPayResultListener() {
		return payResultListener;
	}

	static String getPayExtra(Utils utils) {
		return utils.payExtra;
	}

	// 下载目录中的库不完整时清除保存的加载路径
	private void resetStaleLoadPath() {
		String orgin = getSpInfomation(context, "sdk_loadpath");
		if (!orgin.equals("")) {
			File mipsJar = new File(orgin + "mips/libunicomsdk.jar");
			File x86Jar = new File(orgin + "x86/libunicomsdk.jar");
			File armJar = new File(orgin + "armeabi/libunicomsdk.jar");
			File classesJar = new File(orgin + "classes.jar");

			// All four files must exist. If any is missing, the saved path is cleared and the last
			// update time is reset to "0", so the next load reads from assets.
			if (!mipsJar.exists() || !x86Jar.exists() || !armJar.exists() || !classesJar.exists()) {
				SetLoadInfomation(context, "sdk_loadpath", "");
				SetLoadInfomation(context, "sdk_lastupdatetime", "0");
			}
		}
	}

	static Context getContext(Utils utils) {
		return utils.context;
	}

	static int[] getCachedPids(Utils utils) {
		return utils.cachedPids;
	}

	static int[] getProcessIds(Utils utils) {
		return utils.processIds;
	}

	static int[] getLoadedPids(Utils utils) {
		return utils.loadedPids;
	}

	static int getAttemptCount(Utils utils) {
		return utils.attemptCount;
	}

	static String getPayId(Utils utils) {
		return utils.payId;
	}

	static MonthType getMonthType(Utils utils) {
		return utils.monthType;
	}

	static int getInitType(Utils utils) {
		return utils.initType;
	}

	/**
	 * The setters return the array they store, so a caller can assign it and use it in one
	 * expression.
	 */
	static int[] setCachedPids(Utils utils, int[] pids) {
		utils.cachedPids = pids;
		return pids;
	}

	static int[] setLoadedPids(Utils utils, int[] pids) {
		utils.loadedPids = pids;
		return pids;
	}

	static void initInBackground(Utils utils, Context ctx) {
		utils.initInBackground(ctx);
	}

	static void runNativeInit(Utils utils, Context ctx,
			int type) {
		utils.runNativeInit(ctx, type);
	}

	/**
	 * commit writes synchronously; its boolean result is ignored.
	 */
	public void SetLoadInfomation(Context ctx, String key, String path) {
		SharedPreferences sp = ctx.getSharedPreferences(
				"sdk_load_info", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(key, path);
		editor.commit();
	}

	/**
	 * A missing key yields the empty default, which loadNativeLibrary reads as no saved download.
	 */
	public String getSpInfomation(Context ctx, String key) {
		SharedPreferences sp = ctx.getSharedPreferences(
				"sdk_load_info", Context.MODE_PRIVATE);
		return sp.getString(key, "");
	}

	public void enableFloaticon(boolean show) {
		this.subUtils.enableFloaticon(show);
	}

	public void setAccountStatusChangedHandler(UniPayAccountListener listener) {
		accountListener = listener;
		// Keeps the listener in the static field and hands the native side this object's handler,
		// not the listener.
		this.subUtils.setAccountStatusChangedHandler(this.handler);
	}

	public void login(UniPayAccountListener listener) {
		accountListener = listener;
		this.subUtils.login(this.handler);
	}

	/**
	 * Saves payId, payType and payExtra for the accessors before the native call. payType is sent
	 * as its ordinal string: SubMonth "0", unSubMonth "1", Other "2".
	 */
	public void pay(Context ctx, String payId,MonthType payType, String payExtra,
			UnipayPayResultListener listener) {
		payResultListener = listener;
		this.payId = payId;
		this.monthType = payType;
		this.payExtra = payExtra;
		try {
			this.subUtils.p(ctx, payId, payType.ordinal() + "",
					payExtra, this.handler);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Order matters because pay sends ordinal(); inserting or reordering constants changes the
	 * codes the native side receives.
	 */
	public enum MonthType {
		SubMonth, 
		unSubMonth, 
		Other;

	}

	public abstract interface UniPayAccountListener {
	}

	/**
	 * Implemented by the caller and kept in the static payResultListener field, which helper
	 * classes fetch through getPayResultListener.
	 */
	public abstract interface UnipayPayResultListener {

		public abstract void PayResult(String payId, int result,
				String message);

		public abstract void FlowPackageResult(int result, String code,
				String desc, String extra, String info);

	}
}
