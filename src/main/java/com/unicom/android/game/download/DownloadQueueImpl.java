/*
 * Keeps a download queue keyed by save path, split between pending downloads held in insertion
 * order and active ones, and admits a new download only after a free-space check. addDownload
 * rejects a save path that is already queued or a state other than UNQUEUED, checks storage, marks
 * the download QUEUED, posts a START notification to the main thread, stores it as pending and
 * posts a QueueScheduler while fewer than maxConcurrentDownloads are active. cancelDownload,
 * pauseDownload and removeDownload take entries out again, and removing an active one asks for
 * scheduling again. A list of pending product ids and a set of ProgressListeners form a side
 * channel: removing an id reports it to each listener.
 */
package com.unicom.android.game.download;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.StatFs;
import android.widget.Toast;

import com.unicom.android.game.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;

import unnamed.DownloadListener2;
import unnamed.DownloadManager;
import unnamed.DownloadQueue;
import unnamed.DownloadQueue2;
import unnamed.DownloadStateNotifier;
import unnamed.Logger;
import unnamed.NetworkChecker;
import unnamed.NotificationHelper;
import unnamed.ProgressListener;
import unnamed.QueueScheduler;
import unnamed.StorageUtils;

public final class DownloadQueueImpl implements DownloadQueue2, DownloadListener2 {
    /**
     * Built lazily by getListenerTypeOrdinals; maps an UpdateListenerType ordinal to the case
     * number used by the inner switch in addDownload, where 0 matches no case.
     */
    private static int[] listenerTypeOrdinals;
    /**
     * Built lazily by getDownloadStateOrdinals; maps a DownloadState ordinal to the case number
     * used by the outer switch in addDownload.
     */
    private static int[] downloadStateOrdinals;

    public NotificationHelper notificationHelper;
    /**
     * Upper bound on activeDownloads.size() checked by scheduleNextDownload; the constructor sets
     * it to 2.
     */
    public int maxConcurrentDownloads;
    /**
     * The constructor adds this queue first, so it is an observer alongside any that addObserver
     * adds later.
     */
    public LinkedList<DownloadListener2> observers;
    
    /**
     * Keyed by save path; the LinkedHashMap keeps insertion order when its values are iterated.
     */
    public LinkedHashMap<String, Download> pendingDownloads;
    /**
     * Keyed by save path; addDownload and removeDownload look a path up here as well as in
     * pendingDownloads.
     */
    public HashMap<String, Download> activeDownloads;
    /**
     * Product ids; addPendingId does not check for duplicates, so the same id can appear more than
     * once.
     */
    private ArrayList<Long> pendingIds;
    /**
     * Each listener gets onProgress from removePendingId; being a set, a listener added twice is
     * called once.
     */
    private HashSet<ProgressListener> listeners;
    
    public final DownloadQueue downloadNotifier;
    /**
     * Bound to the looper of the background thread started in the constructor.
     */
    private final Handler updateHandler;
    /**
     * START notifications and QueueScheduler runs are posted here, so they run on the main thread.
     */
    private final Handler mainHandler;
    
    /** 全局Context */
    private Context context;
    
    public DownloadQueueImpl(Context context, NotificationHelper notificationHelper) {
        this.context = context;
        this.notificationHelper = notificationHelper;
        pendingDownloads = new LinkedHashMap<String, Download>();
        activeDownloads = new HashMap<String, Download>();
        pendingIds = new ArrayList<Long>();
        listeners = new HashSet<ProgressListener>();
        maxConcurrentDownloads = 2;
        // start() must come before getLooper(), which returns null for a thread that is not alive
        // and otherwise waits until its looper is ready.
        HandlerThread thread = new HandlerThread("incremental-update-thread");
        thread.start();
        updateHandler = new Handler(thread.getLooper());
        mainHandler = new Handler(Looper.getMainLooper());
        downloadNotifier = new DownloadManager(context, mainHandler);
        observers = new LinkedList<DownloadListener2>();
        observers.add(this);
    }

    @Override
    public final Handler getMainHandler() {
        return mainHandler;
    }

    @Override
    public final Download findDownloadById(long id) {
        Iterator<Download> iterator = pendingDownloads.values().iterator();
        
        Download download;
        do {
            if (!iterator.hasNext()) {
                iterator = activeDownloads.values().iterator();

                do {
                    if (!iterator.hasNext()) {
                        return null;
                    }

                    download = iterator.next();
                } while (id != download.getConfig().getProductId());

                return download;
            }

            download = iterator.next();
        } while (id != download.getConfig().getProductId());

        return download;
    }

