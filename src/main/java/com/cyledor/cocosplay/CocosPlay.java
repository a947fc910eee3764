/*
 * Static entry point through which a host app initializes the SDK, starts demo or full games and
 * receives download, load and exit events. init stores the application context, and most entry
 * points refuse to run until it is set, so init must come first; destroy clears it again so init
 * can rerun. A demo or full run shows a loading float window, then either prompts about mobile
 * data, shows a no-network dialog or requests the game's info; runGame records the chosen GameInfo
 * and hands it to GameLoader, and launchGame packs that shared static state into an intent for
 * GameActivity. All state lives in static fields shared by these calls.
 */
package com.cyledor.cocosplay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.cyledor.cocosplay.callback.AnalyseDownloadListener;
import com.cyledor.cocosplay.callback.OnDownloadCancelListener;
import com.cyledor.cocosplay.callback.OnDownloadInMobileNetworkListener;
import com.cyledor.cocosplay.callback.OnGameExitListener;
import com.cyledor.cocosplay.callback.OnLoadingGameFailedListener;
import com.cyledor.cocosplay.callback.OnPreGameBackListener;
import com.cyledor.cocosplay.callback.OnPressBackInGameListener;
import com.cyledor.cocosplay.floatwindow.DialogListener;
import com.cyledor.cocosplay.floatwindow.DialogView;
import com.cyledor.cocosplay.floatwindow.LoadingView;
import com.cyledor.cocosplay.protocol.CocosProtocolController;
import com.cyledor.cocosplay.protocol.GameModeEnum;
import com.cyledor.cocosplay.utils.FileUtils;
import com.cyledor.cocosplay.utils.GameInfo;
import com.cyledor.cocosplay.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * For the external call
 *
 */
public class CocosPlay {
    static OnLoadingGameFailedListener loadingGameFailedListener;
    static FloatWindow loadingDlg;
    /**
     * Passed to Analytics.start with the cappid on each demo or full run.
     */
    static final String APP_ID = "404959760";
    static FloatWindow commonDlg;
    /**
     * Set by runGame and dereferenced by launchGame, which clears it after starting the activity.
     */
    static GameInfo runningGameInfo = null;
    static List<GameInfo> gameInfoList = null;
    /**
     * Package of the run in progress; runDemoGame and runFullGame ignore a second request for the
     * same package (case-insensitive) until runGame or initGameContext resets it.
     */
    static String demoGamePackageName = null;
    private static String demoGameEndedDialogContent;
    private static String demoGameEndedDialogBtnText;
    /**
     * Forwarded to GameActivity as EXTRA_DOWNLOAD_IN_MOBILE_NETWORK and reset to false by
     * initGameContext.
     */
    static boolean downloadInMobileNetwork;
    private static OnPreGameBackListener preGameBackListener;
    private static OnPressBackInGameListener pressBackInGameListener;
    private static View dialogViewOnGameBack;
    private static String version = "1.1.8";
    private static String cappid = null;
    private static boolean autoAddShortcutEnabled = true;
    private static boolean networkStatusPromptEnabled = true;
    private static int orientation;
    private static final int tryGameMode = GameModeEnum.TRY_FOR_2X.getMode();
    private static final int fullGameMode = GameModeEnum.FULL_FOR_2X.getMode();
    private static String dexPath = null;
    private static String runningGamePackageName = null;
    private static Activity activity = null;
    private static Drawable loadingBackground;
    private static int gameVersionCode;
    private static int gameMode;
    private static DemoGameEndedListener demoGameEndedListener;
    public static String TAG = "CocosPlay";
    private static DownloadEventSender playerManager;
    private static OnDownloadCancelListener downloadCancelListener;
    private static OnDownloadInMobileNetworkListener downloadInMobileNetworkListener;
    private static AnalyseDownloadListener analyseDownloadListener;
    private static OnGameExitListener gameExitListener;
    /**
     * Application context; null means not initialized, which isInitialized checks.
     */
    static Context context = null;
    public static final int MSG_PROCESS_OPEN_GAME = 0;
    /**
     * Posted 2000 ms after each launch by launchGame.
     */
    private static final int MSG_CLEAR_RUNNING_GAME = 1;
    private static Handler handler = new CocosHandler();


    /**
     * Only static members are used, so instances are never needed.
     */
    private CocosPlay() {
    }

    static Handler getHandler() {
        return handler;
    }

