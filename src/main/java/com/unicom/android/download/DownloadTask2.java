/*
 * Represents one download and also acts as its first listener. setStatus records a new
 * DownloadStatus and turns it into a DownloadEvent. dispatchEvent wraps each event in a
 * DownloadEventTask subclass and posts it to the handler taken from the scheduler, so setCallback
 * must run before any status, progress or info event is raised. The task's own callbacks handle
 * those events: completion commits the item, records the APK path and size, removes the task from
 * the scheduler and may request an install; an error removes it; a pause saves progress through
 * the scheduler's notifier. Once CANCELLED, ERROR or SUCCESS is reached, any further state update
 * throws.
 */
package com.unicom.android.download;

import android.os.Handler;
import android.text.TextUtils;

import com.android.volley.VolleyLog;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.download.data.DownloadRecord;
import com.unicom.android.downloadextool.SilentUpdateManager;
import com.unicom.android.log.NetworkUtils;
import com.unicom.android.packagemanager.PackageInstaller;

import java.util.EnumSet;
import java.util.LinkedList;

public class DownloadTask2 implements DownloadListener2, DownloadItem {
    private final String key;
    private DownloadAction source;
    private long totalBytes;
    private DownloadProgress progress;
    /**
     * Null until the constructor sets UNQUEUED; setStatus also writes it only through
     * setPreviousStatus, which guards the terminal states.
     */
    DownloadStatus state;
    private int statusCode;
    private final String title;
    private final int versionCode;
    private boolean resumable;
    private boolean background;
    private Handler handler;
    private DownloadScheduler manager;
    private String filePath;
    private DownloadTask callback;
    private String downloadSource, pathSource;
    private int downloadIndex;
    /**
     * Raw list of DownloadListener2 objects with the task itself as the first entry; setListener
     * replaces entries that have the same simple class name.
     */
    LinkedList listeners;
    private final com.unicom.android.download2.DownloadItem item;
    // States after which no further state update is accepted
    private static final EnumSet terminalStates = EnumSet.of(
            DownloadStatus.CANCELLED, DownloadStatus.ERROR, DownloadStatus.SUCCESS);

    /**
     * Snapshot for storage: the arguments go positionally to the 14-argument DownloadRecord
     * constructor, which stamps the current time and fills its ContentValues. Progress is rebuilt
     * as (0, totalBytes, 0) rather than taken from the current progress. State is stored as its
     * ordinal, so reordering the DownloadStatus constants changes the stored numbers.
     */
    @Override
    public DownloadRecord getAction() {
        return new DownloadRecord(item.getVersion(), item.getChecksum(), key, item.getUrl(),
                title, versionCode, item.getDescription(), item.getApkFileName(), new DownloadProgress(0, totalBytes, 0), state.ordinal(),
                downloadSource, pathSource, downloadIndex, source);
    }

    @Override
    public void setStatusCode(int i) {
        statusCode = i;
    }

    public DownloadTask2(DownloadAction downloadAction, com.unicom.android.download2.DownloadItem item, String downloadSource,
                         String pathSource, int downloadIndex) {
        key = item.getLabel();
        this.source = downloadAction;
        this.title = item.getFolder();
        this.versionCode = item.getType();
        totalBytes = item.getFileSize();
        this.item = item;
        this.downloadSource = downloadSource;
        this.pathSource = pathSource;
        this.downloadIndex = downloadIndex;
        // state is still null here, so the terminal check passes and the log reads from null to
        // UNQUEUED.
        setPreviousStatus(DownloadStatus.UNQUEUED);
        listeners = new LinkedList();
        // Because the task listens to its own events, adding another DownloadTask2 through
        // setListener would replace it.
        listeners.add(this);
    }

    @Override
    public void setGameInfo(DownloadEvent event) {
        dispatchEvent(event);
    }

    // Replaces any registered listener of the same class with the given one
    @Override
    public void setListener(DownloadListener2 downloadListener2) {
        NetworkUtils.checkThread();
        // Walks from the end so that a removal does not shift indices still to be visited.
        // Matching uses getSimpleName, so classes with the same simple name in different packages
        // also replace each other. For example, [this task, old UI listener] plus a new listener
        // of that UI class gives [this task, new UI listener].
        for (int i = listeners.size() - 1; i >= 0; i--) {
            DownloadListener2 next = (DownloadListener2) listeners.get(i);
            if (downloadListener2.getClass().getSimpleName().equals(next.getClass().getSimpleName())) {
                listeners.remove(next);
            }
        }
        this.listeners.add(downloadListener2);
    }