    @Override
    public final DownloadQueue getNotifier() {
        return downloadNotifier;
    }

    @Override
    public final void removePendingId(long id) {
        Iterator<Long> iterator = this.pendingIds.iterator();

        Long pendingId;
        do {
            if (!iterator.hasNext()) {
                return;
            }

            pendingId = iterator.next();
        } while (pendingId.longValue() != id);

        // pendingId is a Long, so this calls remove(Object) and removes by equality, not
        // remove(int) by index.
        this.pendingIds.remove(pendingId);
        long i = pendingId.longValue();
        // Iterating a copy keeps the loop valid if a listener adds or removes listeners from
        // inside onProgress.
        ProgressListener[] listenerArray = this.listeners.toArray(new ProgressListener[this.listeners.size()]);

        for (ProgressListener l : listenerArray) {
        	l.onProgress(i);
        }

    }

    @Override
    public final void cancelDownload(long id, String appName) {
        NetworkChecker.check();
        Download download = this.findDownloadById(id);
        if (download != null && !download.isRunning()) {
            OnDownloadListenerNotifier notifier = download.getListenerNotifier();
            if (notifier != null) {
                notifier.cancel();
            }

            this.removeDownload(download);
            this.notificationHelper.cancelNotification(id);
            download.setState(Download.DownloadState.CANCELLED);
        } else {
            this.downloadNotifier.deleteDownload(id, appName);
        }
    }

