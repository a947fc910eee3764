/*
 * Keeps three in-memory lists of download records, grouped as active, completed and installed, and
 * mirrors their changes into the downloads content provider. List-changing methods alter the lists
 * at once on the calling thread. Except for changeState, which writes the provider directly, they
 * then post a Runnable that does the matching provider write on a private HandlerThread. That
 * thread runs posts one at a time in posting order, so writes land in call order. The first post,
 * made at construction, pauses unfinished rows and fills the three lists from the provider, then
 * sets initialized and posts a notification to the callback handler.
 */
package unnamed;

import com.unicom.android.download.DownloadCountListener;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.HandlerThread;

import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.download.Download;
import com.unicom.android.providers.GameCenterProvider;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Callers read state through the getters and the list accessors, which return the live lists held
 * in the fields, not copies.
 */
public final class DownloadManager implements DownloadQueue {
    /**
     * Entries loaded from rows in DOWNLOADING, QUEUED or PAUSED state, newest start_time first.
     * New downloads go in at index 0 to keep that order.
     */
    final List<DownloadInfo> active;
    /**
     * SUCCESS entries, newest completed_time first; completeDownload and changeState insert at
     * index 0 to keep the same order.
     */
    final List<DownloadInfo> completed;
    /**
     * Handler the caller supplies as the UI thread; it receives the post announcing that the
     * startup load finished.
     */
    final Handler callbackHandler;
    /**
     * INSTALLED and UPDATE entries. changeState and startUpdate append to the end, while
     * insertDownload puts entries at the front.
     */
    final List<DownloadInfo> installed;
    /**
     * Shared with the posted tasks, which run their provider queries and writes through it.
     */
    final ContentResolver contentResolver;
    /**
     * Package-private so other code in the package can reach it; this class itself only adds and
     * removes entries.
     */
    final HashSet<DownloadObserver> observers;
    /**
     * Set by the startup task on the worker thread after the three lists are filled from the
     * provider.
     */
    boolean initialized;
    private final Context context;
    /**
     * Handler on the private download-manager-thread; each provider write posted here runs one at
     * a time, in posting order.
     */
    private final Handler workerHandler;
    /**
     * Each entry is reset whenever insertDownload adds a record.
     */
    private final HashSet<Updatable> updatables;
    /**
     * Told the current active-list size by notifyStateListeners.
     */
    private HashSet<DownloadCountListener> stateListeners;

    /**
     * Starts the worker thread and posts the startup task before the constructor returns, so
     * loading runs first on that thread. Until it finishes, the lists stay empty and isInitialized
     * returns false.
     */
    public DownloadManager(Context context, Handler ui_thread) {
        this.context = context;
        initialized = false;
        callbackHandler = ui_thread;
        contentResolver = this.context.getContentResolver();
        active = new ArrayList<DownloadInfo>();
        completed = new ArrayList<DownloadInfo>();
        installed = new ArrayList<DownloadInfo>();
        HandlerThread handlerThread = new HandlerThread("download-manager-thread");
        handlerThread.start();
        workerHandler = new Handler(handlerThread.getLooper());
        workerHandler.post(new PausePartialDownloadsTask(this));
        stateListeners = new HashSet<DownloadCountListener>();
        observers = new HashSet<DownloadObserver>();
        updatables = new HashSet<Updatable>();
    }