    @Override
    public void setInfo(DownloadProgress downloadProgress) {
        // DownloadProgress.equals decides the match; an identical repeated report neither stores
        // anything nor posts anything.
        if (!downloadProgress.equals(getInfo())) {
            setProgress(downloadProgress);
            dispatchEvent(DownloadEvent.PROGRESS);
        }
    }

    @Override
    public void setCallback(DownloadScheduler scheduler) {
        // dispatchEvent posts to this handler, so an event raised before this call would
        // dereference a null handler.
        manager = scheduler;
        handler = manager.getHandler();
    }

    @Override
    public void setConfig(DownloadTask task) {
        callback = task;
    }

    @Override
    public void setStatus(DownloadStatus downloadStatus) {
        // The state is stored before the event is posted, so listener callbacks run after the
        // update. UNQUEUED and any status without a case only change the state. A second terminal
        // status throws inside setPreviousStatus before any event is posted.
        setPreviousStatus(downloadStatus);
        switch (downloadStatus) {
            case CANCELLED:
                dispatchEvent(DownloadEvent.CANCEL);
                break;
            case DOWNLOADING:
                dispatchEvent(DownloadEvent.START);
                break;
            case ERROR:
                dispatchEvent(DownloadEvent.ERROR);
                break;
            case SUCCESS:
                dispatchEvent(DownloadEvent.COMPLETE);
                break;
            case PAUSED:
                dispatchEvent(DownloadEvent.PAUSE);
                break;
            default:
                break;
        }
    }

    public void setFilePath(String str) {
        filePath = str;
    }

    @Override
    public void setPaused(boolean p) {
        // Only isFinished reads this flag; when it is true, onComplete makes no install request.
        this.background = p;
    }

    @Override
    public int getProgress() {
        // Returns the value stored by setStatusCode.
        return statusCode;
    }

    /**
     * Builds a new task object for each event and posts it, so listeners are called later on the
     * handler's thread rather than inside this call. A constant with no case throws
     * IllegalStateException.
     */
    void dispatchEvent(DownloadEvent taskEvent) {
        DownloadEventTask dispatch;
        switch (taskEvent) {
            case COMPLETE:
                dispatch = new CompleteDispatch(this, taskEvent);
                break;
            case ERROR:
                dispatch = new ErrorDispatch(this, taskEvent);
                break;
            case PROGRESS:
                dispatch = new ProgressDispatch(this, taskEvent);
                break;
            case CANCEL:
                dispatch = new CancelDispatch(this, taskEvent);
                break;
            case START:
                dispatch = new StartNotifier(this, taskEvent);
                break;
            case PAUSE:
                dispatch = new PauseNotifier(this, taskEvent);
                break;
            case NOTIFICATION_CLICKED:
                dispatch = new ClickedNotifier(this, taskEvent);
                break;
            case INSTALLING:
                dispatch = new InstallingDispatch(this, taskEvent);
                break;
            case INSTALLFAILURE:
                dispatch = new InstallFailureDispatch(this, taskEvent);
                break;
            default:
                throw new IllegalStateException("Bad listener type.");
        }
        handler.post(dispatch);
    }

    @Override
    public void removeListener(DownloadListener2 listener) {
        NetworkUtils.checkThread();
        // LinkedList.remove drops the first element equal to the argument; for another
        // DownloadTask2, equality is by key.
        listeners.remove(listener);
    }

    public void setProgress(DownloadProgress downloadProgress) {
        NetworkUtils.checkThread();
        progress = downloadProgress;
    }

    @Override
    public void setPreviousStatus(DownloadStatus downloadStatus) {
        // isPaused is true for CANCELLED, ERROR and SUCCESS, so reaching one of them locks the
        // state. A repeated non-terminal status is only logged, not rejected.
        if (isPaused()) {
            throw new IllegalStateException("Received state update when already completed.");
        }
        if (state == downloadStatus) {
            VolleyLog.d("Duplicate state set for '%s' (%s). Already in that state", this, state);
        } else {
            VolleyLog.d("%s from %s to %s.", this, state, downloadStatus);
        }
        state = downloadStatus;
    }