    @Override
    public final void addDownload(Download download) {
        NetworkChecker.check();

        // The break right after the removal ends the for-each before the iterator can be used
        // again on the changed list, which would throw ConcurrentModificationException.
        for (Long pendingId : this.pendingIds) {
            if (pendingId.longValue() == download.getConfig().getProductId()) {
                this.pendingIds.remove(pendingId);
                break;
            }
        }

        boolean summary = false;
        download.setSettings(this);
        String savePath = download.getSavePath();
        Object result;

        // An active entry for the same save path is found before a pending one.
        if (this.activeDownloads.containsKey(savePath)) {
            result = this.activeDownloads.get(savePath);
        } else if (this.pendingDownloads.containsKey(savePath)) {
            result = this.pendingDownloads.get(savePath);
        } else {
            result = null;
        }

        // Proceeds only when no entry already uses this save path and the download is still
        // UNQUEUED; otherwise it only warns and shows a toast.
        if (result == null && download.getState().equals(Download.DownloadState.UNQUEUED)) {
            long size = download.getFileSize();
            // A resumed download needs only the bytes not yet written: a 100 MB file with a 40 MB
            // temp file counts as 60 MB.
            if (download.getType().equals(Download.DownloadType.CONTINUE)) {
                long internalStatFs = download.getConfig().getTempFile().length();
                size -= internalStatFs;
                Logger.info("Restart download, Total size : %s, Temp file size : %s", StorageUtils.formatBytes(size), StorageUtils.formatBytes(internalStatFs));
            }

            // 计算活动队列中下载文件的总大小
            long internalStatFs1 = 0L;
            // Sums the full file sizes of active downloads, not what they still have to fetch.
            for (Download internalActiveDownload : this.activeDownloads.values()) {
            	internalStatFs1 += internalActiveDownload.getFileSize();
            }

            // 所需空间：活动下载总大小 + 本次下载大小 + 16MB 预留
            long neededSize = 16777216L + (internalStatFs1 + size);
            
            StatFs internalStat = new StatFs(Environment.getDownloadCacheDirectory().getPath());
            // The casts make block size times available blocks a long product, so partitions over
            // 2 GB do not overflow int; this cache figure is only logged.
            internalStatFs1 = (long) internalStat.getBlockSize() * (long) internalStat.getAvailableBlocks();
            internalStat = new StatFs(Environment.getDataDirectory().getPath());
            long internalAvailableSize = (long) internalStat.getBlockSize() * (long) internalStat.getAvailableBlocks();
            long externalStorageSize = 0L;
            
            if (!StorageUtils.isExternalStorageMounted()) {
            	// -1 marks missing external storage in the log line below.
            	externalStorageSize = -1L;
            } else {
            	StatFs externalStat = new StatFs(Environment.getExternalStorageDirectory().getPath());
            	externalStorageSize = (long) externalStat.getBlockSize() * (long) externalStat.getAvailableBlocks();
            }

            Logger.info("[Needed space : %s], Download size : %s, Cache partition space : %s, Data partition space : %s, External storage space : %s", StorageUtils.formatBytes(neededSize), StorageUtils.formatBytes(size), StorageUtils.formatBytes(internalStatFs1), StorageUtils.formatBytes(internalAvailableSize), StorageUtils.formatBytes(externalStorageSize));

            // When external storage is mounted only its free space decides; otherwise only the
            // data partition does, and the cache partition is never compared.
            if (StorageUtils.isExternalStorageMounted()) {
            	if (externalStorageSize < neededSize) {
            		summary = false;
            	} else {
            		summary = true;
            	}
            } else if (internalAvailableSize < neededSize) {
            	summary = false;
            } else {
            	summary = true;
            }

            // Both outcomes return without queueing; only downloads that are not CONTINUE are
            // moved to ERROR, so a resumed download keeps its current state.
            if (!summary) {
            	Toast.makeText(this.context, R.string.storage_space_not_enough, Toast.LENGTH_SHORT).show();
                if (!download.getType().equals(Download.DownloadType.CONTINUE)) {
                    download.setProgress(498);
                    download.setState(Download.DownloadState.ERROR);
                }
                return;
            }

            Logger.info("Download %s added to DownloadQueue[%d]", new Object[]{download.toString(), Long.valueOf(download.getConfig().getProductId())});
            Download.DownloadState state = Download.DownloadState.QUEUED;
            // QUEUED maps to 4 and START maps to 1 in the tables, so this path always posts a
            // DownloadStateNotifier for START to the main thread.
            download.notifyState(state);
            switch(getDownloadStateOrdinals()[state.ordinal()]) {
            case 4:
            	UpdateListenerType listenerType = UpdateListenerType.START;
                switch(getListenerTypeOrdinals()[listenerType.ordinal()]) {
                case 1:
                    DownloadStateNotifier stateNotifier = new DownloadStateNotifier(this, listenerType, download);
                    mainHandler.post(stateNotifier);
                    break;
                default:
                    throw new IllegalStateException("Bad listener type.");
                }
            	break;
            default:
            	break;
            }

            // The download waits here under its save path until a scheduler run picks it up.
            this.pendingDownloads.put(download.getSavePath(), download);
            // SELFUPDATE downloads are queued but their callback is not passed to
            // downloadNotifier.
            if (!download.getType().equals(Download.DownloadType.SELFUPDATE)) {
                this.downloadNotifier.addDownload(download.getCallback());
            }

            this.scheduleNextDownload();
        } else {
        	Logger.warn("Tried to add invalid download to DownloadQueue.");
        	Toast.makeText(this.context, R.string.download_failed_already_exists, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Builds the table once and caches it in the static field; each try catches NoSuchFieldError
     * for a constant the enum lacks, leaving that slot 0.
     */
    private static int[] getDownloadStateOrdinals() {
        int[] ordinals = DownloadQueueImpl.downloadStateOrdinals;
        if (ordinals == null) {
            ordinals = new int[Download.DownloadState.values().length];

            try {
                ordinals[Download.DownloadState.CANCELLED.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
                ;
            }

            try {
                ordinals[Download.DownloadState.CONNECTING.ordinal()] = 10;
            } catch (NoSuchFieldError e) {
                ;
            }

            try {
                ordinals[Download.DownloadState.DOWNLOADING.ordinal()] = 2;
            } catch (NoSuchFieldError e) {
                ;
            }

            try {
                ordinals[Download.DownloadState.ERROR.ordinal()] = 3;
            } catch (NoSuchFieldError e) {
                ;
            }

            try {
            	ordinals[Download.DownloadState.INSTALLED.ordinal()] = 9;
            } catch (NoSuchFieldError e) {
                ;
            }

            try {
                ordinals[Download.DownloadState.INSTALLING.ordinal()] = 11;
            } catch (NoSuchFieldError e) {
                ;
            }

            try {
                ordinals[Download.DownloadState.PAUSED.ordinal()] = 8;
            } catch (NoSuchFieldError e) {
                ;
            }

            try {
                ordinals[Download.DownloadState.QUEUED.ordinal()] = 4;
            } catch (NoSuchFieldError e) {
                ;
            }

            try {
                ordinals[Download.DownloadState.SUCCESS.ordinal()] = 5;
            } catch (NoSuchFieldError e) {
                ;
            }

            try {
                ordinals[Download.DownloadState.UNQUEUED.ordinal()] = 6;
            } catch (NoSuchFieldError e) {
                ;
            }

            try {
                ordinals[Download.DownloadState.UPDATE.ordinal()] = 7;
            } catch (NoSuchFieldError e) {
                ;
            }

            downloadStateOrdinals = ordinals;
        }

        return ordinals;
    }

    /**
     * Same pattern for UpdateListenerType, whose only constant START maps to 1.
     */
    private static int[] getListenerTypeOrdinals() {
        int[] ordinals = listenerTypeOrdinals;
        if (ordinals == null) {
            ordinals = new int[UpdateListenerType.values().length];

            try {
                ordinals[UpdateListenerType.START.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
                ;
            }

            listenerTypeOrdinals = ordinals;
        }

        return ordinals;
    }

    /**
     * Posts a QueueScheduler only while a slot is free: with the cap at 2 and two active downloads
     * nothing is posted. Posting defers the work to a later main-thread turn instead of running it
     * inside the caller.
     */
    private void scheduleNextDownload() {
        if (this.activeDownloads.size() < this.maxConcurrentDownloads) {
            this.mainHandler.post(new QueueScheduler(this));
            return;
        }
    }

    @Override
    public final void addObserver(DownloadListener2 observer) {
        NetworkChecker.check();
        this.observers.add(observer);
    }

    @Override
    public final void removeObserver(DownloadListener2 observer) {
        // LinkedList.remove drops only the first occurrence; passing this queue removes its own
        // registration.
        this.observers.remove(observer);
    }

    @Override
    public final void addListener(ProgressListener listener) {
        this.listeners.add(listener);
    }

    /**
     * Matches on the whole long value of each stored id, as removePendingId and addDownload do.
     */
    @Override
    public final boolean containsPendingId(long id) {
        Iterator<Long> iterator = this.pendingIds.iterator();

        Long pendingId;
        do {
            if (!iterator.hasNext()) {
                return false;
            }

            pendingId = iterator.next();
        } while (pendingId.longValue() != id);

        return true;
    }

    @Override
    public final void addPendingId(long id) {
        this.pendingIds.add(Long.valueOf(id));
    }

    @Override
    public final void pauseDownload(Download download) {
        NetworkChecker.check();
        if (download != null && !download.isRunning()) {
            OnDownloadListenerNotifier notifier = download.getListenerNotifier();
            if (notifier != null) {
                notifier.cancel();
            }

            this.removeDownload(download);
            this.notificationHelper.cancelNotification(download.getConfig().getProductId());
            download.setState(Download.DownloadState.PAUSED);
        }

    }

    @Override
    public final void removeListener(ProgressListener listener) {
        this.listeners.remove(listener);
    }

    @Override
    public final void removeDownload(Download download) {
        Logger.info("Download %s removed from DownloadQueue", new Object[]{download.toString()});
        String savePath = download.getSavePath();
        if (this.pendingDownloads.containsKey(savePath)) {
            this.pendingDownloads.remove(savePath);

        } else {
            this.activeDownloads.remove(savePath);
            this.scheduleNextDownload();
        }

    }

    @Override
    public final void notifyDownloadFinished(Download download) {
        this.downloadNotifier.completeDownload(Download.DownloadState.SUCCESS, download.getConfig().getProductId(), download.getFileSize(), download.getSavePath());
    }

    @Override
    public final void notifyDownloadProgress(Download download) {
        // Forwards the download's info, current state and product id to downloadNotifier.
        this.downloadNotifier.updateProgress(download.getInfo(), download.getState(), download.getConfig().getProductId());
    }

    @Override
    public final void onDownloadStart(Download download) {
        Logger.info("%s: onStart", new Object[]{download.toString()});
        if (!download.getType().equals(Download.DownloadType.CONTINUE) && !download.getType().equals(Download.DownloadType.SELFUPDATE) && !download.getType().equals(Download.DownloadType.UNIPUSH)) {
        	Toast.makeText(context, R.string.add_download_success, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * START is the only constant and the only key in listenerTypeOrdinals.
     */
    public enum UpdateListenerType {
        START;
    }
}
