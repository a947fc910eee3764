/*
 * Singleton that checks the server for a newer app version and drives the self-update. init must
 * run first to set the context, requester and GameInfo. setState stores a mode and calls
 * requestUpdateCheck, whose reply reaches onUpdateAvailable or onForceUpdateAvailable through
 * CheckUpdateListener. Those methods pick an UpdateDialog mode from the Wi-Fi state, or with state
 * 1 on Wi-Fi go straight to handleState. handleState acts on the task's download state by showing
 * mode 0 or by enqueuing a self-update task that reports back here. The dialog, listener,
 * updateInfo and state fields are package-visible and shared with the listener classes.
 */
package com.unicom.android.login;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.unicom.android.game.R;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.download.DownloadAction;
import com.unicom.android.download.DownloadItem;
import com.unicom.android.download.DownloadListener2;
import com.unicom.android.download.DownloadManager2;
import com.unicom.android.download.DownloadProgress;
import com.unicom.android.download.DownloadStatus;
import com.unicom.android.download.DownloadTask2;
import com.unicom.android.download2.DownloadFiles;
import com.unicom.android.model.GameInfo;
import com.unicom.android.network.RequestStarter;
import com.unicom.android.network.RequestUtils;
import com.unicom.android.packagemanager.PackageUtils;
import com.unicom.android.actions.PrefKeys;
import com.unicom.android.log.DeviceUtil;

public class UpdateManager implements DownloadListener2 {
    private static UpdateManager instance;
    Context context;
    RequestStarter requester;
    com.unicom.android.model.UpdateInfo updateInfo;
    UpdateDialog dialog;
    int state;
    UpdateStateListener listener;
    private GameInfo downloadInfo;
    private boolean networkAvailable;
    private DownloadItem pendingTask;

    private UpdateManager() {
    }

    public synchronized static UpdateManager getInstance() {
        if (instance == null) {
            instance = new UpdateManager();
        }
        return instance;
    }

    /**
     * A new dialog is built on each call and replaces the dialog field that the click listeners
     * dismiss; the cancel listener is attached after show().
     */
    private void showDialog(int mode) {
        dialog = new UpdateDialog(context, mode,
                new UpdateDialogClickListener(this, mode),
                new UpdateCancelClickListener(this), updateInfo);
        dialog.show();
        dialog.setOnCancelListener(new UpdateDialogCancelListener(this, mode));
    }

    /**
     * Rebuilds downloadInfo for the self-update task, then lets PackageUtils refresh its download
     * state. The product id is the negated stored version code, so 25 gives "-25".
     */
    private void applyUpdateInfo() {
        downloadInfo.shareUrl = updateInfo.downloadUrl;
        downloadInfo.productId = "" + -((Integer) PrefKeys.newVersionCode.get());
        downloadInfo.downloadState = 17;
        downloadInfo.packageName = "com.unicom.android.game";
        downloadInfo.gameName = "沃游戏";
        downloadInfo.versionCode = updateInfo.versionCode + "";
        PackageUtils.refreshTaskStatus(downloadInfo);
        int newVersionCode = -(Integer) PrefKeys.newVersionCode.get();
        // An INSTALLED status for the current task id is turned back to 17, and SUCCESS becomes 0,
        // so handleState shows the mode 0 dialog instead of enqueuing.
        if (downloadInfo.parseProductId() == newVersionCode && downloadInfo.downloadState == DownloadStatus.INSTALLED.ordinal()) {
            downloadInfo.downloadState = 17;
        }
        if (downloadInfo.downloadState == DownloadStatus.SUCCESS.ordinal()) {
            downloadInfo.downloadState = 0;
        }
    }