    /**
     * Replaces any existing loading window with a new one using the given background and
     * orientation; the window is stored in loadingDlg as well as returned, and the LoadingView
     * gets a reference to its own window.
     */
    private static FloatWindow createLoadingDlg(Drawable background, int orientation) {
        if (loadingDlg != null) {
            loadingDlg.dismiss();
            loadingDlg = null;
        }

        LoadingView loadingView = new LoadingView(context);
        loadingDlg = new FloatWindow(activity, loadingView, 0, 0, -1, -1, true, true, true, false, true, false, orientation);
        loadingView.setCurrentFloatWindow(loadingDlg);
        loadingDlg.getContentView().setBackgroundDrawable(background);
        loadingDlg.setWindowListener(new LoadingWindowListener());
        return loadingDlg;
    }

    /**
     * Does nothing when no listener is set; 0 (CocosConstants.ACCEPT) calls onAccept and every
     * other value calls onReject.
     */
    static void notifyDownloadInMobileNetwork(int action) {
        if (downloadInMobileNetworkListener != null) {
            if (action == 0) {
                downloadInMobileNetworkListener.onAccept();
            } else {
                downloadInMobileNetworkListener.onReject();
            }
        }
    }

    /**
     * Starts the intent from the held activity with no transition animation when there is one,
     * otherwise from the application context, before killing the given process id.
     */
    static void restartProcess(int myPid, Intent intent) {
        if (activity != null) {
            activity.startActivity(intent);
            activity.overridePendingTransition(0, 0);
        } else {
            context.startActivity(intent);
        }
        android.os.Process.killProcess(myPid);
        if (activity != null) {
            activity.startActivity(intent);
            activity.overridePendingTransition(0, 0);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Adopts the game activity's state; the activity reference is kept and its application context
     * replaces the stored context.
     */
    static void initGameContext(Activity acivity, Drawable bg, int gameMode, String runningGamePackageName, int gameVersionCode, int orientation) {
        CocosPlay.activity = acivity;
        CocosPlay.context = acivity.getApplicationContext();
        CocosPlay.loadingBackground = bg;
        CocosPlay.orientation = orientation;
        CocosPlay.gameMode = gameMode;
        CocosPlay.runningGamePackageName = runningGamePackageName;
        CocosPlay.gameVersionCode = gameVersionCode;

        // A loading window still open means a run just finished, so it is closed and the
        // duplicate-run guard and mobile-data flag are reset, allowing the same package to be
        // started again.
        if (loadingDlg != null) {
            loadingDlg.dismiss();
            loadingDlg = null;
            demoGamePackageName = null;
            downloadInMobileNetwork = false;
        }
    }

    static void addShortcut(Intent intent) {
        final String gameName = intent.getStringExtra(CocosConstants.EXTRA_GAME_NAME);
        final String packageName = intent.getStringExtra(CocosConstants.EXTRA_PACKAGE);
        final String iconLink = intent.getStringExtra(CocosConstants.EXTRA_ICON_LINK);

        Logger.d("addShortcut", "addShortcut");
        // Only proceeds when no shortcut exists for the package and auto-adding is enabled; an
        // absent extra leaves packageName null for both checks.
        if (!Utils.isShortcutAdded(context, packageName) && autoAddShortcutEnabled) {
            Logger.d("addShortcut", "addShortcut to add");
            // Any stale icon at the destination is deleted first, so the download writes a fresh
            // file; a failed delete is only printed and the download still starts.
            String dest = GamePaths.getIconPath(packageName);
            File file = new File(dest);
            try {
                Logger.d("addShortcut", "addShortcut remove icon=" + FileUtils.deleteFile(file));
            } catch (IOException e) {
                e.printStackTrace();
            }

            CocosProtocolController.downloadFile(iconLink, dest, new ShortcutDownloadCallback(intent, gameName, packageName));
        }
    }

    static void setCAppID(String cappid) {
        CocosPlay.cappid = cappid;
    }

    /**
     * Requires loadingDlg to be non-null, since the decoded image becomes its content background;
     * when the file is missing nothing changes and the previous background stays.
     */
    static void loadBackgroundDrawable(String backgroundPath, int inSampleSize) {
        File bgFile = new File(backgroundPath);
        // retry with a larger sample size while decoding runs out of memory
        while (bgFile.exists()) {
            try {
                BitmapDrawable drawable = Utils.getDrawable(context, backgroundPath, inSampleSize, 4);
                drawable.setTargetDensity(drawable.getBitmap().getDensity());
                orientation = Utils.getOrientationFromDrawable(drawable);
                loadingBackground = drawable;
                loadingDlg.getContentView().setBackgroundDrawable(loadingBackground);
                break;
            } catch (OutOfMemoryError error) {
                inSampleSize++;
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
        }
    }

    /**
     * Event 300 records a game callback, 301 flushes pending analytics, and any other id is
     * ignored.
     */
    static void handleGameCallback(String packageName, int gameMode, int eventID) {
        if (eventID == 300) {
            Analytics.onGameCallback(packageName, GameModeEnum.from(gameMode));
        } else if (eventID == 301) {
            Analytics.flush();
        }
    }

    /**
     * Records whether downloads are enabled for the running package and mode; the trailing false
     * is passed to both branches alike.
     */
    static void setDownloadState(boolean flag) {
        if (flag) {
            Analytics.onDownloadEnabled(runningGamePackageName, GameModeEnum.from(gameMode), false);
        } else {
            Analytics.onDownloadDisabled(runningGamePackageName, GameModeEnum.from(gameMode), false);
        }
    }

    static void notifyGameExit() {
        // Analytics are recorded before the host listener runs, so the event is logged even if the
        // listener throws.
        Analytics.onGameExit(runningGamePackageName, GameModeEnum.from(gameMode), true);
        if (gameExitListener != null) {
            gameExitListener.onGameExit();
        }
    }

    /**
     * Every result records load-finished first; 100 also records success, flushes and notifies the
     * demo listener, 101 records failure and flushes, and other codes record nothing more.
     */
    static void handleLoadResult(int result) {
        if (!isInitialized()) {
            Logger.e(TAG, "Invalid  context! Was CocosPlay.init invoked?");
            return;
        }
        Analytics.onLoadFinished(runningGamePackageName, GameModeEnum.from(gameMode));

        if (result == 100) { // success
            Analytics.onLoadResult(runningGamePackageName, GameModeEnum.from(gameMode), true);
            Analytics.flush();
            notifyDemoDialogBtnPressed();
        } else if (result == 101) { //failed
            Analytics.onLoadResult(runningGamePackageName, GameModeEnum.from(gameMode), false);
            Analytics.flush();
        }
    }

    static void showDemoGameLoading(Activity context, String packageName, Drawable loadingBacground, DemoGameEndedListener gameEndedListener) {
        if (!isInitialized()) {
            return;
        }

        // Orientation comes first from the caller's drawable and may be replaced when a saved
        // per-game background is decoded below.
        orientation = Utils.getOrientationFromDrawable(loadingBacground);
        CocosPlay.activity = context;
        loadingBackground = loadingBacground;

        getLoadingDlg().dismiss();
        // The window is rebuilt with the caller's background before the saved background is tried,
        // so loadBackgroundDrawable has a window to update and the caller's image remains if no
        // saved file exists.
        createLoadingDlg(loadingBackground, orientation);
        loadBackgroundDrawable(GamePaths.getBackgroundPath(packageName), 1);
        getLoadingDlg().show();

        // dialog type 3: download in mobile network, type 2: no network
        if (Utils.getAPNType(CocosPlay.context) == 0 && networkStatusPromptEnabled) {
            showCommonDlg(3, new DemoDownloadCallback(packageName, gameEndedListener));
        } else if (Utils.getAPNType(CocosPlay.context) == -1) {
            showCommonDlg(2, new NoNetworkCallback(context, packageName, loadingBacground, gameEndedListener));
        } else {
            requestDemoGameInfo(packageName, gameEndedListener);
        }
    }

    static void setDemoEndedDialogContent(String contents) {
        demoGameEndedDialogContent = contents;
    }

    static void requestDemoGameInfo(String packageName, DemoGameEndedListener listener) {
        // Uses the static gameMode set by runDemoGame or runFullGame before this call.
        CocosProtocolController.requestGameInfoByChannelPackage(packageName, gameMode, new ChannelGameInfoCallback(listener));
    }

    static void notifyPressBackInGame() {
        if (pressBackInGameListener != null) {
            pressBackInGameListener.onPressBack();
        }
    }

    static void setOrientation(int orientation) {
        CocosPlay.orientation = orientation;
    }

    static void setDemoEndedDialogBtnText(String text) {
        demoGameEndedDialogBtnText = text;
    }

    /**
     * Clear all download and unzip cache of the game. <br/>
     * <b>WARN: After cleaning, game resource will be need re-download! </b>
     */
    public static void clearAllGameCache() {
        // Requires gameInfoList to be set; the shared download, icon, library and unzip
        // directories are removed for every game at once.
        if (gameInfoList == null) {
            Logger.e(TAG, "Game list is empty!");
            return;
        }

        FileUtils.deleteDirectory(GamePaths.getDownloadDir());
        FileUtils.deleteDirectory(GamePaths.getIconDir());
        FileUtils.deleteDirectory(GamePaths.getLibDir());
        FileUtils.deleteDirectory(GamePaths.getUnzipDir());
        Utils.showToast(context, "清除所有游戏缓存完成!");
    }

    /**
     * Clear specific game download and unzip cache. <br/>
     * <b>WARN: After cleaning, game resource will be need re-download!</b>
     *
     * @param packageName package name of game
     */
    public static void clearGameCache(String packageName) {
        // Null and empty names are rejected with a log.
        if (TextUtils.isEmpty(packageName)) {
            Logger.e(TAG, "Game package name list is empty!");
            return;
        }

        if (FileUtils.deleteDirectory(GamePaths.getGameDir(packageName))) {
            // The toast appears only when deleteDirectory reports success.
            Utils.showToast(context, "清除游戏(" + packageName + ")缓存完成!");
        }
    }

    /**
     * @see #clearGameCache(String)
     */
    public static void clearGameCache(String[] packageNameList) {
        // Each entry goes through the single-name overload, so empty entries are skipped with a
        // log; a null array throws.
        for (final String packageName : packageNameList) {
            clearGameCache(packageName);
        }
    }

    /**
     * Close all floating window opening.
     */
    public static void closeAllWindows() {
        // Both fields are nulled so getLoadingDlg builds a new loading window next time.
        if (commonDlg != null) {
            commonDlg.dismiss();
            commonDlg = null;
        }
        if (loadingDlg != null) {
            loadingDlg.dismiss();
            loadingDlg = null;
        }
    }

    public static void closeDialogOnGameBack() {
        if (dialogOnGameBackDlg != null) {
            dialogOnGameBackDlg.dismiss();
        }
    }

    /**
     * Game closing
     */
    public static void closeGame() {
        GameCloser.close(context);
    }

    /**
     * context is cleared first so later calls fail isInitialized and init can run again; any
     * exception during release is swallowed, so the method returns true whenever it returns.
     */
    public static boolean destroy() {
        try {
            context = null;
            cappid = null;
            CocosPlay.closeAllWindows();
            if (playerManager != null) {
                playerManager.release();
                playerManager = null;
            }
            DownloadManager.getInstance().release();
            if (AssetDownloadManager.getInstance() != null) {
                AssetDownloadManager.getInstance().stop(true);
            }
        } catch (Exception e) {

        }
        return true;
    }

    public static void enterGameChannel(Context context) {
        ChannelEntryHelper.enter(context);
    }

    public static AnalyseDownloadListener getAnalyseDownloadListener() {
        return analyseDownloadListener;
    }

    public static String getCAppID() {
        return cappid;
    }

    public static Context getContext() {
        return context;
    }

    public static String getDemoEndedDialogBtnText() {
        return demoGameEndedDialogBtnText;
    }

    public static String getDemoEndedDialogContent() {
        return demoGameEndedDialogContent;
    }

    public static View getDialogViewOnGameBack() {
        return dialogViewOnGameBack;
    }

    public static int getGameMode() {
        return gameMode;
    }

    public static int getGameVersionCode() {
        return gameVersionCode;
    }

    /**
     * Lazily builds the loading window from the stored background and orientation, so callers
     * always get a non-null window.
     */
    public static FloatWindow getLoadingDlg() {
        if (loadingDlg == null) {
            loadingDlg = createLoadingDlg(loadingBackground, orientation);
        }
        return loadingDlg;
    }

    public static boolean getNetworkStatusPromptEnabled() {
        return networkStatusPromptEnabled;
    }

    public static OnDownloadCancelListener getOnDownloadCancelListener() {
        return downloadCancelListener;
    }

    public static OnDownloadInMobileNetworkListener getOnDownloadInMobileNetworkListener() {
        return downloadInMobileNetworkListener;
    }

    public static OnGameExitListener getOnGameExitListener() {
        return gameExitListener;
    }

    public static OnLoadingGameFailedListener getOnLoadingGameFailedListener() {
        return loadingGameFailedListener;
    }

    public static OnPreGameBackListener getOnPreGameBackListener() {
        return preGameBackListener;
    }

    public static OnPressBackInGameListener getOnPressBackInGameListener() {
        return pressBackInGameListener;
    }

    /**
     * Get the root folder of the game resources.
     *
     * @return root path
     * @see GamePaths#getRootPath()
     */
    public static String getRootPath() {
        return GamePaths.getRootPath();
    }

    public static GameInfo getRunningGameInfo() {
        return runningGameInfo;
    }

    public static String getRunningGamePackageName() {
        return runningGamePackageName;
    }

    /**
     * Get the current runtime sdk version
     *
     * @return version
     */
    public static String getVersion() {
        return version;
    }

    /**
     * Initialize CocosPlay with the default appkey.
     *
     * @param context application context
     * @return true is success, otherwise fail.
     */
    @Deprecated
    public static boolean init(Context context) {
        // Delegates to the two-argument init with a fixed appkey.
        return init(context, "000000");
    }

    /**
     * Initialize CocosPlay with appkey.
     *
     * @param context application context
     * @param appkey  'cappid'
     * @return true is success, otherwise fail.
     * @see #init(Context)
     */
    public static boolean init(Context context, String appkey) {
        // A second call returns true without applying the new appkey or context; destroy must run
        // before re-initializing.
        if (CocosPlay.context != null) {
            Logger.e(TAG, "CocosPlay is already init");
            return true;
        }
        if (context == null) {
            Logger.e(TAG, "context is (null)");
            return false;
        }

        // Order matters: GamePaths is initialized before the cache directory is prepared, and the
        // application context is stored before AppInitializer and DownloadEventSender receive it.
        CocosProtocolController.init(appkey);

        Logger.setDebug(false);
        GamePaths.init(context);
        CocosPlay.context = context.getApplicationContext();
        AppInitializer.getInstance(CocosPlay.context).start();

        CocosPlay.cappid = appkey;
        playerManager = DownloadEventSender.create(CocosPlay.context);
        FileUtils.prepareDirectory(GamePaths.getCacheDir());

        FileUtils.initialize();
        return true;
    }

    /**
     * Initialize CocosPlay with appkey.
     *
     * @param context     application context
     * @param appkey      'cappid'
     * @param gameHallDir game hall directory
     * @return true is success, otherwise fail.
     * @see #init(Context, String)
     */
    public static boolean init(Context context, String appkey, String gameHallDir) {
        // The game hall directory is set before the already-initialized check, so it takes effect
        // even when init returns early.
        GamePaths.setGameHallDir(gameHallDir);
        return init(context, appkey);
    }

    private static boolean checkSdCardAvailable() {
        // Shows a toast and returns false when no SD card is available; both run methods stop on
        // false.
        if (!StorageChecker.isSdCardAvailable()) {
            Utils.showToast(context, "请插入SD卡才可进入游戏");
            return false;
        }
        return true;
    }

    /**
     * Must follow runGame, since runningGameInfo is dereferenced without a null check.
     */
    static void launchGame() {
        if (!isInitialized()) {
            return;
        }

        FileUtils.saveBackground(runningGameInfo.mPackageName, Utils.drawableToBitmap(context, loadingBackground));
        Analytics.onGameLaunch(runningGameInfo.mPackageName, runningGameInfo.mGameMode);

        Intent intent;
        // With an activity, CLEAR_TOP reuses an existing GameActivity; starting from an
        // application context needs FLAG_ACTIVITY_NEW_TASK, as Android requires outside an
        // activity.
        if (activity != null) {
            intent = new Intent(activity, GameActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else {
            intent = new Intent(context, GameActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        }

        intent.putExtra(CocosConstants.EXTRA_START_FORM_COCOSPLAY, true);
        intent.putExtra(CocosConstants.EXTRA_DEX_PATH, dexPath);
        intent.putExtra(CocosConstants.EXTRA_GAME_MODE, gameMode);
        intent.putExtra(CocosConstants.EXTRA_CAPPID, cappid);
        intent.putExtra(CocosConstants.EXTRA_PACKAGE, runningGameInfo.mPackageName);
        intent.putExtra(CocosConstants.EXTRA_ORIENTATION, orientation);
        intent.putExtra(CocosConstants.EXTRA_GAME_NAME, runningGameInfo.mGameName);
        intent.putExtra(CocosConstants.EXTRA_GAME_VERSION_CODE, runningGameInfo.mGameVersionCode);
        intent.putExtra(CocosConstants.EXTRA_DEX_OPTPATH, GamePaths.getDexOptPath());
        intent.putExtra(CocosConstants.EXTRA_LIB_PATH, GamePaths.getLibPath(runningGameInfo.mPackageName));
        intent.putExtra(CocosConstants.EXTRA_DOWNLOAD_IN_MOBILE_NETWORK, downloadInMobileNetwork);
        intent.putExtra(CocosConstants.EXTRA_ICON_LINK, runningGameInfo.mIconLink);
        intent.putExtra(CocosConstants.EXTRA_GENERATE_SHORTCUT, autoAddShortcutEnabled);

        // The optimized dex directory is created before the activity starts so GameActivity can
        // use the path it receives.
        FileUtils.prepareDirectory(GamePaths.getDexOptPath());

        if (pressBackInGameListener != null) {
            // Tells GameActivity to route the back key to the host only when a listener is
            // registered.
            intent.putExtra(CocosConstants.EXTRA_HANDLE_GAME_EXIT, true);
        }

        if (demoGameEndedListener != null) {
            // The listener's text is copied into the static fields and onto the intent, so the
            // dialog text is captured at launch time.
            setDemoEndedDialogContent(demoGameEndedListener.getDialogContent());
            setDemoEndedDialogBtnText(demoGameEndedListener.getDialogBtnText());
            intent.putExtra(CocosConstants.EXTRA_DEMO_ENDED_DIALOG_CONTENT, getDemoEndedDialogContent());
            intent.putExtra(CocosConstants.EXTRA_DEMO_ENDED_DIALOG_BTN_TEXT, getDemoEndedDialogBtnText());
        }

        if (activity != null) {
            activity.startActivity(intent);
            activity.overridePendingTransition(0, 0);
        } else {
            context.startActivity(intent);
        }

        // Run state is cleared after starting the activity, so the next launch needs another
        // runGame; the handler receives MSG_CLEAR_RUNNING_GAME 2000 ms later.
        runningGameInfo = null;
        dexPath = null;
        handler.sendEmptyMessageDelayed(MSG_CLEAR_RUNNING_GAME, 2000);

    }

    /**
     * Without a demo listener a toast is shown instead.
     */
    private static void notifyDemoDialogBtnPressed() {
        if (demoGameEndedListener != null) {
            demoGameEndedListener.onDialogBtnPressed();
        } else {
            Utils.showToast(context, "等待服务端资源！");
        }
    }

    private static boolean isInitialized() {
        if (context == null) {
            Logger.e(TAG, "Invalid context, was 'CocosPlay.getInstance().init(context)' invoked?");
            return false;
        }
        return true;
    }

    public static void startHostActivityByClassName(String hostClassName, String runningGamePackage) {
    }

    public static void notifyFileDownload(Intent intent) {
        // A missing action yields -1, which returns early unless a listener is set and then
        // matches no case.
        int action = intent.getIntExtra("action", -1);
        // Only cancel (206) is handled without the analyse listener, because it also notifies
        // downloadCancelListener; the other cases rely on this guard for a non-null listener.
        if (getAnalyseDownloadListener() == null && action != 206) {
            return;
        }
        switch (action) {
            case 201: { // download start
                String p = intent.getStringExtra(CocosConstants.EXTRA_PACKAGE);
                getAnalyseDownloadListener().onDownloadStart(p);
                break;
            }
            case 206: // download cancel
                if (getAnalyseDownloadListener() != null) {
                    getAnalyseDownloadListener().onDownloadCancel();
                }
                if (downloadCancelListener != null) {
                    downloadCancelListener.onCancel();
                }
                break;
            case 204: { // download failed
                String msg = intent.getStringExtra(CocosConstants.EXTRA_FAIL_MSG);
                getAnalyseDownloadListener().onDownloadFailed(msg);
                break;
            }
            case 203: { // download success
                String msg = intent.getStringExtra(CocosConstants.EXTRA_FULL_PATH);
                getAnalyseDownloadListener().onDownloadSuccess(msg);
                break;
            }
            case 205: { // download retry
                getAnalyseDownloadListener().onRetry();
                break;
            }
            case 202: { // download progress
                long currentSize = intent.getLongExtra(CocosConstants.EXTRA_DOWNLOAD_SIZE, 0);
                long totalSize = intent.getLongExtra(CocosConstants.EXTRA_TOTAL_SIZE, 0);
                getAnalyseDownloadListener().onProgress(currentSize, totalSize);
                break;
            }
        }
    }

    /**
     * Pause the current CocosPlay downloads.
     */
    public static void pause() {
        DownloadManager.getInstance().pause();
    }

    /**
     * Request a list of available games from Cocos Player server.
     */
    public static void requestGameInfoList(int pageIndex, int pageSize, RequestGameInfoListListener listener) {
        // Wraps paging arguments and listener in a GameInfoPageRequest and reuses the
        // listener-based overload.
        requestGameInfoList(new GameInfoPageRequest(pageIndex, pageSize, listener));
    }

    public static void requestGameInfoList(RequestGameInfoListListener listener) {
        if (!isInitialized()) {
            return;
        }
        CocosProtocolController.requestGameList(new GameInfoListCallback(listener));
    }

    public static void resume() {
        DownloadManager.getInstance().resume();
    }

    /**
     * Run game by specific package name in demo mode.
     *
     * @param host        Current running host activity
     * @param packageName Game specific package name
     * @param bg          Background in the loading view
     * @param endListener Demo game ended listener, optional
     */
    public static void runDemoGame(Activity host, String packageName, Drawable bg, DemoGameEndedListener endListener) {
        Analytics.start(host, APP_ID, cappid);
        // Analytics.start runs before this guard, so rejected calls still start analytics; the &&
        // binds tighter than ||, so a run is refused when there is no SD card or the same package
        // is already loading.
        if (!checkSdCardAvailable() || demoGamePackageName != null && demoGamePackageName.equalsIgnoreCase(packageName)) {
            return;
        }

        Analytics.onRunGame(packageName, GameModeEnum.TRY_FOR_2X);
        // Recorded before the loading window appears so repeated taps on the same game are
        // ignored.
        demoGamePackageName = packageName;

        // Mode is set before showDemoGameLoading because the later game info request reads it.
        gameMode = tryGameMode;
        showDemoGameLoading(host, packageName, bg, endListener);
    }

    /**
     * 运行一款完整的游戏
     */
    public static void runFullGame(Activity host, String packageName, Drawable bg) {
        Analytics.start(host, APP_ID, cappid);
        if (!checkSdCardAvailable() || demoGamePackageName != null && demoGamePackageName.equalsIgnoreCase(packageName)) {
            return;
        }

        Analytics.onRunGame(packageName, GameModeEnum.FULL_FOR_2X);
        demoGamePackageName = packageName;
        gameMode = fullGameMode;
        // Same path as a demo run but in full mode and without an ended listener, so launchGame
        // adds no demo dialog text.
        showDemoGameLoading(host, packageName, bg, null);
    }

    public static void runGame(GameInfo gameInfo) {
        runGame(gameInfo, (DemoGameEndedListener) null);
    }

    public static void runGame(GameInfo gameInfo, DemoGameEndedListener endListener) {
        runGame(gameInfo, null, endListener);
    }

    /**
     * Records the game's package, orientation and mode as the running state, then hands loading to
     * GameLoader whose GameStartCallback continues the launch.
     */
    private static void runGame(GameInfo gameInfo, String dexPath, DemoGameEndedListener endListener) {
        if (!isInitialized()) {
            Logger.e(TAG, "Invalid context! Was CocosPlay.init invoked?");
            return;
        }

        if (gameInfo == null) {
            Utils.showToast(context, "Could not find the game!");
            return;
        }

        runningGameInfo = gameInfo;
        runningGamePackageName = gameInfo.mPackageName;
        orientation = gameInfo.mOrientation;
        gameMode = gameInfo.mGameMode.getMode();
        demoGameEndedListener = endListener;
        // Clearing the guard lets the same package be requested again once loading has started.
        demoGamePackageName = null;

        // A caller-supplied dex path wins; otherwise the per-package path from GamePaths is used.
        if (dexPath != null) {
            CocosPlay.dexPath = dexPath;
        } else {
            CocosPlay.dexPath = GamePaths.getDexPath(runningGameInfo.mPackageName);
        }

        GameLoader.getInstance().loadGame(context, runningGamePackageName, CocosPlay.dexPath, runningGameInfo, gameMode, new GameStartCallback());
    }

    public static void setAnalyseDownloadListener(AnalyseDownloadListener listener) {
        analyseDownloadListener = listener;
    }

    /**
     * Set flag for automatically add shortcut
     * @param flag boolean value for enable flag
     */
    public static void setAutoAddShortcutEnabled(boolean flag) {
        autoAddShortcutEnabled = flag;
    }

    /**
     * Set the dialog view shown by {@link #showDialogOnGameBack()}
     * @param view view that you need to display
     */
    public static void setDialogViewOnGameBack(View view) {
        dialogViewOnGameBack = view;
    }

    /**
     * Set loading background image display
     * @param enabled boolean value for enable flag
     */
    public static void setLoadingBgShowEnabled(boolean enabled) {
        GameLoader.getInstance().setLoadingBgShowEnabled(enabled);
    }

    /**
     * Set loading background music
     * @param enabled boolean value for enable flag
     * @param path path of background music
     */
    public static void setLoadingMusicPlayEnabled(boolean enabled, String path) {
        GameLoader.getInstance().setLoadingMusicPlayEnabled(enabled, path);
    }

    /**
     * Set flag to show the network status prompt before loading a demo game
     * @param enabled boolean value for enable flag
     */
    public static void setNetworkStatusPromptEnabled(boolean enabled) {
        networkStatusPromptEnabled = enabled;
    }

    public static void setOnDownloadCancelListener(OnDownloadCancelListener downloadCancellistener) {
        CocosPlay.downloadCancelListener = downloadCancellistener;
    }

    public static void setOnDownloadInMobileNetworkListener(OnDownloadInMobileNetworkListener onDownloadInMobileNetworkListener) {
        downloadInMobileNetworkListener = onDownloadInMobileNetworkListener;
    }

    /**
     * Set callback for exit game
     * @param gameExitListener a game exit callback
     */
    public static void setOnGameExitListener(OnGameExitListener gameExitListener) {
        CocosPlay.gameExitListener = gameExitListener;
    }

    /**
     * Set callback for game load failed
     * @param onLoadingGameFailedListener a callback for failed to load game
     */
    public static void setOnLoadingGameFailedListener(OnLoadingGameFailedListener onLoadingGameFailedListener) {
        loadingGameFailedListener = onLoadingGameFailedListener;
    }

    /**
     * Set callback invoked before the dialog on game back is shown
     * @param preGameBackListener a callback before the dialog on game back
     */
    public static void setOnPreGameBackListener(OnPreGameBackListener preGameBackListener) {
        CocosPlay.preGameBackListener = preGameBackListener;
    }

    /**
     * Set callback for pressing back button in game
     * @param pressBackInGameListener a callback for pressing back button in game
     */
    public static void setOnPressBackInGameListener(OnPressBackInGameListener pressBackInGameListener) {
        CocosPlay.pressBackInGameListener = pressBackInGameListener;
    }

    public static void setRunningGamePackageName(String packageName) {
        CocosPlay.runningGamePackageName = packageName;
    }

    public static FloatWindow showCommonDlg(int mode) {
        return showCommonDlg(mode, null);
    }

    public static FloatWindow showCommonDlg(int mode, DialogListener listener) {
        // Only one common dialog exists at a time; any previous one is dismissed first.
        if (commonDlg != null) {
            commonDlg.dismiss();
            commonDlg = null;
        }
        DialogView dialogView = new DialogView(activity);
        commonDlg = new FloatWindow(activity, dialogView, 0, 0, -1, -1, true, true, true, false, true, false, orientation);
        dialogView.update(mode);
        dialogView.setOnRightClickListener(listener);
        dialogView.setCurrentFloatWindow(commonDlg);
        // Passing getLoadingDlg creates the loading window if none exists, so the dialog always
        // has one to refer to.
        dialogView.setLoadingFloatWindow(getLoadingDlg());
        commonDlg.show();
        return commonDlg;
    }

    /**
     * Kept after dismissal, so a later show dismisses the old window again before building a new
     * one.
     */
    private static FloatWindow dialogOnGameBackDlg;

    public static FloatWindow showDialogOnGameBack() {
        // The pre-back listener runs before the window is built, so it can still change the view
        // passed to setDialogViewOnGameBack.
        if (preGameBackListener != null) {
            preGameBackListener.onPreGameBack();
        }

        if (dialogOnGameBackDlg != null) {
            dialogOnGameBackDlg.dismiss();
        }

        dialogOnGameBackDlg = new FloatWindow(activity, dialogViewOnGameBack, 0, 0, -1, -1, true, true, true, false, true, false, orientation);
        dialogOnGameBackDlg.show();
        return dialogOnGameBackDlg;
    }

}
