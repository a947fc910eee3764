/*
 * Keeps three in-memory lists of download records that mirror the downloads table of
 * GameCenterProvider, and answers the DownloadStore queries from those lists. Lists are read and
 * edited on the caller's thread, while every table write is posted as a small Runnable to a
 * private HandlerThread, so the table catches up only after that queue drains. The first job on
 * that thread, InitRunnable, turns rows still downloading or queued into paused ones, fills the
 * lists, and posts the list listeners to the main handler. Count listeners are called
 * synchronously, followed by a broadcast, each time a public method adds, moves or removes a
 * record.
 */
package com.unicom.android.download;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.unicom.android.download.data.DownloadRecord;
import com.unicom.android.download.data.DownloadSegment;
import com.unicom.android.download2.DownloadFiles;
import com.unicom.android.model.GameInfo;
import com.unicom.android.packagemanager.PackageInfoCache;
import com.unicom.android.providers.GameCenterProvider;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.log.NetworkUtils;
import com.unicom.android.log.NotificationHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DownloadManager implements DownloadStore {
    /**
     * Records in DOWNLOADING, QUEUED or PAUSED state, newest first. CopyOnWriteArrayList means
     * each for-each loop walks a fixed snapshot, so the remove-inside-loop code below does not
     * throw ConcurrentModificationException, and other threads can read while the list changes.
     */
    final List<DownloadRecord> activeTasks;
    /**
     * Records in SUCCESS state, newest first; insertTask moves records here from activeTasks at
     * index 0.
     */
    final List<DownloadRecord> finishedTasks;
    /**
     * Records in INSTALLED or UPDATE state, filled once by loadAll; after that the methods here
     * only remove from it.
     */
    final List<DownloadRecord> installedTasks;
    final ContentResolver resolver;
    /**
     * Raw HashSet of DownloadListChangeListener; NotifyListenersRunnable snapshots it and calls
     * each listener on mainHandler.
     */
    final HashSet listeners;
    final Handler mainHandler;
    private final Context context;
    /**
     * Bound to the looper of download-manager-thread. Every table write and file delete is posted
     * here, so they run one at a time in posting order.
     */
    private final Handler workHandler;
    private final HashSet pendingSet;
    /**
     * Set to true by loadAll once all three lists have been filled.
     */
    private boolean initialized;
    /**
     * DownloadCountListener set; notifyCallbacks copies it to an array before calling each
     * listener.
     */
    private HashSet callbacks;

    /**
     * List listeners run on the looper of the handler passed here; count listeners run on
     * whichever thread triggers notifyCallbacks.
     */
    public DownloadManager(Context context, Handler handler) {
        this.context = context;
        this.initialized = false;
        this.mainHandler = handler;
        this.resolver = context.getContentResolver();
        this.activeTasks = new CopyOnWriteArrayList();
        this.finishedTasks = new CopyOnWriteArrayList();
        this.installedTasks = new CopyOnWriteArrayList();
        HandlerThread thread = new HandlerThread("download-manager-thread");
        thread.start();
        this.workHandler = new Handler(thread.getLooper());
        // InitRunnable is the first message on the work thread, so every write posted later runs
        // after the stale-state pass and the initial load. Until it runs, the three lists are
        // empty.
        workHandler.post(new InitRunnable(this));
        this.callbacks = new HashSet<>();
        this.listeners = new HashSet();
        this.pendingSet = new HashSet();
    }

    /**
     * Returns the product_id of the first row matching both package name and state (the state
     * ordinal is passed as a text argument). Returns -1 on no match or a null cursor. No sort
     * order is given, so when several rows match, the provider decides which is first.
     */
    long queryProductId(String packageName, DownloadStatus status) {
        Cursor cursor = null;
        try {
            String[] projection = {"product_id"};
            String where = "package_name = ? AND state = ?";
            String[] whereValues = {packageName, String.valueOf(status.ordinal())};
            cursor = this.resolver.query(GameCenterProvider.DOWNLOADS_URI, projection, where, whereValues, null);
            if (cursor != null) {
                if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                    return cursor.getLong(cursor.getColumnIndex("product_id"));
                }
                return -1L;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return -1L;
    }

    /**
     * 删除表中的行
     */
    void deleteRows(String condition, String[] values) {
        // Runs on the calling thread. Here the callers are the delete runnables posted to
        // workHandler, so the delete runs off the main thread.
        this.resolver.delete(GameCenterProvider.DOWNLOADS_URI, condition, values);
    }

    /**
     * 更新下载记录的状态
     */
    final void updateStateRows(DownloadStatus status, long productId) {
        ContentValues values = new ContentValues();
        // The state column stores the enum ordinal, so reordering DownloadStatus constants changes
        // how existing rows are read.
        values.put("state", Integer.valueOf(status.ordinal()));
        this.resolver.update(GameCenterProvider.DOWNLOADS_URI, values, "product_id = ?", new String[]{String.valueOf(productId)});
    }

    private void notifyListeners() {
        // Posted rather than called directly, so listeners run on mainHandler even though loadAll
        // runs on the work thread.
        this.mainHandler.post(new NotifyListenersRunnable(this));
    }

    final void notifyCallbacks() {
        DownloadCountListener[] arr = new DownloadCountListener[this.callbacks.size()];
        // Copying to an array first lets a listener add or remove itself during its callback
        // without breaking the loop.
        DownloadCountListener[] snapshot = (DownloadCountListener[]) this.callbacks.toArray(arr);
        for (DownloadCountListener callback : snapshot) {
            // countAll is recomputed for each listener; with three listeners, activeTasks is
            // scanned three times.
            callback.onCountChanged(countAll());
        }
        // The broadcast goes out even when no count listener is registered.
        context.sendBroadcast(new Intent("com.unicom.android.game.ACTION_BROADCAST_MANAGER_DATE_CHANGE"));
    }

    /**
     * 暂停下载
     */
    final void pauseActive() {
        // Every row still DOWNLOADING or QUEUED is rewritten as PAUSED. Its byte count comes from
        // the temp file on disk, not from the table.
        List<DownloadSegment> segments = queryDownloading();
        for (DownloadSegment segment : segments) {
            // segment.offset serves as the product_id here, in tempFileFor and in the update's
            // where clause; segment.tag is passed as the package name.
            NotificationHelper.getInstance().cancelNotification(segment.offset);
            File tempFile = DownloadFiles.tempFileFor(segment.tag, segment.offset);
            long fileSize = 0;
            // A missing temp file leaves the size at 0, so the row becomes PAUSED with 0 current
            // bytes.
            if (tempFile.exists()) {
                fileSize = tempFile.length();
            }
            ContentValues value = new ContentValues();
            value.put("state", Integer.valueOf(DownloadStatus.PAUSED.ordinal()));
            value.put("current_bytes", Long.valueOf(fileSize));
            // Progress is an integer percent, for example 30,000,000 bytes of a 120,000,000 total
            // gives 30,000,000*100/120,000,000 = 25. A zero total skips the column, which avoids
            // division by zero and keeps the old value.
            if (segment.size != 0) {
                value.put("progress", Long.valueOf(fileSize * 100 / segment.size));
            }
            this.resolver.update(GameCenterProvider.DOWNLOADS_URI, value, "product_id = ?", new String[]{String.valueOf(segment.offset)});
        }
    }

    /**
     * 初始化所有的任务记录
     */
    final void loadAll() {
        NetworkUtils.init();
        // The lists are appended to, not cleared, so a second call would duplicate every record.
        activeTasks.addAll(queryActive());
        finishedTasks.addAll(querySucceeded());
        installedTasks.addAll(queryInstalled());
        this.initialized = true;
        // Listeners receive the lists through mainHandler only after all three are filled.
        notifyListeners();
    }

    /**
     * Light read for pauseActive. It returns DOWNLOADING and QUEUED rows, each DownloadSegment
     * built from product_id, state, total_bytes and package_name in that constructor order.
     */
    private List queryDownloading() {
        String[] DOWNLOADING_SEGMENT_PROJECTION = {"product_id", "state", "total_bytes", "package_name"};
        List<DownloadSegment> list = new ArrayList<DownloadSegment>();
        Cursor cursor = null;
        try {
            cursor = this.resolver.query(GameCenterProvider.DOWNLOADS_URI,
                    DOWNLOADING_SEGMENT_PROJECTION,
                    "state in (?, ?)",
                    new String[]{String.valueOf(DownloadStatus.DOWNLOADING.ordinal()),
                            String.valueOf(DownloadStatus.QUEUED.ordinal())},
                    "completed_time DESC");
            // A null cursor or zero rows returns an empty list; the finally block still closes any
            // non-null cursor.
            if (cursor == null || cursor.getCount() <= 0) {
                return list;
            }
            int idIndex = cursor.getColumnIndex("product_id");
            int stateIndex = cursor.getColumnIndex("state");
            int totalBytesIndex = cursor.getColumnIndex("total_bytes");
            int packageNameIndex = cursor.getColumnIndex("package_name");
            // moveToNext starts from the position before the first row, so it visits every row
            // without moveToFirst.
            while (cursor.moveToNext()) {
                list.add(new DownloadSegment(cursor.getLong(idIndex),
                        cursor.getInt(stateIndex),
                        cursor.getLong(totalBytesIndex),
                        cursor.getString(packageNameIndex)));
            }
            return list;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Loads full records for DOWNLOADING, QUEUED and PAUSED rows. Because pauseActive runs first
     * on the same thread, interrupted rows already show PAUSED with refreshed byte counts.
     */
    private List queryActive() {
        String[] DOWNLOADING_SEGMENT_PROJECTION = {"product_id", "app_name", "package_name",
                "icon_url", "download_url", "current_bytes", "total_bytes", "progress",
                "state", "version_code", "version_name", "new_version_name", "destination_path",
                "start_time", "completed_time", "download_source", "path_source", "download_index"};
        List<DownloadRecord> list = new ArrayList<DownloadRecord>();
        Cursor cursor = null;
        try {
            // The start_time DESC order becomes the order of activeTasks, matching saveRecord's
            // insert at index 0.
            cursor = this.resolver.query(GameCenterProvider.DOWNLOADS_URI, DOWNLOADING_SEGMENT_PROJECTION,
                    "state in (?, ?, ?)",
                    new String[]{String.valueOf(DownloadStatus.DOWNLOADING.ordinal()),
                            String.valueOf(DownloadStatus.QUEUED.ordinal()),
                            String.valueOf(DownloadStatus.PAUSED.ordinal())},
                    "start_time DESC");
            if (cursor == null || cursor.getCount() <= 0) {
                return list;
            }
            // Indexes are looked up by column name once, before the loop, so the projection order
            // does not matter.
            int idIndex = cursor.getColumnIndex("product_id");
            int nameindex = cursor.getColumnIndex("app_name");
            int pkgIndex = cursor.getColumnIndex("package_name");
            int iconUrlIndex = cursor.getColumnIndex("icon_url");
            int downloadUrlIndex = cursor.getColumnIndex("download_url");
            int currentBytesIndex = cursor.getColumnIndex("current_bytes");
            int totalBytesIndex = cursor.getColumnIndex("total_bytes");
            int progressIndex = cursor.getColumnIndex("progress");
            int stateIndex = cursor.getColumnIndex("state");
            int versionCodeIndex = cursor.getColumnIndex("version_code");
            int versionNameIndex = cursor.getColumnIndex("version_name");
            int newVersionNameIndex = cursor.getColumnIndex("new_version_name");
            int destPathIndex = cursor.getColumnIndex("destination_path");
            int startTimeIndex = cursor.getColumnIndex("start_time");
            int completeTimeIndex = cursor.getColumnIndex("completed_time");
            int downloadSourceIndex = cursor.getColumnIndex("download_source");
            int pathSourceIndex = cursor.getColumnIndex("path_source");
            int downloadIndexIndex = cursor.getColumnIndex("download_index");
            while (cursor.moveToNext()) {
                DownloadRecord record = new DownloadRecord(cursor.getLong(idIndex),
                        cursor.getString(iconUrlIndex),
                        cursor.getString(downloadUrlIndex),
                        cursor.getString(nameindex),
                        cursor.getString(pkgIndex),
                        new DownloadProgress(cursor.getLong(currentBytesIndex), cursor.getLong(totalBytesIndex), cursor.getLong(progressIndex)),
                        cursor.getInt(stateIndex),
                        cursor.getInt(versionCodeIndex),
                        cursor.getString(versionNameIndex),
                        cursor.getString(newVersionNameIndex),
                        cursor.getString(downloadSourceIndex),
                        cursor.getString(pathSourceIndex),
                        cursor.getInt(downloadIndexIndex),
                        cursor.getLong(startTimeIndex),
                        cursor.getLong(completeTimeIndex),
                        cursor.getString(destPathIndex));
                list.add(record);
            }
            return list;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Loads INSTALLED and UPDATE rows, newest completed_time first, for installedTasks.
     */
    private List queryInstalled() {
        String[] SUCCESSFUL_RECORD_PROJECTION = {"product_id", "app_name", "package_name",
                "icon_url", "total_bytes", "state", "version_code", "version_name",
                "new_version_name", "destination_path", "start_time", "completed_time",
                "download_source", "path_source", "download_index"};
        List<DownloadRecord> list = new ArrayList<DownloadRecord>();
        Cursor cursor = null;
        try {
            cursor = this.resolver.query(GameCenterProvider.DOWNLOADS_URI, SUCCESSFUL_RECORD_PROJECTION,
                    "state in (?, ?)",
                    new String[]{String.valueOf(DownloadStatus.INSTALLED.ordinal()),
                            String.valueOf(DownloadStatus.UPDATE.ordinal())},
                    "completed_time DESC");
            if (cursor == null || cursor.getCount() <= 0) {
                return list;
            }
            int idIndex = cursor.getColumnIndex("product_id");
            int nameindex = cursor.getColumnIndex("app_name");
            int pkgIndex = cursor.getColumnIndex("package_name");
            int iconUrlIndex = cursor.getColumnIndex("icon_url");
            int totalBytesIndex = cursor.getColumnIndex("total_bytes");
            int stateIndex = cursor.getColumnIndex("state");
            int versionCodeIndex = cursor.getColumnIndex("version_code");
            int versionNameIndex = cursor.getColumnIndex("version_name");
            int newVersionNameIndex = cursor.getColumnIndex("new_version_name");
            int destPathIndex = cursor.getColumnIndex("destination_path");
            int startTimeIndex = cursor.getColumnIndex("start_time");
            int completeTimeIndex = cursor.getColumnIndex("completed_time");
            int downloadSourceIndex = cursor.getColumnIndex("download_source");
            int pathSourceIndex = cursor.getColumnIndex("path_source");
            int downloadIndexIndex = cursor.getColumnIndex("download_index");
            while (cursor.moveToNext()) {
                // These records carry an empty download URL and are shown complete: current and
                // total bytes both come from total_bytes, and the percent is fixed at 100.
                DownloadRecord record = new DownloadRecord(cursor.getLong(idIndex),
                        cursor.getString(iconUrlIndex), "",
                        cursor.getString(nameindex), cursor.getString(pkgIndex),
                        new DownloadProgress(cursor.getLong(totalBytesIndex),
                                cursor.getLong(totalBytesIndex),
                                100),
                        cursor.getInt(stateIndex),
                        cursor.getInt(versionCodeIndex),
                        cursor.getString(versionNameIndex),
                        cursor.getString(newVersionNameIndex),
                        cursor.getString(downloadSourceIndex),
                        cursor.getString(pathSourceIndex),
                        cursor.getInt(downloadIndexIndex),
                        cursor.getLong(startTimeIndex),
                        cursor.getLong(completeTimeIndex),
                        cursor.getString(destPathIndex));
                list.add(record);
            }
            return list;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Returns a copy of activeTasks without the PATH_SOURCE_FIRST and PATH_SOURCE_SECOND records.
     * A null pathSource matches neither. The size of the result equals countAll().
     */
    @Override
    public List getPendingTasks() {
        List result = new ArrayList(activeTasks);
        // The loop walks the original list and removes from the copy, so the list being iterated
        // never changes.
        for (DownloadRecord record : activeTasks) {
            if (StatConstants.PATH_SOURCE_FIRST.equals(record.pathSource) || StatConstants.PATH_SOURCE_SECOND.equals(record.pathSource)) {
                result.remove(record);
            }
        }
        return result;
    }


    /**
     * Returns the stored state ordinal of the first record with this id, searching active, then
     * finished, then installed. Failing that, returns the UPDATE ordinal when PackageInfoCache
     * lists an update with this id, otherwise -1.
     */
    @Override
    public int getTaskState(long productId) {
        for (DownloadRecord record : activeTasks) {
            if (record.productId == productId) {
                return record.state;
            }
        }

        for (DownloadRecord record : finishedTasks) {
            if (record.productId == productId) {
                return record.state;
            }
        }

        for (DownloadRecord record : installedTasks) {
            if (record.productId == productId) {
                return record.state;
            }
        }

        // The cache list is raw, and each element is cast to GameInfo; a null list counts as no
        // updates.
        List list = PackageInfoCache.getInstance().getUpdateInfos();
        if (list != null) {
            for (Object updateInfo : list) {
                GameInfo app = (GameInfo) updateInfo;
                if (app.parseProductId() == productId) {
                    return DownloadStatus.UPDATE.ordinal();
                }
            }
        }
        return -1;
    }

    /**
     * Returns the live activeTasks list, not a copy, so callers see later changes and can change
     * it themselves.
     */
    @Override
    public List getAllTasks() {
        return activeTasks;
    }


    /**
     * Only queues TotalBytesWriter on the work thread; unlike saveProgress, no in-memory record
     * changes here.
     */
    @Override
    public void updateProgress(long totalSize, long productId) {
        workHandler.post(new TotalBytesWriter(this, totalSize, productId));
    }


    /**
     * Removes the first record with this id from finishedTasks and from installedTasks, with one
     * count notification per removal. It then queues deletion of the id's rows and of the file at
     * localPath; activeTasks is not touched.
     */
    @Override
    public void setFilePath(long productId, String localPath) {
        for (DownloadRecord record : finishedTasks) {
            if (record.productId == productId) {
                finishedTasks.remove(record);
                notifyCallbacks();
                break;
            }
        }

        for (DownloadRecord record : installedTasks) {
            if (record.productId == productId) {
                installedTasks.remove(record);
                notifyCallbacks();
                break;
            }
        }
        workHandler.post(new DeleteTaskRunnable(this, productId, localPath));
    }

    /**
     * A CONTINUE source copies the new state onto the matching active record and queues a row
     * update. Any other source puts the record at the front of activeTasks, notifies counts, and
     * queues a row insert.
     */
    @Override
    public void saveRecord(DownloadRecord mRecord) {
        DownloadAction action = mRecord.source;
        // source must be non-null, or equals throws NullPointerException.
        if (action.equals(DownloadAction.CONTINUE)) {
            for (DownloadRecord record : activeTasks) {
                if (record.productId == mRecord.productId) {
                    record.state = mRecord.state;
                    break;
                }
            }
            // ResumeTaskRunnable writes QUEUED to the row, whatever state was copied into memory
            // above.
            workHandler.post(new ResumeTaskRunnable(this, mRecord));
        } else {
            // Index 0 keeps the list newest first, as queryActive's start_time DESC order left it.
            activeTasks.add(0, mRecord);
            notifyCallbacks();
            workHandler.post(new InsertTaskRunnable(this, mRecord));
        }
    }

    /**
     * Set semantics: adding the same listener twice keeps one entry, and it stays registered until
     * removeListener.
     */
    @Override
    public void addListener(DownloadListChangeListener listener) {
        this.listeners.add(listener);
    }

    @Override
    public void addCountListener(DownloadCountListener listener) {
        this.callbacks.add(listener);
    }

    /**
     * A null progress is ignored, with no memory or table change. Otherwise the first active
     * record with this id gets the new state and progress, and the same values are queued to
     * DownloadProgressWriter even if no record matched.
     */
    @Override
    public void saveProgress(DownloadProgress progress, DownloadStatus status, long productId) {
        if (progress != null) {
            for (DownloadRecord record : activeTasks) {
                if (record.productId == productId) {
                    record.state = status.ordinal();
                    record.progress = progress;
                    break;
                }
            }
            workHandler.post(new DownloadProgressWriter(this, progress, status, productId));
        }
    }

    /**
     * Changes only the matching active record in memory; finished and installed records are not
     * touched. StateWriter is queued for the row in every case.
     */
    @Override
    public void updateState(DownloadStatus status, long productId) {
        for (DownloadRecord record : activeTasks) {
            if (record.productId == productId) {
                record.state = status.ordinal();
                break;
            }
        }
        workHandler.post(new StateWriter(this, status, productId));
    }

    /**
     * Moves a completed download from activeTasks to the front of finishedTasks with its new
     * state, localPath and full progress (totalBytes of totalBytes, 100%). It then queues
     * DownloadInfoWriter with the same timestamp.
     */
    @Override
    public void insertTask(DownloadStatus status, long productId, long totalBytes, String localPath, int versionCode) {
        long updateTime = System.currentTimeMillis();
        // Walking backwards by index means remove(i) never shifts elements still to be visited;
        // only the first match from the end is moved.
        for (int i = activeTasks.size() - 1; i >= 0; i--) {
            DownloadRecord record = activeTasks.get(i);
            if (record.productId == productId) {
                activeTasks.remove(i);
                record.state = status.ordinal();
                record.localPath = localPath;
                record.progress = new DownloadProgress(totalBytes, totalBytes, 100);
                // downloadedBytes receives the completion time in milliseconds, the same
                // updateTime passed to the writer.
                record.downloadedBytes = updateTime;
                finishedTasks.add(0, record);
                notifyCallbacks();
                break;
            }
        }
        // The writer is queued even when no active record matched.
        workHandler.post(new DownloadInfoWriter(this, status, localPath, totalBytes, updateTime, versionCode, productId));
    }

    @Override
    public void updateStateWithMessage(DownloadStatus status, DownloadStatus targetState, String packageName) {
        workHandler.post(new StateChangeTask(this, status, targetState, packageName));
    }

    /**
     * Removes the first record with this package from each of the three lists, one count
     * notification per removal. It then queues a table delete that covers every row with that
     * package_name. Each record's packageName must be non-null, or equals throws.
     */
    @Override
    public void deleteByPackage(String packageName) {
        for (DownloadRecord record : activeTasks) {
            if (record.packageName.equals(packageName)) {
                activeTasks.remove(record);
                notifyCallbacks();
                break;
            }
        }

        for (DownloadRecord record : finishedTasks) {
            if (record.packageName.equals(packageName)) {
                finishedTasks.remove(record);
                notifyCallbacks();
                break;
            }
        }

        for (DownloadRecord record : installedTasks) {
            if (record.packageName.equals(packageName)) {
                installedTasks.remove(record);
                notifyCallbacks();
                break;
            }
        }
        workHandler.post(new DeleteByPackageRunnable(this, packageName));
    }

    /**
     * Removes the first active record with this id, leaving finished and installed records alone.
     * It then queues DeleteByIdRunnable, which deletes the id's rows and the temp file derived
     * from packageName and id.
     */
    @Override
    public void setTaskIdForPackage(String packageName, long productId) {
        for (DownloadRecord record : activeTasks) {
            if (record.productId == productId) {
                activeTasks.remove(record);
                notifyCallbacks();
                break;
            }
        }
        workHandler.post(new DeleteByIdRunnable(this, productId, packageName));
    }

    /**
     * Returns the active record's progress percent cast to int, or 0 when the id is not in
     * activeTasks; finished ids also give 0.
     */
    @Override
    public int getResultCode(long productId) {
        for (DownloadRecord record : activeTasks) {
            if (record.productId == productId) {
                return (int) record.progress.percent;
            }
        }
        return 0;
    }

    /**
     * Uses the same search order as getTaskState, keyed by package name, and returns the first
     * product id found or -1. Package names on records and on cached GameInfo entries must be
     * non-null.
     */
    @Override
    public long findIdByPackage(String packageName) {
        for (DownloadRecord record : activeTasks) {
            if (record.packageName.equals(packageName)) {
                return record.productId;
            }
        }

        for (DownloadRecord record : finishedTasks) {
            if (record.packageName.equals(packageName)) {
                return record.productId;
            }
        }

        for (DownloadRecord record : installedTasks) {
            if (record.packageName.equals(packageName)) {
                return record.productId;
            }
        }

        List updateInfos = PackageInfoCache.getInstance().getUpdateInfos();
        if (updateInfos != null) {
            for (Object updateInfo : updateInfos) {
                GameInfo app = (GameInfo) updateInfo;
                if (app.packageName.equals(packageName)) {
                    return app.parseProductId();
                }
            }
        }
        return -1L;
    }

    @Override
    public void removeListener(DownloadListChangeListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void removeCountListener(DownloadCountListener listener) {
        this.callbacks.remove(listener);
    }

    /**
     * Returns record.localPath of the first finished or installed record with this id. Active
     * records are not searched; null means no match or a null path.
     */
    @Override
    public String getPackageName(long productId) {
        for (DownloadRecord record : finishedTasks) {
            if (record.productId == productId) {
                return record.localPath;
            }
        }

        for (DownloadRecord record : installedTasks) {
            if (record.productId == productId) {
                return record.localPath;
            }
        }
        return null;
    }

    @Override
    public List getFinishedTasks() {
        // Live list, not a copy, like getAllTasks.
        return finishedTasks;
    }


    public void deleteFile(String filePath) {
        // Queued on the work thread, so the delete runs after any table writes posted before it.
        workHandler.post(new DeleteFileRunnable(this, filePath));
    }

    /**
     * Returns startTime of the first record with this id across active, finished and installed, or
     * 0 when none matches.
     */
    @Override
    public long getCreateTime(long productId) {
        for (DownloadRecord record : activeTasks) {
            if (record.productId == productId) {
                return record.startTime;
            }
        }

        for (DownloadRecord record : finishedTasks) {
            if (record.productId == productId) {
                return record.startTime;
            }
        }

        for (DownloadRecord record : installedTasks) {
            if (record.productId == productId) {
                return record.startTime;
            }
        }
        return 0L;
    }

    /**
     * Returns a copy of finishedTasks without PATH_SOURCE_FIRST and PATH_SOURCE_SECOND records,
     * built the same way as getPendingTasks.
     */
    @Override
    public List getActiveTasks() {
        List result = new ArrayList(finishedTasks);
        for (DownloadRecord record : finishedTasks) {
            if (StatConstants.PATH_SOURCE_FIRST.equals(record.pathSource) || StatConstants.PATH_SOURCE_SECOND.equals(record.pathSource)) {
                result.remove(record);
            }
        }
        return result;
    }

    /**
     * Counts active records whose pathSource is neither PATH_SOURCE_FIRST nor PATH_SOURCE_SECOND.
     * For example, 5 active records with 2 from those sources gives 3, the value passed to count
     * listeners.
     */
    @Override
    public int countAll() {
        int activeCount = activeTasks.size();
        for (DownloadRecord record : activeTasks) {
            if (StatConstants.PATH_SOURCE_FIRST.equals(record.pathSource) || StatConstants.PATH_SOURCE_SECOND.equals(record.pathSource))
                activeCount--;
        }
        return activeCount;
    }

    /**
     * Returns the live record object, so field changes made through it are visible in activeTasks;
     * null when the id is not active.
     */
    @Override
    public DownloadRecord getTaskRecord(long productId) {
        for (DownloadRecord record : activeTasks) {
            if (record.productId == productId) {
                return record;
            }
        }
        return null;
    }

    /**
     * Counts finishedTasks records whose pathSource is PATH_SOURCE_SECOND; PATH_SOURCE_FIRST
     * records are not counted.
     */
    @Override
    public int countActive() {
        int count = 0;
        for (DownloadRecord record : finishedTasks) {
            if (StatConstants.PATH_SOURCE_SECOND.equals(record.pathSource))
                count++;
        }
        return count;
    }

    /**
     * Reads SUCCESS rows, newest completed_time first, and builds them as complete records like
     * queryInstalled. loadAll uses the result to fill finishedTasks. The row count is logged on
     * both the empty and the filled path.
     */
    public List querySucceeded() {
        String where = "state = ?";
        String[] whereValues = {String.valueOf(DownloadStatus.SUCCESS.ordinal())};
        String[] SUCCESSFUL_RECORD_PROJECTION = {"product_id", "app_name", "package_name",
                "icon_url", "total_bytes", "state", "version_code", "version_name",
                "new_version_name", "destination_path", "start_time", "completed_time",
                "download_source", "path_source", "download_index"};
        List<DownloadRecord> out = new ArrayList<DownloadRecord>();
        Cursor cursor = null;
        try {
            cursor = resolver.query(GameCenterProvider.DOWNLOADS_URI,
                    SUCCESSFUL_RECORD_PROJECTION, where, whereValues, "completed_time DESC");
            if (cursor == null || cursor.getCount() <= 0) {
                Log.d("DownloadManager", (new StringBuilder()).append(out.size()).toString());
                return out;
            }

            int idIndex = cursor.getColumnIndex("product_id");
            int nameindex = cursor.getColumnIndex("app_name");
            int pkgIndex = cursor.getColumnIndex("package_name");
            int iconUrlIndex = cursor.getColumnIndex("icon_url");
            int totalBytesIndex = cursor.getColumnIndex("total_bytes");
            int stateIndex = cursor.getColumnIndex("state");
            int versionCodeIndex = cursor.getColumnIndex("version_code");
            int versionNameIndex = cursor.getColumnIndex("version_name");
            int newVersionNameIndex = cursor.getColumnIndex("new_version_name");
            int destPathIndex = cursor.getColumnIndex("destination_path");
            int startTimeIndex = cursor.getColumnIndex("start_time");
            int completeTimeIndex = cursor.getColumnIndex("completed_time");
            int downloadSourceIndex = cursor.getColumnIndex("download_source");
            int pathSourceIndex = cursor.getColumnIndex("path_source");
            int downloadIndexIndex = cursor.getColumnIndex("download_index");
            while (cursor.moveToNext()) {
                DownloadRecord record = new DownloadRecord(cursor.getLong(idIndex),
                        cursor.getString(iconUrlIndex), "",
                        cursor.getString(nameindex), cursor.getString(pkgIndex),
                        new DownloadProgress(cursor.getLong(totalBytesIndex),
                                cursor.getLong(totalBytesIndex), 100),
                        cursor.getInt(stateIndex),
                        cursor.getInt(versionCodeIndex),
                        cursor.getString(versionNameIndex),
                        cursor.getString(newVersionNameIndex),
                        cursor.getString(downloadSourceIndex),
                        cursor.getString(pathSourceIndex),
                        cursor.getInt(downloadIndexIndex),
                        cursor.getLong(startTimeIndex),
                        cursor.getLong(completeTimeIndex),
                        cursor.getString(destPathIndex));
                out.add(record);
            }
            Log.d("DownloadManager", (new StringBuilder()).append(out.size()).toString());
            return out;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