    final void handleState() {
        // State 0 shows the mode 0 dialog. States 1, 2, 3 and 17 report state 3 and enqueue the
        // task. State 7 reports 3, cancels the existing task for this id and package, and enqueues
        // again one second later. Any other value does nothing.
        switch (downloadInfo.downloadState) {
            case 0:
                startUpdate(null);
                break;
            case 1:
            case 2:
            case 3:
            case 17:
                if (listener != null) {
                    listener.onUpdateState(3);
                }
                installApp();
                break;
            case 7:
                if (listener != null) {
                    listener.onUpdateState(3);
                }
                DownloadManager2.getInstance().cancel(
                        -(Integer) PrefKeys.newVersionCode.get(), context.getPackageName());
                // The handler binds to the calling thread, so handleState must run on a thread
                // with a Looper.
                Handler handler = new Handler();
                handler.postDelayed(new DelayedInstallRunnable(this), 1000L);
        }
    }

    /**
     * Reads updateInfo and the stored new version code; the files entry uses -versionCode as its
     * id, the same id UpdateDialog looks up.
     */
    final void installApp() {
        com.unicom.android.download2.DownloadItem files = DownloadFiles.create(-(Integer) PrefKeys.newVersionCode.get(),
                context.getString(R.string.app_name),
                context.getPackageName(), updateInfo.versionCode, null, null,
                updateInfo.downloadUrl, "", updateInfo.getApkSizeBytes());
        pendingTask = new DownloadTask2(DownloadAction.SELFUPDATE,
                files, "", StatConstants.SELF_UPDATE, 0);
        // The task is enqueued in the paused state with this manager as its listener, and of the
        // listener callbacks only onComplete does anything.
        pendingTask.setPaused(true);
        pendingTask.setListener(this);
        DownloadManager2.getInstance().enqueue(pendingTask);
    }

    @Override
    public void onStarts() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onProgress(DownloadProgress progress) {

    }

    /**
     * After the task completes, shows the mode 0 dialog only when a context exists, the last check
     * found Wi-Fi and the update is optional (flag 1).
     */
    @Override
    public void onComplete() {
        if (context == null) {
            return;
        }
        if (!networkAvailable) {
            return;
        }
        if (updateInfo.updateFlag == 1) {
            startUpdate(null);
        }
    }

    @Override
    public void onError(int code) {

    }

    @Override
    public void onNotificationClicked() {

    }

    /**
     * Stores the mode before the request so CheckUpdateListener and onUpdateAvailable see it.
     * State 1 suppresses the up-to-date toast and, on Wi-Fi, the optional-update dialog.
     */
    public void setState(int state) {
        this.state = state;
        requestUpdateCheck();
    }

    /**
     * The activity argument is not read; the dialog uses the context from init.
     */
    public void startUpdate(Activity activity) {
        showDialog(0);
    }


    public void init(Context context) {
        this.context = context;
        // The requester and GameInfo are created once, so later calls only replace the context.
        if (requester == null) {
            requester = new RequestStarter();
        }
        if (downloadInfo == null) {
            downloadInfo = new GameInfo();
        }
    }

    public void setUpdateStateListener(UpdateStateListener listener) {
        this.listener = listener;
    }

    /**
     * Wi-Fi sets networkAvailable, which onComplete reads later; without Wi-Fi the mode 1 dialog
     * asks the user first.
     */
    protected void onUpdateAvailable(com.unicom.android.model.UpdateInfo info) {
        applyUpdateInfo();
        if (DeviceUtil.isWifiConnected(context)) {
            networkAvailable = true;
            if (state == 1) {
                handleState();
            } else {
                showDialog(-1);
            }
        } else {
            networkAvailable = false;
            showDialog(1);
        }
    }

    public void requestUpdateCheck() {
        requester.startRequestWithParams(context, "wogame/isUpdate.do", false, false,
                null, null, RequestUtils.buildHeaders(context, null),
                new CheckUpdateListener(this), new CheckUpdateErrorListener(this));
    }

    /**
     * Unlike the optional path, updateInfo is not applied to downloadInfo here. Wi-Fi picks mode 2
     * and otherwise mode 3, and both are non-cancellable.
     */
    protected void onForceUpdateAvailable(com.unicom.android.model.UpdateInfo info) {
        if (DeviceUtil.isWifiConnected(context)) {
            showDialog(2);
            networkAvailable = true;
        } else {
            showDialog(3);
            networkAvailable = false;
        }
    }
}
