/*
 * Blocks the game's loader threads until missing scene resources arrive. A requested file that is
 * not on disk is mapped through the scene list to its scene package, work is posted to the
 * main-thread handler, and the caller waits until another party sets the unlock flags and wakes
 * it. A thread whose name contains "GL" is parked through reflective calls into GLSurfaceViewEx,
 * other threads wait on glLock, and pauseLock holds callers while downloadSceneCpk sets up a
 * request. Activity pause and resume wake every lock, so each wait loop can forward the event to
 * the Cocos2d-x renderer and then wait again.
 */
package com.cyledor.cocosplay.client;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.cyledor.cocosplay.BackgroundTask;
import com.cyledor.cocosplay.CocosPlay;
import com.cyledor.cocosplay.DownloadCallback;
import com.cyledor.cocosplay.DownloadHandle;
import com.cyledor.cocosplay.FloatWindow;
import com.cyledor.cocosplay.GameActivity;
import com.cyledor.cocosplay.JsonArray;
import com.cyledor.cocosplay.JsonObject;
import com.cyledor.cocosplay.Logger;
import com.cyledor.cocosplay.MainThreadHandler;
import com.cyledor.cocosplay.ResourcePaths;
import com.cyledor.cocosplay.SceneListParser;
import com.cyledor.cocosplay.AssetDownloadManager;
import com.cyledor.cocosplay.protocol.CocosProtocolController;
import com.cyledor.cocosplay.protocol.FileDownloadListener;
import com.cyledor.cocosplay.protocol.GameModeEnum;
import com.cyledor.cocosplay.utils.FileUtils;
import com.cyledor.cocosplay.utils.Utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public final class CocosPlayClientStub {
	private static Handler mainHandler = new MainThreadHandler(
			Looper.getMainLooper());

	/**
	 * Keys are resource paths as listed in the scene list, starting with "assets/", and values
	 * name the scene that owns them; the map is rebuilt only while it is empty.
	 */
	private static HashMap<String, String> sceneResMap;
	private static FloatWindow updateListener;
	private static JsonArray sceneList;
	/**
	 * Waited on while needLock is set; downloadSceneCpk notifies it on both of its exits, as do
	 * setPaused and setResumed.
	 */
	private static final Object pauseLock = new Object();

	/**
	 * Set from the activity's pause and resume; the wait loops read them to forward the event to
	 * the renderer, and resumed is cleared once it has been forwarded.
	 */
	private static boolean paused;
	private static boolean resumed;
	// 非 GL 线程等待资源时使用的锁
	private static final Object glLock = new Object();
	/**
	 * True while downloadSceneCpk registers a request, so waitForAssetUpdate holds callers on
	 * pauseLock until the request handle is recorded.
	 */
	private static boolean needLock = false;
	// 为 false 时当前线程正在等待场景包
	private static boolean glUnlocked = true;
	// 是否在 GL 线程中
	private static boolean onGLThread = false;
	// 正在下载的场景包名
	private static String lockedPath = "";
	private static boolean downloadInMobileNetwork;

	public static String TAG = "CocosPlayClientStub";
	public static boolean DEBUG = false;
	private static final int MSG_UNZIP_ASSETS = 100;
	private static final int MSG_DEMO_ENDED = 101;
	private static final int MSG_BLOCK_GL = 102;
	private static final int MSG_UNBLOCK_GL = 103;
	private static Context context;
	private static String gamePackage;
	private static String currentResPath;

	/**
	 * Resets only the unlock and pause flags; needLock, onGLThread and the scene caches keep their
	 * values. The scene map is loaded only in FULL_FOR_2X mode.
	 */
	public static void init(Context context, String gamePackage) {
		CocosPlayClientStub.context = context;
		CocosPlayClientStub.gamePackage = gamePackage;
		glUnlocked = true;
		paused = false;
		resumed = false;

		if (CocosPlay.getGameMode() == GameModeEnum.FULL_FOR_2X.getMode()) {
			loadSceneResMap(CocosPlayClientStub.gamePackage);
		}
	}

	private static boolean shouldShowNetworkPrompt() {
		return Utils.getAPNType(context) == 0
				&& !downloadInMobileNetwork
				&& CocosPlay.getNetworkStatusPromptEnabled();
	}

	/**
	 * Example: an entry named "s1" with res ["assets/s1/a.png", "assets/s1/b.png"] maps both paths
	 * to "s1", appends "s1" to sceneNames in list order, and maps "s1" to "s1/a.png", its first
	 * resource with "assets/" removed. An entry that throws is skipped with its stack trace, but a
	 * name already added for it stays.
	 */
	private static HashMap<String, String> loadSceneResMap(String packageName) {
		if (sceneResMap != null && sceneResMap.size() > 0) {
			return sceneResMap;
		}

		if (sceneList == null) {
			SceneListParser.init(context, "scene_list", "scene", "res");
			sceneList = SceneListParser.parse(ResourcePaths.getSceneListPath(packageName));
		}

		sceneResMap = new HashMap<String, String>();

		if (sceneList != null) {
			Vector<String> sceneNames = new Vector<String>();
			Map<String, String> nameResMap = new HashMap<String, String>();
			for (int i = 0; i < sceneList.size(); i++) {
				try {
					String scenePath;
					JsonObject sceneInfo = sceneList.get(i);
					String name = sceneInfo.getString("name");
					JsonArray resArray = sceneInfo.getArray("res");

					sceneNames.add(name);
					Logger.debug(TAG, "======!!!!!!" + name);

					scenePath = resArray.getString(0).replace("assets/", "");
					nameResMap.put(name, scenePath);

					for (int j = 0; j < resArray.size(); j++) {
						String resPath = resArray.getString(j);
						sceneResMap.put(resPath, name);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			AssetDownloadManager.setSceneInfo(sceneNames, nameResMap);
			return sceneResMap;
		} else {
			Logger.debug(TAG, "scene info is not valid");
			return sceneResMap;
		}
	}

	/**
	 * Returns after a single wakeup, so callers re-check their own flags and call it again. A GL
	 * caller is released by unlockGL, which calls unLockGLThread, while unlockThread only notifies
	 * glLock.
	 */
	private static void lockThread() {
		Logger.debug("encal", "lock threadName = " + Thread.currentThread().getName());
		if (onGLThread) {
			invokeGLSurfaceViewMethod("lockGLThread");
		} else {
	          Logger.debug("encal", "not glthread call lock");
			synchronized (glLock) {
				try {
				   Logger.debug("encal", "lockThread!!!!!");
					glLock.wait();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	private static void releaseGLLock() {		
		Logger.debug("encal", "unlock threadName = " + Thread.currentThread().getName());
		invokeGLSurfaceViewMethod("unLockGLThread");
	}

	/**
	 * With game root R, the path R + "s1/a.png" becomes "assets/s1/a.png" and is stored in
	 * currentResPath before MSG_UNZIP_ASSETS is posted. The caller then blocks until woken and
	 * gets back the unchanged full path.
	 */
	private static String unzipAssets(Activity activity, String gamePackage,
			String resPath) {
		String tmpAssetsPath = resPath.replace(getGameRoot(gamePackage),
				"assets/");

		CocosPlayClientStub.gamePackage = gamePackage;
		currentResPath = tmpAssetsPath;
		Logger.debug(TAG, "unzipping search for  ( " + tmpAssetsPath + ")");
		Message msg = new Message();
		msg.what = MSG_UNZIP_ASSETS;
		msg.obj = activity;
		mainHandler.sendMessage(msg);
		lockThread();
		Logger.debug(TAG, "update assets ended!");
		return resPath;
	}

	private static void notifyLockThread() {
		Logger.debug("encal", "unlockThread!!!!!");
		synchronized (glLock) {
			glLock.notifyAll();
		}
	}

	private static void startDownloadThread(String gamePackage, String resource) {
		new Thread(new BackgroundTask(gamePackage, resource)).start();
	}

	public static String getCurrentResPath() {
		return currentResPath;
	}

	private static void showDemoEndedDialog(Context context) {
		CocosPlay.showCommonDlg(4);
		Logger.debug(TAG, "zjf@ showDemoEndedTip...");
	}

	/**
	 * Returns at once, with needLock untouched, while a download is active. resPath must already
	 * be in the "assets/"-relative key form used by sceneResMap. needLock covers request setup,
	 * and both normal exits clear it and notify pauseLock, which releases waiters in
	 * waitForAssetUpdate.
	 */
	private static void downloadSceneCpk(Context context, String gamePackage,
			String resPath) {
		if (AssetDownloadManager.isDownloading()) {
			Logger.debug("encal", "===downloadSceneCpk===isDownloading" + resPath);
			return;
		}

		needLock = true;

		String fullpath = "";
		String tempPath = "";
		String cpkName = "";

		Logger.trace("encal", "downloadSceneCpk resPath = " + resPath);

		HashMap tempRes = loadSceneResMap(gamePackage);

		cpkName = (String) tempRes.get(resPath);
		
		if(TextUtils.isEmpty(cpkName)){
		    needLock = false;
            synchronized (pauseLock) {

                pauseLock.notifyAll();
            }
		    
		    return;
		}
		
		// The package is fetched to a ".temp" sibling of its final path, and DownloadCallback
		// receives both paths.
		fullpath = ResourcePaths.getScenePackagePath(gamePackage, cpkName);

		tempPath = fullpath + ".temp";

		FileDownloadListener downloadListener = new FileDownloadListener(context);
		downloadListener.setShowLoadingViewEnabled(false);
		downloadListener.setIListener(new DownloadCallback(tempPath, fullpath, gamePackage, resPath,
				context));

		DownloadHandle handle = CocosProtocolController
				.downloadScenePackageByResource(resPath, gamePackage,
						CocosPlay.getGameVersionCode(), CocosPlay.getGameMode(),
						tempPath, downloadListener);
		AssetDownloadManager.setRequestHandle(handle);

		downloadListener.setRequestHandle(handle);
		Logger.trace("encal",
				"*silent*=====updateAssetsAndReturnFullPath=====sIsDownloading=====true");
		Logger.trace("encal",
				"*silent*=====updateAssetsAndReturnFullPath====="
						+ ResourcePaths.getScenePackagePath(gamePackage, cpkName));
		AssetDownloadManager.setDownloading(true);

		needLock = false;
		synchronized (pauseLock) {
			pauseLock.notifyAll();
		}
	}

	/**
	 * Returns resPath unchanged on every path, and a file already on disk returns without touching
	 * any lock. onGLThread is overwritten on each call from the caller's thread name, so it
	 * reflects the most recent caller.
	 */
	public static String updateAssetsAndReturnFullPath(Activity activity,
			final String gamePackage, String resPath) {
		if (FileUtils.isExist(resPath)) {
			return resPath;
		}

		if (DEBUG) {
			return unzipAssets(activity, gamePackage, resPath);
		}
		Logger.verbose("encal Thread",
				"updateAssetsAndReturnFullPath: "
						+ Thread.currentThread().getName());
		if (Thread.currentThread().getName().contains("GL")) {
			onGLThread = true;
			return waitForAssetUpdate(activity, gamePackage, resPath);
		} else {
			onGLThread = false;
			return waitForAssetUpdate(activity, gamePackage, resPath);
		}
	}

	private static String waitForAssetUpdate(Activity activity,
			final String gamePackage, String resPath) {
		// The two early returns send MSG_UNBLOCK_GL to balance this message; the path that waits
		// on glUnlocked returns without sending it.
		mainHandler.sendEmptyMessage(MSG_BLOCK_GL);

		// Phase one waits out a request that downloadSceneCpk is still setting up. The loop
		// repeats until needLock clears, and it waits again only after forwarding a pause or
		// resume.
		if (needLock) {
			synchronized (pauseLock) {
				try {
					Logger.debug("encal", "encal purpose block thread, cause by downloadSceneCpk or unzipFiles is running");
					if (needLock) {
						pauseLock.wait();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			while (needLock) {
				if (paused) {
					pause();
					if (needLock) {
						synchronized (pauseLock) {
							try {
								pauseLock.wait();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				}
				if (resumed) {
					dispatchResume();
					resumed = false;
					if(needLock){
					    synchronized (pauseLock) {
	                        try {
	                            pauseLock.wait();
	                        } catch (Exception e) {
	                            e.printStackTrace();
	                        }
	                    }
					}
				}
				Logger.debug("encal", "sIsNeedLock onPause or onResume!!!!!");
			}
			glUnlocked = true;
		} 

		// The file may have arrived during phase one; if so, no download or lock is needed.
		if(FileUtils.isExist(resPath)){
		    mainHandler.sendEmptyMessage(MSG_UNBLOCK_GL);
		    return resPath;
		}
		
		Logger.debug("encal", "encal purpose block GL thread");
		
		String tmpAssetsPath = resPath.replace(getGameRoot(gamePackage),
			"assets/");
		
		Logger.debug("encal", "resPath = "+ tmpAssetsPath);
		
		// Null when the resource belongs to no scene; if getLockCpkName() then reports null, the
		// caller is released without waiting.
		String cpkName = (String) loadSceneResMap(CocosPlayClientStub.gamePackage).get(tmpAssetsPath);
		// A scene that still needs downloading marks the current AssetDownloadManager work
		// cancelled, clears its downloading flag and posts a request for this resource. Otherwise
		// a request is posted only when every scene counts as downloaded, for example 5 of 5.
		if(AssetDownloadManager.needsDownload(cpkName)){
			AssetDownloadManager.getInstance().setCancelled(true);
			AssetDownloadManager.setDownloading(false);
			silentDownloadAssets(activity, gamePackage, resPath);
		} else if(AssetDownloadManager.getDownloadedCount() >= AssetDownloadManager.getSceneCount()){
			silentDownloadAssets(activity, gamePackage, resPath);
		} 
		
		// Only callers that are not GL threads record the scene in lockedPath.
		if (!onGLThread) {
			setLockedPath(cpkName);
		}
		
		AssetDownloadManager.setLockCpkName(cpkName);
		Logger.info("encal","LockCpkName = "+ AssetDownloadManager.getLockCpkName() );
		if (AssetDownloadManager.getLockCpkName() != null) {
			setGlUnlocked(false);
			if (onGLThread) {
				lockThread();
			} else {
				synchronized (glLock) {
					try {
						// A caller that is not a GL thread leaves this wait when glUnlocked turns
						// true or a pause or resume arrives; each of these is signalled through
						// notifyLockThread.
						while (!glUnlocked && !paused && !resumed) {
							glLock.wait();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			// Until the lock is released, each pause or resume wakeup is forwarded to the renderer
			// and the caller locks again; with neither flag set, the loop repeats without waiting.
			while (!glUnlocked) {
				if (paused) {
					pause();
					if (!glUnlocked) {
						Logger.verbose("encal Thread",
								"pause(): " + Thread.currentThread().getName());
						lockThread();
					}
				}
				if (resumed) {
					dispatchResume();
					resumed = false;
					if (!glUnlocked) {

						Logger.verbose("encal Thread",
								"resume(): "
										+ Thread.currentThread().getName());
						lockThread();
					}
				}
				Logger.debug("encal", "updateassets while");
			}
			Logger.debug(TAG, "update assets ended!");
			Logger.debug("encal", "encal release block GL thread");
			return resPath;
		} else {
			mainHandler.sendEmptyMessage(MSG_UNBLOCK_GL);
		}

		return resPath;
	}


	/**
	 * 指定游戏的所有场景中是否包含该场景 由于进场景是用的全路径，这里要先转成相对路径再处理
	 */
	public static boolean fileExists(String gamePackage, String fullPath) {
		// True for a file on disk or for one that any scene lists, so a resource not yet
		// downloaded still counts as present; R + "s1/a.png" is looked up as "assets/s1/a.png".
		if (FileUtils.isExist(fullPath)) {
			return true;
		}

		String gameRoot = getGameRoot(gamePackage);
		String tmpAssetsPath = fullPath.replace(gameRoot, "assets/");

		loadSceneResMap(gamePackage);

		String cpkName = (String) sceneResMap.get(tmpAssetsPath);
		if (!TextUtils.isEmpty(cpkName)) {
			return true;
		}
		return false;
	}

	public static String getGameRoot(String gamePackage) {
		return ResourcePaths.getGameRoot(gamePackage);
	}

	public static String getCAppID() {
		return CocosPlay.getCAppID();
	}

	public static String getGamePackage() {
		return gamePackage;
	}

	public static Handler getMainHandler() {
		return mainHandler;
	}

	public static void setNeedLock(boolean needLock) {
		CocosPlayClientStub.needLock = needLock;
	}

	public static boolean isOnGLThread() {
		return onGLThread;
	}

	/**
	 * A waiter in waitForAssetUpdate leaves only after this is true and it has been woken through
	 * unlockThread or unlockGL.
	 */
	public static void setGlUnlocked(boolean glUnlocked) {
		CocosPlayClientStub.glUnlocked = glUnlocked;
	}

	public static Object getPauseLock() {
		return pauseLock;
	}

	public static void setLockedPath(String cpkName) {
		lockedPath = cpkName;
	}

	public static String getLockedPath() {
		return lockedPath;
	}
	
	/**
	 * Reuses the context from the earlier init; with none, context stays null and the reflective
	 * pause, resume and GL lock calls do nothing.
	 */
	public static void init(String gamePackage) {
		CocosPlayClientStub.init(context, gamePackage);
	}

	public static void unlockThread() {
		CocosPlayClientStub.notifyLockThread();
	}

	public static void unlockGL() {
		CocosPlayClientStub.releaseGLLock();
	}

	/**
	 * Acts only when the most recent asset request came from a GL thread.
	 */
	public static void pause() {
		if (CocosPlayClientStub.onGLThread) {
			invokeRendererMethod("handleOnPause");
		}
	}

	public static void downloadScene(Context context, String gamePackage, String resourcePath) {
		CocosPlayClientStub.downloadSceneCpk(context, gamePackage, resourcePath);
	}

	public static void setDownloadsEnabled(boolean enabled) {
		CocosPlayClientStub.downloadInMobileNetwork = enabled;
	}
	
	public static void setDownloadingInMobileNetworkEnabled(boolean enabled) {
		setDownloadsEnabled(enabled);
	}

	/**
	 * Never blocks: returns true only when the file exists, and otherwise records currentResPath,
	 * posts MSG_UNZIP_ASSETS and returns false.
	 */
	public static boolean silentDownloadAssets(Activity activity,final String gamePackage, String resPath) {
		if (FileUtils.isExist(resPath)) {
			return true;
		}
		
		String tmpAssetsPath = resPath.replace(getGameRoot(gamePackage),
			"assets/");
		
		CocosPlayClientStub.gamePackage = gamePackage;
		currentResPath = tmpAssetsPath;
		Message msg = new Message();
		msg.what = MSG_UNZIP_ASSETS;
		msg.obj = activity;
		mainHandler.sendMessage(msg);
		return false;
	}

	public static boolean isPaused() {
		return paused;
	}

	/**
	 * Ignored until the loading dialog has finished. Wakes the GL lock, glLock and pauseLock, as
	 * a GL thread and another thread may both be waiting, so every wait loop re-checks its flags.
	 */
	public static void setPaused(boolean pause) {
		Logger.debug("encal", "setPaused threadName = " + Thread.currentThread().getName());

		if (!CocosPlay.getLoadingDlg().isFinished()) {
			return;
		}

		paused = pause;

		releaseGLLock();
		CocosPlayClientStub.notifyLockThread();
		
		synchronized (pauseLock) {
			pauseLock.notifyAll();
		}
	}

	private static void dispatchResume() {
		if (CocosPlayClientStub.onGLThread) {
			invokeRendererMethod("handleOnResume");
		}
	}

	/**
	 * Ignored unless a pause was recorded, so a resume that arrives before the loading dialog has
	 * finished does nothing. It also clears paused before waking every lock.
	 */
	public static void setResumed(boolean resume) {
		Logger.debug("encal", "setResumed threadName = " + Thread.currentThread().getName());
		if(!paused){
		    return;
		}
		
		resumed = resume;
		paused = false;
		
		releaseGLLock();
		CocosPlayClientStub.notifyLockThread();
		
		synchronized (pauseLock) {
			pauseLock.notifyAll();
		}
	}

	/**
	 * When context is the GameActivity, the class is resolved through its plugin class loader. The
	 * method must be public, static and take no arguments, and failures are printed and swallowed.
	 */
	private static void invokeGLSurfaceViewMethod(String methodName) {
		if (context != null) {
			ClassLoader cloader = context instanceof GameActivity
					? ((GameActivity) context).getPluginClassLoader()
					: context.getClassLoader();
			try {
				Class<?> cls = Class.forName(
						"android.opengl.GLSurfaceViewEx", true, cloader);
				Method method = cls.getMethod(methodName);
				method.setAccessible(true);
				method.invoke(null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Reads the static field mCocos2dxGLSurfaceView, then that view's mCocos2dxRenderer, and calls
	 * the named no-argument method on the renderer; it is used with handleOnPause and
	 * handleOnResume.
	 */
	private static void invokeRendererMethod(String methodName) {
		if (context != null) {
			ClassLoader cloader;
			if (context instanceof GameActivity) {
				cloader = ((GameActivity) context).getPluginClassLoader();
			} else {
				cloader = context.getClassLoader();
			}
			try {
				Class<?> glSurfaceViewClass = Class.forName(
						"org.cocos2dx.lib.Cocos2dxGLSurfaceView", true, cloader);

				Field glSurfaceViewField = glSurfaceViewClass
						.getDeclaredField("mCocos2dxGLSurfaceView");
				glSurfaceViewField.setAccessible(true);

				Object glSurfaceView = glSurfaceViewField.get(null);
				Field rendererField = glSurfaceViewClass
						.getDeclaredField("mCocos2dxRenderer");
				rendererField.setAccessible(true);
				Object renderer = rendererField.get(glSurfaceView);

				Class<?> rendererClass = Class.forName(
						"org.cocos2dx.lib.Cocos2dxRenderer", true, cloader);

				Method handleOnPause = rendererClass.getMethod(methodName);
				handleOnPause.setAccessible(true);
				handleOnPause.invoke(renderer);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void notifyDemoEnded(Activity activity) {
		Message msg = new Message();
		msg.what = MSG_DEMO_ENDED;
		msg.obj = activity;
		mainHandler.sendMessage(msg);
		lockThread();
	}

	public static boolean needsNetworkPrompt() {
		return shouldShowNetworkPrompt();
	}

	public static FloatWindow getUpdateListener() {
		return updateListener;
	}
	
	public static void setUpdateListener(FloatWindow listener) {
		updateListener = listener;
	}

	public static void startDownload(String gamePackage, String resource) {
		startDownloadThread(gamePackage, resource);
	}

	public static void showDemoEnded(Context context) {
		showDemoEndedDialog(context);
	}

	/**
	 * Returns the shared map object itself, so any change the caller makes affects every lookup
	 * here.
	 */
	public static HashMap getSceneResMap(String gamePackage) {
		return loadSceneResMap(gamePackage);
	}
}