    @Override
    public DownloadAction getType() {
        return source;
    }

    @Override
    public com.unicom.android.download2.DownloadItem getDownloadInfo() {
        return item;
    }

    @Override
    public String getUrl() {
        return filePath;
    }

    /**
     * Identity is the key taken from item.getLabel() at construction. Two tasks for the same label
     * are equal and hash alike, so a hash-based collection keeps only one of them.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else {
            return other instanceof DownloadTask2 && key.equals(((DownloadTask2) other).key);
        }
    }

    @Override
    public long getSize() {
        return totalBytes;
    }

    @Override
    public DownloadStatus getStatus() {
        return state;
    }

    @Override
    public int getErrorCode() {
        return downloadIndex;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String getName() {
        // Null and empty both give "", so callers never receive null.
        if (TextUtils.isEmpty(downloadSource)) {
            return "";
        }
        return downloadSource;
    }

    @Override
    public String getPackageName() {
        // Same null-or-empty rule as getName.
        if (TextUtils.isEmpty(pathSource)) {
            return "";
        }
        return pathSource;
    }

    @Override
    public DownloadTask getConfig() {
        return callback;
    }

    @Override
    public DownloadProgress getInfo() {
        NetworkUtils.checkThread();
        return progress;
    }

    @Override
    public String getPath() {
        return key;
    }

    @Override
    public boolean isPaused() {
        // EnumSet.contains(null) is false, so the task counts as not terminal while its state is
        // still null during construction.
        return terminalStates.contains(state);
    }

    @Override
    public boolean isFinished() {
        // True means no install is requested after completion: either setPaused set the flag, or
        // the path is silent-update or no-install. A null pathSource matches neither.
        return background || StatConstants.PATH_SILENT_UPDATE.equals(pathSource) || StatConstants.PATH_NO_INSTALL.equals(pathSource);
    }

    @Override
    public void onCancel() {
        // Only notifies the scheduler; unlike onError, the task is not removed here.
        VolleyLog.d("%s: onCancel", toString());
        manager.notifyUpdated(this);
    }

    @Override
    public void onComplete() {
        // When commit returns false, nothing else happens: the task stays with the scheduler and
        // no path is set.
        if (item.commit()) {
            VolleyLog.d("%s: onComplete", toString());
            String absolutePath = item.getApkFile().getAbsolutePath();
            // totalBytes becomes the committed APK file's actual length, so getSize and later
            // getAction records report that size instead of the size from the item.
            totalBytes = item.getApkFile().length();
            setFilePath(absolutePath);
            // The path and size are assigned before the scheduler is called, so getUrl and getSize
            // already hold their final values by then.
            manager.remove(this);
            manager.notifyProgress(this);

            if (!isFinished()) {
                PackageInstaller installer = new PackageInstaller();
                installer.requestInstall(this, title, absolutePath, item.getUrl(), handler);
            }
            // A silent-update path makes isFinished true, so no install was requested above;
            // SilentUpdateManager monitoring is started instead.
            if(StatConstants.PATH_SILENT_UPDATE.equals(pathSource)){
            	SilentUpdateManager.getInstance().startMonitoring();
            }
        }
    }

    @Override
    public void onError(int i) {
        VolleyLog.d("%s: onError, httpStatus: %d.", toString(), i);
        manager.remove(this);
        manager.notifyUpdated(this);
    }

    @Override
    public void onNotificationClicked() {
    }

    @Override
    public void onPause() {
        // When progress is known, its byte counts are saved along with the state; otherwise only
        // the state is saved. Both calls are keyed by item.getVersion(). progress stays null until
        // setProgress or setInfo runs.
        if (progress != null) {
            manager.getNotifier().saveProgress(progress, state, item.getVersion());
        } else {
            manager.getNotifier().updateState(state, item.getVersion());
        }
    }

    @Override
    public void onProgress(DownloadProgress downloadProgress) {
    }

    @Override
    public void onStarts() {
    }

    @Override
    public boolean isRunning() {
        return resumable;
    }

    @Override
    public String toString() {
        // Label used in every VolleyLog message of this class: the title when present, otherwise a
        // name built from the item folder.
        String str;
        if (title != null) {
            str = title;
        } else if (item != null) {
            str = "obb-for-" + item.getFolder();
        } else {
            str = "self-update-download";
        }
        return str == null ? "untitled-download" : str;
    }
}
