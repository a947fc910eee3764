/*
 * Hosts one game in this process. Launch parameters come from saved state or Intent extras. The
 * CocosPlay context, the protocol controller and, in FULL_FOR_2X mode with an existing dex file,
 * the asset downloader and CocosPlayClientStub are then set up before super.onCreate. Back presses
 * are consumed and routed to one of three exit paths. A new Intent with a different dex path
 * finishes the activity and onDestroy restarts with that Intent; otherwise onDestroy kills the
 * process, unless startGameActivity handed off to another instance.
 */
package com.cyledor.cocosplay;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import com.cyledor.cocosplay.client.CocosPlayClientStub;
import com.cyledor.cocosplay.host.CocosPlayHostActivity;
import com.cyledor.cocosplay.protocol.CocosProtocolController;
import com.cyledor.cocosplay.protocol.GameModeEnum;
import com.cyledor.cocosplay.utils.FileUtils;
import com.cyledor.cocosplay.utils.Utils;

public class GameActivity extends CocosPlayHostActivity {

    private GameCloser lifecycleHelper;

    /**
     * These launch parameters are filled by readState and written back by onSaveInstanceState
     * under the same extra keys, so they survive activity recreation.
     */
    private String dexPath;
    private String packageName = "";
    private String cappId = "";
    private int orientation;
    private int gameVersionCode;
    private boolean handleGameExit;
    private boolean generateShortcut = false;

    private int gameMode = 0;
    //重启游戏所用的Intent
    private Intent pendingIntent;

    private Handler handler = new GameHandler(this);
    /**
     * Set only by startGameActivity and never cleared, so once another instance is launched this
     * instance's onDestroy neither releases lifecycleHelper nor ends the process.
     */
    private boolean launchingNext;
    private boolean startedFromCocosPlay;
    //重启游戏所使用的请求码
    private static final int DEFAULT_REQUEST_CODE = 0;

    @Override
    public void startGameActivity(Intent data) {
        launchingNext = true;
        // The caller's Intent is retargeted in place, so the next game opens as another
        // GameActivity carrying whatever extras data already holds.
        data.setClass(GameActivity.this, GameActivity.class);
        GameActivity.this.startActivity(data);
    }