    /**
     * Returns the product_id of the first row matching the package name and state ordinal. It
     * returns -1 when the query yields no cursor or no rows. The finally block closes the cursor
     * on every return path.
     */
    private long findProductId(String packageName, Download.DownloadState downloadState) {
        Cursor cursor = null;

        try {
            cursor = contentResolver.query(GameCenterProvider.DOWNLOADS_URI, new String[]{"product_id"}, "package_name = ? AND state = ?", new String[]{packageName, String.valueOf(downloadState.ordinal())}, null);

            if (cursor == null) {
                return -1;
            }
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    return cursor.getLong(cursor.getColumnIndex("product_id"));
                }
            }
            return -1;
        } finally {

            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Copies the listeners into an array first, so a listener that adds or removes listeners
     * during onCountChanged does not break the iteration with a ConcurrentModificationException.
     */
    private void notifyStateListeners() {
        DownloadCountListener[] listeners = stateListeners.toArray(new DownloadCountListener[stateListeners.size()]);
        int count = listeners.length;

        for (int i = 0; i < count; ++i) {
            DownloadCountListener dsl = listeners[i];
            dsl.onCountChanged(active.size());
        }

    }

    /**
     * Searches active, then completed, then installed, and returns the first match's state
     * ordinal, or -1 when no list holds the id.
     */
    @Override
    public final int getState(long productId) {

        for (DownloadInfo info : active) {
            if (info.productId == productId) {
                return info.state;
            }
        }
        for (DownloadInfo info : completed) {
            if (info.productId == productId) {
                return info.state;
            }
        }

        for (DownloadInfo info : installed) {
            if (info.productId == productId) {
                return info.state;
            }
        }
        return -1;
    }

    /**
     * Same search order as getState; an unknown id yields 0.
     */
    @Override
    public final long getStartTime(long productId) {
        for (DownloadInfo info : active) {
            if (info.productId == productId) {
                return info.startTime;
            }
        }
        for (DownloadInfo info : completed) {
            if (info.productId == productId) {
                return info.startTime;
            }
        }

        for (DownloadInfo info : installed) {
            if (info.productId == productId) {
                return info.startTime;
            }
        }
        return 0;
    }

    /**
     * Only completed and installed entries are searched, so a download still in the active list
     * yields null.
     */
    @Override
    public final String getDestinationPath(long productId) {
        for (DownloadInfo info : completed) {
            if (info.productId == productId) {
                return info.destinationPath;
            }
        }
        for (DownloadInfo info : installed) {
            if (info.productId == productId) {
                return info.destinationPath;
            }
        }
        return null;
    }

    @Override
    public final List<DownloadInfo> getActiveList() {
        return active;
    }

    /**
     * Looks only in the active list; completed or installed entries return null.
     */
    @Override
    public final DownloadInfo getDownload(long productId) {
        for (DownloadInfo info : active) {
            if (info.productId == productId) {
                return info;
            }
        }
        return null;
    }

    @Override
    public final void updateTotalBytes(long productId, long totalBytes) {
        // Nothing changes on the calling thread here; the whole update runs later in
        // UpdateTotalBytesRunnable on the worker thread.
        workerHandler.post(new UpdateTotalBytesRunnable(this, productId, totalBytes));
    }

    /**
     * Moves the completed entry with this id to the end of installed, resets its progress to zero
     * bytes of totalBytes and marks it UPDATE. The posted task still sets the row to UPDATE and
     * deletes the file at destinationPath when no completed entry matched.
     */
    @Override
    public final void startUpdate(long productId, long totalBytes, String destinationPath) {
        for (DownloadInfo info : completed) {
            if (info.productId == productId) {
                // Removing inside the for-each works only because the loop breaks right after;
                // carrying on would throw ConcurrentModificationException.
                completed.remove(info);
                info.progress = new DownloadProgress(0L, totalBytes, 0L);
                info.state = Download.DownloadState.UPDATE.ordinal();
                installed.add(info);
                notifyStateListeners();
                break;
            }
        }

        workerHandler.post(new UpdateStateAndDeleteTask(this, productId, destinationPath));
    }

    /**
     * Only the completed list is searched in memory, but the posted task deletes the provider row
     * and the file whichever list held the id.
     */
    @Override
    public final void deleteDownload(long productId, String path) {
        for (DownloadInfo info : completed) {
            if (info.productId == productId) {
                completed.remove(info);
                break;
            }
        }
        workerHandler.post(new DeleteDownloadTask(this, productId, path));
    }

    @Override
    public final void addUpdatable(Updatable updatable) {
        updatables.add(updatable);
    }

    /**
     * Sets the state on a matching active entry, if there is one. The same state is posted to the
     * provider row in every case.
     */
    @Override
    public final void updateState(Download.DownloadState downloadState, long productId) {
        for (DownloadInfo info : active) {
            if (info.productId == productId) {
                info.state = downloadState.ordinal();
                break;
            }
        }
        workerHandler.post(new StateUpdateTask(this, downloadState, productId));
    }

    /**
     * Reads the clock once, so the in-memory completedTime and the value handed to the posted task
     * are the same. Scans active from the end and moves the match to the front of completed. The
     * match gets progress of totalBytes out of totalBytes at 100, with name as its destination
     * path.
     */
    @Override
    public final void completeDownload(Download.DownloadState downloadState, long productId, long totalBytes, String name) {
        long currentTimeMillis = System.currentTimeMillis();
        for (int j = active.size() - 1; j >= 0; --j) {
            DownloadInfo info = active.get(j);
            if (info.productId == productId) {
                info = active.remove(j);
                info.state = downloadState.ordinal();
                info.destinationPath = name;
                info.progress = new DownloadProgress(totalBytes, totalBytes, 100L);
                info.completedTime = currentTimeMillis;
                // Index 0 keeps completed newest-first, matching the completed_time DESC order
                // used when loading.
                completed.add(0, info);
                notifyStateListeners();
                break;
            }
        }
        workerHandler.post(new UpdateCompletedRunnable(this, downloadState, name, totalBytes, currentTimeMillis, productId));
    }

    /**
     * Moves one entry between lists by package name. INSTALLED replacing SUCCESS moves a completed
     * entry to installed; any other pair moves an installed entry in state downloadState1 back to
     * the front of completed. Both paths set state and completed_time on provider rows matching
     * the package and old state, and they do it on the calling thread, not the worker.
     */
    @Override
    public final void changeState(Download.DownloadState downloadState, Download.DownloadState downloadState1, String packageName) {
        long nowTime = System.currentTimeMillis();
        DownloadInfo info = null;
        ContentValues contentValues = new ContentValues();
        contentValues.put("state", downloadState.ordinal());
        contentValues.put("completed_time", nowTime);
        if (downloadState.equals(Download.DownloadState.INSTALLED) && downloadState1.equals(Download.DownloadState.SUCCESS)) {
            // The row must be rewritten before findProductId, which looks it up by package name
            // and the new INSTALLED state. In the reverse order, the lookup would not see this
            // row.
            contentResolver.update(GameCenterProvider.DOWNLOADS_URI, contentValues, "package_name = ? AND state = ?", new String[]{packageName, String.valueOf(downloadState1.ordinal())});
            long productId = findProductId(packageName, downloadState);
            for (int j = completed.size() - 1; j >= 0; --j) {
                info = completed.get(j);
                if (info.productId == productId) {
                    info = completed.remove(j);
                    info.state = downloadState.ordinal();
                    info.completedTime = nowTime;
                    installed.add(info);
                    // With the auto-delete preference on, the package file is deleted on the
                    // worker thread after the entry moves to installed.
                    if (AppPrefs.autoDeletePackage.get()) {
                        deleteFile(info.destinationPath);
                    }
                    break;
                }
            }
            // Runs even when no completed entry matched, with -1 as the id if the lookup found no
            // row.
            UnicomApp.getInstance().getNotificationHelper().cancelNotification(productId);
        } else {
            for (int j = installed.size() - 1; j >= 0; --j) {
                info = installed.get(j);
                // Matching on the old state as well as the package name means only the entry in
                // state downloadState1 moves.
                if (info.packageName.equals(packageName) && info.state == downloadState1.ordinal()) {
                    info = installed.remove(j);
                    info.state = downloadState.ordinal();
                    info.completedTime = nowTime;
                    completed.add(0, info);
                    break;
                }
            }
            contentResolver.update(GameCenterProvider.DOWNLOADS_URI, contentValues, "package_name = ? AND  state = ?", new String[]{packageName, String.valueOf(downloadState1.ordinal())});
        }
    }

    @Override
    public final void deleteFile(String path) {
        workerHandler.post(new DeleteFileRunnable(this, path));
    }

    /**
     * Takes the entry out of active. An UPDATE-type entry goes back to installed in UPDATE state;
     * any other type is dropped from memory. ResumeTask, given isUpdate, then rewrites the row to
     * UPDATE or deletes it, and removes the temp download file either way.
     */
    @Override
    public final void resume(String packageName, long productId) {
        DownloadInfo baseInfo = null;
        boolean isUpdate = false;
        for (DownloadInfo info : active) {
            if (info.productId == productId) {
                baseInfo = active.remove(active.indexOf(info));
                if (baseInfo.type == Download.DownloadType.UPDATE) {
                    baseInfo.state = Download.DownloadState.UPDATE.ordinal();
                    installed.add(baseInfo);
                    isUpdate = true;
                }
                notifyStateListeners();
                break;
            }
        }

        workerHandler.post(new ResumeTask(this, isUpdate, productId, packageName));
    }

    @Override
    public final void addObserver(DownloadObserver downloadObserver) {
        observers.add(downloadObserver);
    }

    /**
     * A null progress is ignored altogether: neither the list nor the provider is touched.
     */
    @Override
    public final void updateProgress(DownloadProgress progress, Download.DownloadState downloadState, long productId) {
        if (progress != null) {
            for (DownloadInfo info : active) {
                if (info.productId == productId) {
                    info.state = downloadState.ordinal();
                    info.progress = progress;
                    break;
                }
            }
            workerHandler.post(new UpdateProgressRunnable(this, progress, downloadState, productId));
        }
    }

    @Override
    public final void addStateListener(DownloadCountListener downloadStateListener) {
        stateListeners.add(downloadStateListener);
    }

    /**
     * Handles three kinds of request by type. CONTINUE only copies the state onto the matching
     * active entry and queues the download. UPDATE moves the installed entry for the id to the
     * front of active with the new download URL. Anything else becomes a new entry at the front of
     * active with a fresh provider row.
     */
    @Override
    public final void addDownload(DownloadInfo info) {
        DownloadInfo di;
        if (info.type.equals(Download.DownloadType.CONTINUE)) {//断点续传

            for(int i = 0; i < active.size(); i++) {
                di = active.get(i);
                if(di.productId == info.productId) {
                    di.state = info.state;

                    break;
                }
            }

            // No entry enters or leaves active in this branch, so count listeners are not told.
            workerHandler.post(new QueueDownloadRunnable(this, info));
            return;
        }

        if (info.type.equals(Download.DownloadType.UPDATE)) {
            for (int i = installed.size() - 1; i >= 0; --i) {
                DownloadInfo downloadInfo = installed.get(i);
                if (downloadInfo.productId == info.productId) {
                    // The installed record, not the incoming info, goes into active; only its
                    // downloadUrl is taken from info.
                    downloadInfo = installed.remove(i);
                    downloadInfo.downloadUrl = info.downloadUrl;
                    active.add(0, downloadInfo);
                    notifyStateListeners();
                    break;
                }
            }
            // Posted even when no installed entry matched; the task receives the incoming info.
            workerHandler.post(new UpdateQueuedStateRunnable(this, info));
            return;
        }

        active.add(0, info);
        notifyStateListeners();
        workerHandler.post(new InsertRecordRunnable(this, info));
    }

    @Override
    public final boolean isInitialized() {
        return initialized;
    }

    /**
     * Returns the active entry's percent cast to int. An id that is not active yields 0, which
     * reads the same as a download at 0 percent.
     */
    @Override
    public final int getProgressPercent(long productId) {
        int percent = 0;
        for (DownloadInfo info : active) {
            if (info.productId == productId) {
                percent = (int) info.progress.percent;
                break;
            }
        }
        return percent;
    }

    @Override
    public final List<DownloadInfo> getCompletedList() {
        return completed;
    }

    @Override
    public final void removeUpdatable(Updatable updatable) {
        updatables.remove(updatable);
    }

    /**
     * Removes at most one entry from each list, the first with a matching package name, then posts
     * deletion of every provider row for that package.
     */
    @Override
    public final void removePackage(String packageName) {
        for (DownloadInfo info : active) {
            if (info.packageName.equals(packageName)) {
                active.remove(info);
                break;
            }
        }
        for (DownloadInfo info : completed) {
            if (info.packageName.equals(packageName)) {
                completed.remove(info);
                break;
            }
        }
        for (DownloadInfo info : installed) {
            if (info.packageName.equals(packageName)) {
                installed.remove(info);
                break;
            }
        }
        workerHandler.post(new DeleteByPackageTask(this, packageName));
    }

    @Override
    public final void removeObserver(DownloadObserver obs) {
        observers.remove(obs);
    }

    @Override
    public final void removeStateListener(DownloadCountListener listener) {
        stateListeners.remove(listener);
    }

    /**
     * Puts the record at the front of installed, then calls reset on a copy of the updatables, so
     * an updatable may add or remove itself during reset.
     */
    @Override
    public final void insertDownload(DownloadInfo info) {
        installed.add(0, info);
        Updatable[] uda = updatables.toArray(new Updatable[updatables.size()]);

        for (Updatable updatable : uda) {
            updatable.reset();
        }
        workerHandler.post(new InsertDownloadRunnable(this, info));
    }

    @Override
    public final List<DownloadInfo> getInstalledList() {
        return installed;
    }

    /**
     * Reads rows still DOWNLOADING or QUEUED, newest completed_time first, into snapshots built
     * from product id, state, total bytes and package name. It returns an empty list when the
     * query gives no cursor or no rows.
     */
    final List<FileSnapshot> queryUnfinished() {
        String[] columns = new String[]{"product_id", "state", "total_bytes", "package_name"};
        List<FileSnapshot> unfinished = new ArrayList<FileSnapshot>();
        Cursor cursor = null;

        try {
            cursor = contentResolver.query(GameCenterProvider.DOWNLOADS_URI, columns, "state in (?, ?)", new String[]{String.valueOf(Download.DownloadState.DOWNLOADING.ordinal()), String.valueOf(Download.DownloadState.QUEUED.ordinal())}, "completed_time DESC");
            if (cursor == null || cursor.getCount() <= 0) {
                return unfinished;
            }
            // Column indexes are looked up once and reused for every row.
            int idIndex = cursor.getColumnIndex("product_id");
            int stateIndex = cursor.getColumnIndex("state");
            int bytesIndex = cursor.getColumnIndex("total_bytes");
            int fileNameIndex = cursor.getColumnIndex("package_name");

            while (cursor.moveToNext()) {
                unfinished.add(new FileSnapshot(cursor.getLong(idIndex), cursor.getInt(stateIndex), cursor.getLong(bytesIndex), cursor.getString(fileNameIndex)));
            }
            return unfinished;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Loads DOWNLOADING, QUEUED and PAUSED rows, newest start_time first, into full records with
     * their stored byte counts and progress. The local list shadows the field of the same name;
     * the caller adds the result to the field.
     */
    final List<DownloadInfo> queryActiveDownloads() {
        String[] columns = new String[]{"product_id", "app_name", "package_name", "icon_url", "download_url", "current_bytes", "total_bytes", "progress", "state", "version_code", "version_name", "new_version_name", "destination_path", "start_time", "completed_time"};
        List<DownloadInfo> active = new ArrayList<DownloadInfo>();
        Cursor cursor = null;

        try {
            cursor = contentResolver.query(GameCenterProvider.DOWNLOADS_URI, columns, "state in (?, ?, ?)", new String[]{String.valueOf(Download.DownloadState.DOWNLOADING.ordinal()), String.valueOf(Download.DownloadState.QUEUED.ordinal()), String.valueOf(Download.DownloadState.PAUSED.ordinal())}, "start_time DESC");
            if (cursor == null || cursor.getCount() <= 0) {
                return active;
            }
            int idIndex = cursor.getColumnIndex("product_id");
            int nameIndex = cursor.getColumnIndex("app_name");
            int fileNameIndex = cursor.getColumnIndex("package_name");
            int iconIndex = cursor.getColumnIndex("icon_url");
            int urlIndex = cursor.getColumnIndex("download_url");
            int currentIndex = cursor.getColumnIndex("current_bytes");
            int totalIndex = cursor.getColumnIndex("total_bytes");
            int progressIndex = cursor.getColumnIndex("progress");
            int stateIndex = cursor.getColumnIndex("state");
            int versionCodeIndex = cursor.getColumnIndex("version_code");
            int versionNameIndex = cursor.getColumnIndex("version_name");
            int newVersionIndex = cursor.getColumnIndex("new_version_name");
            int destIndex = cursor.getColumnIndex("destination_path");
            int startIndex = cursor.getColumnIndex("start_time");
            int completeIndex = cursor.getColumnIndex("completed_time");

            while (cursor.moveToNext()) {
                active.add(new DownloadInfo(cursor.getLong(idIndex), cursor.getString(iconIndex), cursor.getString(urlIndex), cursor.getString(nameIndex), cursor.getString(fileNameIndex), new DownloadProgress(cursor.getLong(currentIndex), cursor.getLong(totalIndex), cursor.getLong(progressIndex)), cursor.getInt(stateIndex), cursor.getInt(versionCodeIndex), cursor.getString(versionNameIndex), cursor.getString(newVersionIndex), cursor.getString(destIndex), cursor.getLong(startIndex), cursor.getLong(completeIndex)));
            }
            return active;

        } finally {

            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Loads SUCCESS rows, newest completed_time first. Only total_bytes is read, so progress is
     * built as total of total at 100, and the download URL is an empty string.
     */
    final List<DownloadInfo> queryCompletedDownloads() {
        String[] columns = new String[]{"product_id", "app_name", "package_name", "icon_url", "total_bytes", "state", "version_code", "version_name", "new_version_name", "destination_path", "start_time", "completed_time"};
        List<DownloadInfo> completed = new ArrayList<DownloadInfo>();
        Cursor cursor = null;

        try {
            cursor = contentResolver.query(GameCenterProvider.DOWNLOADS_URI, columns, "state = ?", new String[]{String.valueOf(Download.DownloadState.SUCCESS.ordinal())}, "completed_time DESC");
            if (cursor == null || cursor.getCount() <= 0) {
                return completed;
            }
            int idIndex = cursor.getColumnIndex("product_id");
            int nameIndex = cursor.getColumnIndex("app_name");
            int packageIndex = cursor.getColumnIndex("package_name");
            int iconIndex = cursor.getColumnIndex("icon_url");
            int totalIndex = cursor.getColumnIndex("total_bytes");
            int stateIndex = cursor.getColumnIndex("state");
            int versionCodeIndex = cursor.getColumnIndex("version_code");
            int versionNameIndex = cursor.getColumnIndex("version_name");
            int newVersionIndex = cursor.getColumnIndex("new_version_name");
            int destPathIndex = cursor.getColumnIndex("destination_path");
            int startTimeIndex = cursor.getColumnIndex("start_time");
            int completedIndex = cursor.getColumnIndex("completed_time");

            while (cursor.moveToNext()) {
                long total = cursor.getLong(totalIndex);
                completed.add(new DownloadInfo(cursor.getLong(idIndex), cursor.getString(iconIndex), "", cursor.getString(nameIndex), cursor.getString(packageIndex), new DownloadProgress(total, total, 100L), cursor.getInt(stateIndex), cursor.getInt(versionCodeIndex), cursor.getString(versionNameIndex), cursor.getString(newVersionIndex), cursor.getString(destPathIndex), cursor.getLong(startTimeIndex), cursor.getLong(completedIndex)));
            }
            return completed;

        } finally {

            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Built the same way as queryCompletedDownloads, but for INSTALLED and UPDATE rows.
     */
    final List<DownloadInfo> queryInstalledDownloads() {
        String[] columns = new String[]{"product_id", "app_name", "package_name", "icon_url", "total_bytes", "state", "version_code", "version_name", "new_version_name", "destination_path", "start_time", "completed_time"};
        List<DownloadInfo> installed = new ArrayList<DownloadInfo>();
        Cursor cursor = null;

        try {
            cursor = contentResolver.query(GameCenterProvider.DOWNLOADS_URI, columns, "state in (?, ?)", new String[]{String.valueOf(Download.DownloadState.INSTALLED.ordinal()), String.valueOf(Download.DownloadState.UPDATE.ordinal())}, "completed_time DESC");
            if (cursor == null || cursor.getCount() <= 0) {
                return installed;
            }
            int idIndex = cursor.getColumnIndex("product_id");
            int nameIndex = cursor.getColumnIndex("app_name");
            int packageNameIndex = cursor.getColumnIndex("package_name");
            int iconIndex = cursor.getColumnIndex("icon_url");
            int bytesIndex = cursor.getColumnIndex("total_bytes");
            int stateIndex = cursor.getColumnIndex("state");
            int versionCodeIndex = cursor.getColumnIndex("version_code");
            int versionNameIndex = cursor.getColumnIndex("version_name");
            int newVersionIndex = cursor.getColumnIndex("new_version_name");
            int destPathIndex = cursor.getColumnIndex("destination_path");
            int startTimeIndex = cursor.getColumnIndex("start_time");
            int completedIndex = cursor.getColumnIndex("completed_time");

            while (cursor.moveToNext()) {
                long total = cursor.getLong(bytesIndex);
                installed.add(new DownloadInfo(cursor.getLong(idIndex), cursor.getString(iconIndex), "", cursor.getString(nameIndex), cursor.getString(packageNameIndex), new DownloadProgress(total, total, 100L), cursor.getInt(stateIndex), cursor.getInt(versionCodeIndex), cursor.getString(versionNameIndex), cursor.getString(newVersionIndex), cursor.getString(destPathIndex), cursor.getLong(startTimeIndex), cursor.getLong(completedIndex)));
            }

            return installed;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

}