    /**
     * 以AlarmManager方式重启游戏
     */
    private void restartAndKill(int myPid, Intent i) {
        // The alarm is registered before killProcess, since nothing after the kill runs; the
        // PendingIntent is built from the application context with request code 0.
        PendingIntent restartIntent = PendingIntent.getActivity(this.getApplicationContext(),
                DEFAULT_REQUEST_CODE, i, Intent.FLAG_ACTIVITY_NEW_TASK);
        AlarmManager mgr = (AlarmManager) this
                .getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 200,
                restartIntent); // 0.2秒钟后重启应用
        android.os.Process.killProcess(myPid);
    }

    /**
     * Saved state takes precedence: on recreation the Intent extras are not reread. Only this
     * branch pushes the shortcut flag to CocosPlay.setAutoAddShortcutEnabled, and a missing key
     * yields true rather than the field's initial false.
     */
    private void readState(Bundle savedInstanceState) {
        if (savedInstanceState != null){
            packageName = savedInstanceState.getString("extra.package");
            cappId = savedInstanceState.getString("extra.cappid");
            dexPath = savedInstanceState.getString("extra.dex.path");
            handleGameExit = savedInstanceState.getBoolean("extra.handle.game.exit");
            gameMode = savedInstanceState.getInt("extra.game.mode", 0);
            gameVersionCode = savedInstanceState.getInt("extra.game.version.code", 0);
            orientation = savedInstanceState.getInt("extra.orientation", 0);
            generateShortcut = savedInstanceState.getBoolean("extra.generate.shortcut", true);
            CocosPlay.setAutoAddShortcutEnabled(generateShortcut);
        }else{
            handleGameExit = getIntent().getBooleanExtra("extra.handle.game.exit", false);
            dexPath = getIntent().getStringExtra("extra.dex.path");
            gameMode = getIntent().getIntExtra("extra.game.mode", 0);
            cappId = getIntent().getStringExtra("extra.cappid");
            packageName = getIntent().getStringExtra("extra.package");
            gameVersionCode = getIntent().getIntExtra("extra.game.version.code", 0);
            orientation = getIntent().getIntExtra("extra.orientation", 0);
            generateShortcut = getIntent().getBooleanExtra("extra.generate.shortcut", true);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Exit priority: handleGameExit defers to DownloadEventSender, then a configured back
            // dialog is shown, and only otherwise ExitRunnable runs ahead of any queued messages.
            if (handleGameExit) {
                DownloadEventSender.handleBackKey(this);
            } else {
                if (CocosPlay.getDialogViewOnGameBack() != null) {
                    CocosPlay.showDialogOnGameBack();
                } else {
                    handler.postAtFrontOfQueue(new ExitRunnable(this));
                }
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        readState(savedInstanceState);
        CocosPlay.setCAppID(cappId);
        String firstFrameIcon = GamePaths.getSplashImagePath(packageName);
        Bitmap bm = null;
        if (FileUtils.isExist(firstFrameIcon)) {
            bm = BitmapFactory.decodeFile(firstFrameIcon);
        }
        BitmapDrawable drawable = new BitmapDrawable(bm);
        CocosPlay.initGameContext(this, drawable, gameMode, packageName, gameVersionCode, orientation);

        CocosProtocolController.init(this.cappId);
        // The raw extra is used as an ActivityInfo screen orientation constant; the default 0 is
        // SCREEN_ORIENTATION_LANDSCAPE.
        this.setRequestedOrientation(orientation);

        // AssetDownloadManager.init runs before CocosPlayClientStub.init, whose scene-list load
        // calls AssetDownloadManager.setSceneInfo, and start runs after both.
        if (!CocosPlayClientStub.DEBUG && FileUtils.isExist(dexPath)) {
            if (gameMode == GameModeEnum.FULL_FOR_2X.getMode()) {
                Logger.info("encal", "runGame===init===CocosPlaySilentDownloader");
                AssetDownloadManager.init(this, packageName);
                CocosPlayClientStub.setDownloadingInMobileNetworkEnabled(getIntent().getBooleanExtra(
                        "extra.download.in.mobilenetwork", false));
                CocosPlayClientStub.init(this, packageName);
                Logger.info("encal", "GameActivity Start~~~~~~~~~");
                AssetDownloadManager.start();

                Logger.info("encal", "addShortcut~~~~~~~~~");
                CocosPlay.addShortcut(getIntent());
            }
        }
        AppInitializer.getInstance(getApplication()).init();
        super.onCreate(savedInstanceState);

        CocosPlay.setOrientation(getRequestedOrientation());
        Analytics.init(this, "404959760", cappId);
        Analytics.onGameStart(packageName, GameModeEnum.from(gameMode));
        DownloadEventSender.sendEvent(this, CocosPlay.getRunningGamePackageName(),
                CocosPlay.getGameMode(), 300);
        CocosPlay.setDemoEndedDialogContent(getIntent().getStringExtra("extra.demo.ended.dialog.content"));
        CocosPlay.setDemoEndedDialogBtnText(getIntent().getStringExtra("extra.demo.ended.dialog.btn.text"));
        lifecycleHelper = GameCloser.create(this);
    }

    void killProcess() {
        Utils.killMyProcess();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // If a.apk is running and an Intent for b.apk arrives, the Intent is stored and the
        // activity finishes, and onDestroy restarts with it; the same path is ignored. A missing
        // extra also counts as different, because equals(null) is false.
        if (!dexPath.equals(intent.getStringExtra("extra.dex.path"))) {
            startedFromCocosPlay = intent.getBooleanExtra("extra.start.form.cocosplay", false);
            this.pendingIntent = intent;
            this.finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skipped after startGameActivity. Otherwise lifecycleHelper is released before the
        // restart or kill calls, and the restart route follows startedFromCocosPlay.
        if (!launchingNext) {
            lifecycleHelper.release();
            if (pendingIntent != null) {
                if (startedFromCocosPlay) {
                    DownloadEventSender.restartGame(this, android.os.Process.myPid(), pendingIntent);
                } else {
                    restartAndKill(android.os.Process.myPid(), pendingIntent);
                }
            } else {
                killProcess();
            }
        }
    }

    @Override
    protected void onPause() {
        // Flagged before super.onPause so that threads blocked in CocosPlayClientStub wake and can
        // forward the pause to the renderer.
        CocosPlayClientStub.setPaused(true);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        CocosPlayClientStub.setResumed(true);
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        savedInstanceState.putString("extra.package", packageName);
        savedInstanceState.putString("extra.cappid", cappId);
        savedInstanceState.putString("extra.dex.path", dexPath);
        savedInstanceState.putBoolean("extra.handle.game.exit", handleGameExit);
        savedInstanceState.putInt("extra.game.mode", gameMode);
        savedInstanceState.putInt("extra.game.version.code", gameVersionCode);
        savedInstanceState.putInt("extra.orientation", orientation);
        savedInstanceState.putBoolean("extra.generate.shortcut", generateShortcut);
        super.onSaveInstanceState(savedInstanceState);
    }
}
