/*
 * Schedules downloads. Items wait in queuedTasks, and up to maxConcurrent of them run in
 * activeTasks, each driven by a DownloadTask. enqueue rejects duplicates and items that do not fit
 * in free space, marks the item QUEUED, saves it through the DownloadStore and posts a
 * QueueDispatcher to the main thread, which starts the oldest QUEUED item. remove, pause and
 * cancel take items out, and removing a running item schedules the next one. pendingIds tracks
 * products whose download URL is still being fetched; the collections have no locking.
 */
package com.unicom.android.download;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.VolleyLog;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.analytics.StatReporter;
import com.unicom.android.download.data.DownloadRecord;
import com.unicom.android.game.R;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.log.NetworkUtils;
import com.unicom.android.log.NotificationHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

public class DownloadManager2 implements DownloadScheduler, DownloadListener3 {
  private static DownloadScheduler instance;
  /**
   * Keyed by item path. LinkedHashMap keeps insertion order, which QueueDispatcher relies on to
   * start the oldest QUEUED item first.
   */
  LinkedHashMap<String, DownloadItem> queuedTasks;
  /**
   * Running items keyed by path. Their count is compared with maxConcurrent before another item
   * starts.
   */
  HashMap<String, DownloadItem> activeTasks;
  private Context context;
  private NotificationHelper service;
  private final Handler workerHandler;
  private final Handler mainHandler;
  private final DownloadStore notifier;
  /**
   * Products whose URL request is in flight. Because this is a list, addPending can store an id
   * twice, and enqueue and dismissPending each remove only one copy.
   */
  private ArrayList<Long> pendingIds;
  /**
   * Each entry receives onPendingReady from dismissPending.
   */
  private HashSet<PendingCallback> callbacks;
  LinkedList<DownloadListener3> listeners;
  int maxConcurrent;

  public DownloadManager2(Context ctx, NotificationHelper svc, int threadNum) {
    this.context = ctx;
    this.service = svc;

    initCollections();
    this.maxConcurrent = threadNum;

    // The thread is started before its looper is read, because getLooper returns null for a thread
    // that has not started.
    HandlerThread workerThread = new HandlerThread("incremental-update-thread");
    workerThread.start();

    this.workerHandler = new Handler(workerThread.getLooper());
    this.mainHandler = new Handler(Looper.getMainLooper());
    this.notifier = new DownloadManager(ctx, this.mainHandler);
    this.listeners = new LinkedList();
    // The manager listens to itself, so its own onStart shows the added-to-queue toast.
    this.listeners.add(this);
  }

  /**
   * Built on the first call with the application context and a limit of two concurrent downloads.
   */
  public static DownloadScheduler getInstance() {
    if (instance == null) {
      instance = new DownloadManager2(ApplicationTool.getInstance(), NotificationHelper.getInstance(), 2);
    }
    return instance;
  }


  private void notifyPendingReady(long productId) {
    // Iterates over a copy, so a callback that adds or removes callbacks cannot disturb the loop.
    PendingCallback[] callbacksCopy = this.callbacks.toArray(new PendingCallback[this.callbacks.size()]);
    int i = 0;
    while (true) {
      if (i >= callbacksCopy.length) {
        return;
      }
      callbacksCopy[i].onPendingReady(productId);
      ++i;
    }
  }


  /**
   * START is posted to the main thread, where StartListenerNotifier calls onStart on every
   * listener; any other event type throws IllegalStateException.
   */
  void dispatchEvent(DownloadEventType eventType, DownloadItem task) {
    switch (eventType) {
      case START:
        StartListenerNotifier startNotifier = new StartListenerNotifier(this, eventType, task);
        this.mainHandler.post(startNotifier);
        return;
      default:
        throw new IllegalStateException("Bad listener type.");
    }
  }


  private void initCollections() {
    this.queuedTasks = new LinkedHashMap();
    this.activeTasks = new HashMap();
    this.pendingIds = new ArrayList();
    this.callbacks = new HashSet();
  }

  /**
   * Only posts the work. QueueDispatcher checks the slot limit again when it runs, because items
   * may have started in the meantime.
   */
  private void scheduleQueued() {
    if (this.activeTasks.size() < this.maxConcurrent) {
      this.mainHandler.post(new QueueDispatcher(this));
    }
  }

  /**
   * A path present in either map counts as tracked, so the same file cannot be queued twice.
   */
  private boolean isTracked(DownloadItem task) {
    String str = task.getPath();
    boolean containsKey = activeTasks.containsKey(str);
    if (!containsKey) {
      containsKey = queuedTasks.containsKey(str);
    }
    return containsKey;
  }

  /**
   * The item is put in activeTasks before its DownloadTask executes, so the concurrency count
   * already includes it.
   */
  private void startTask(DownloadItem item) {
    item.setStatus(DownloadStatus.DOWNLOADING);
    activeTasks.put(item.getPath(), item);
    this.notifier.updateState(item.getStatus(), item.getDownloadInfo().getVersion());
    new DownloadTask(service, item).execute(new Void[0]);
  }

  /**
   * Needed space is the remaining bytes of this item, plus the full sizes of all running items,
   * plus fixed headroom. For a CONTINUE item the temp file length is subtracted first; for
   * example, a 100 MB file with 40 MB already on disk counts as 60 MB.
   */
  private boolean hasEnoughSpace(DownloadItem item) {
    long lBytesLength = item.getSize();
    long providerSize = 0;

    boolean hasEnoughSpace = false;

    if (item.getType().equals(DownloadAction.CONTINUE)) {
      providerSize = item.getDownloadInfo().getTempFile().length();
      lBytesLength -= providerSize;

      VolleyLog.d("Restart download, Total size : %s, Temp file size : %s",
              StorageUtils.formatSize(lBytesLength), StorageUtils.formatSize(providerSize));
    }

    long lNeedSpace = this.activeBytes() + lBytesLength + 16777216;// 16 MB headroom
    long lCacheSize = StorageUtils.getDownloadCacheAvailable();
    long systemSpace = StorageUtils.getDataAvailable();

    long externalStorageSpace = StorageUtils.getExternalAvailable();

    // When external storage is mounted, its free space decides; otherwise the data partition's
    // does. The cache figure is only logged.
    if (!StorageUtils.isExternalStorageMounted()) {
      hasEnoughSpace = systemSpace >= lNeedSpace;
    } else {
      hasEnoughSpace = externalStorageSpace >= lNeedSpace;
    }
    VolleyLog.d("[Needed space : %s], Download size : %s, Cache partition space : %s, Data partition space : %s, External storage space : %s",
            StorageUtils.formatSize(lNeedSpace), StorageUtils.formatSize(lBytesLength),
            StorageUtils.formatSize(lCacheSize), StorageUtils.formatSize(systemSpace),
            StorageUtils.formatSize(externalStorageSpace));

    return hasEnoughSpace;
  }

  @Override
  public Handler getHandler() {
    return mainHandler;
  }

  @Override
  public DownloadItem findById(long id) {
    DownloadItem item;
    Iterator<DownloadItem> queudedTasksIterator = queuedTasks.values().iterator();
    while (true) {
      if (!queudedTasksIterator.hasNext()) {
        Iterator<DownloadItem> activeTasksIterator = activeTasks.values().iterator();
        do {
          if (!activeTasksIterator.hasNext()) {
            return null;
          }
          item = activeTasksIterator.next();
        } while (id != item.getDownloadInfo().getVersion());
        return item;
      }
      item = queudedTasksIterator.next();
      if (id == item.getDownloadInfo().getVersion())
        return item;
    }
  }

  @Override
  public DownloadItem findByPackage(String packageName) {
    DownloadItem item;
    NetworkUtils.checkThread();

    if (TextUtils.isEmpty(packageName)) {
      throw new IllegalArgumentException("empty packageName");
    }

    Iterator<DownloadItem> queudedTasksIterator = queuedTasks.values().iterator();
    while (true) {
      if (!queudedTasksIterator.hasNext()) {
        Iterator<DownloadItem> activeTasksIterator = activeTasks.values().iterator();
        do {
          if (!activeTasksIterator.hasNext()) {
            return null;
          }
          item = activeTasksIterator.next();
        } while (!packageName.equals(item.getDownloadInfo().getFolder()));
        return item;
      }
      item = queudedTasksIterator.next();
      if (packageName.equals(item.getDownloadInfo().getFolder()))
        return item;
    }
  }

  @Override
  public void cancel(long productId, String pkg) {
    NetworkUtils.checkThread();

    DownloadItem task = findById(productId);
    if ((task == null) || (task.isPaused())) {
      this.notifier.setTaskIdForPackage(pkg, productId);
      return;
    }

    DownloadTask asyncTask = task.getConfig();
    if (asyncTask != null) {
      asyncTask.cancel(true);
    }
    remove(task);

    this.service.cancelNotification(productId);

    task.setStatus(DownloadStatus.CANCELLED);
    StatReporter.reportDownload("3", task.getDownloadInfo().getUrl(), task.getDownloadInfo().getFolder(), String.valueOf(task.getDownloadInfo().getVersion()),
            task.getType(), "", "", task.getPackageName(), task.getName(), task.getErrorCode(), task.getPath());

  }

  @Override
  public void addListener(DownloadListener3 listener) {
    NetworkUtils.checkThread();

    this.listeners.add(listener);
  }

  @Override
  public void removeListener(DownloadListener3 listener) {
    this.listeners.remove(listener);
  }

  void startDownload(DownloadItem item) {
    VolleyLog.d("Download %s starting", item.toString());
    startTask(item);
  }

  @Override
  public void enqueue(DownloadItem task) {
    NetworkUtils.checkThread();

    // The product's URL fetch has finished, so its pending mark is dropped. The break right after
    // the removal stops the for-each iterator from being used again on the changed list.
    for (Long pendingId : pendingIds) {
      if (pendingId.longValue() == task.getDownloadInfo().getVersion()) {
        pendingIds.remove(pendingId);
        break;
      }
    }

    // The callback is set before any checks, so rejected items also point back to this manager.
    task.setCallback(this);
    // Rejects an item whose path is already tracked or whose status is not UNQUEUED. SELFUPDATE
    // items are rejected without a toast.
    if ((isTracked(task)) || (!task.getStatus().equals(DownloadStatus.UNQUEUED))) {
      VolleyLog.e("Tried to add invalid download to DownloadQueue.");
      if (!task.getType().equals(DownloadAction.SELFUPDATE)) {
        Toast.makeText(context, R.string.download_failed_already_exists, Toast.LENGTH_SHORT).show();
      }
    } else {
      boolean enoughSpace = hasEnoughSpace(task);
      if (!enoughSpace) {
        Toast.makeText(context,
                R.string.storage_space_not_enough, Toast.LENGTH_SHORT).show();
        // When space is short, a CONTINUE item keeps its status; any other item gets status code
        // 498 and becomes ERROR.
        if (!task.getType().equals(DownloadAction.CONTINUE)) {
          task.setStatusCode(498);
          task.setStatus(DownloadStatus.ERROR);
        }
      } else {
        VolleyLog.d("Download %s added to DownloadQueue[%d]", task.toString(),
                task.getDownloadInfo().getVersion());
        // START is delivered by a post, so listeners run only after the put and saveRecord below
        // have completed.
        updateStatus(task, DownloadStatus.QUEUED);
        this.queuedTasks.put(task.getPath(), task);
        this.notifier.saveRecord(task.getAction());
        scheduleQueued();
      }
    }
  }

  /**
   * Passes the status to setPreviousStatus; only QUEUED also dispatches START.
   */
  public void updateStatus(DownloadItem item, DownloadStatus status) {
    item.setPreviousStatus(status);
    switch (status) {
      case QUEUED:
        dispatchEvent(DownloadEventType.START, item);
        break;
    }
  }

  @Override
  public DownloadStore getNotifier() {
    return this.notifier;
  }

  @Override
  public void dismissPending(long id) {
    for (Long pendingId : pendingIds) {
      if (pendingId.longValue() == id) {
        pendingIds.remove(pendingId);
        notifyPendingReady(pendingId.longValue());
        break;
      }
    }
  }

  /**
   * When the item is found and is either not paused or in SUCCESS, it is cancelled as in cancel(),
   * but only if getPackageName equals the update-type constant. Otherwise the store's records are
   * searched for this product id with the update path source, and a match hands the package and id
   * to the store.
   */
  public void cancelPending(long productId, String pkg) {
    NetworkUtils.checkThread();

    DownloadItem task = findById(productId);
    if (task != null && (!task.isPaused() || task.getStatus().ordinal() == DownloadStatus.SUCCESS.ordinal())) {
      if (task != null && task.getPackageName().equals(StatConstants.DOWNLOAD_TYPE_UPDATE)) {
        DownloadTask asyncTask = task.getConfig();
        if (asyncTask != null) {
          asyncTask.cancel(true);
        }
        remove(task);
        this.service.cancelNotification(productId);
        task.setStatus(DownloadStatus.CANCELLED);
        StatReporter.reportDownload("3", task.getDownloadInfo().getUrl(), task.getDownloadInfo().getFolder(), String.valueOf(task.getDownloadInfo().getVersion()),
                task.getType(), "", "", task.getPackageName(), task.getName(), task.getErrorCode(), task.getPath());
      }
    } else {
      boolean hasTask = false;
      for (DownloadRecord record : (List<DownloadRecord>) notifier.getAllTasks()) {
        if ((record.productId == productId) && (StatConstants.DOWNLOAD_TYPE_UPDATE.equals(record.pathSource))) {
          hasTask = true;
          break;
        }
      }
      if (hasTask) {
        this.notifier.setTaskIdForPackage(pkg, productId);
      }
    }
  }

  @Override
  public void pause(DownloadItem item) {
    NetworkUtils.checkThread();

    if ((item == null) || item.isPaused()) {
      return;
    }
    DownloadTask asyncTask = item.getConfig();
    if (asyncTask != null) {
      asyncTask.cancel(true);
    }
    remove(item);
    this.service.cancelNotification(item.getDownloadInfo().getVersion());
    item.setStatus(DownloadStatus.PAUSED);

    StatReporter.reportDownload("5", item.getDownloadInfo().getUrl(), item.getDownloadInfo().getFolder(), String.valueOf(item.getDownloadInfo().getVersion()),
            item.getType(), "", "", item.getPackageName(), item.getName(), item.getErrorCode(), item.getPath());

    return;
  }

  @Override
  public void addPending(long productId) {
    // No duplicate check here; DownloadController calls isPending first.
    pendingIds.add(Long.valueOf(productId));
  }

  @Override
  public void remove(DownloadItem task) {
    VolleyLog.d("Download %s removed from DownloadQueue", task.toString());
    String taskPath = task.getPath();
    boolean hasQueued = queuedTasks.containsKey(taskPath);
    if (hasQueued)
      queuedTasks.remove(taskPath);
    else {
      activeTasks.remove(taskPath);
      scheduleQueued();
    }

  }

  /**
   * Adds the full getSize of every running item and returns 0 when nothing is running.
   */
  public long activeBytes() {
    Iterator<DownloadItem> activeTasks = this.activeTasks.values().iterator();
    long activeBytes = 0;
    for (; ; ) {
      if (!activeTasks.hasNext()) {
        return activeBytes;
      }
      DownloadItem task = activeTasks.next();
      activeBytes += task.getSize();
    }
  }

  @Override
  public void notifyUpdated(DownloadItem item) {
    this.notifier.setTaskIdForPackage(item.getDownloadInfo().getFolder(),
            item.getDownloadInfo().getVersion());
  }

  @Override
  public boolean isPending(long id) {
    Iterator<Long> pendingIdsIter = pendingIds.iterator();
    long intId;
    do {
      if (!pendingIdsIter.hasNext()) {
        return false;
      }
      intId = pendingIdsIter.next().longValue();
    } while (intId != id);
    return true;
  }

  @Override
  public void notifyProgress(DownloadItem task) {
    this.notifier.insertTask(task.getStatus(), task.getDownloadInfo().getVersion(), task.getSize(), task.getUrl(), task.getDownloadInfo().getType());
  }

  @Override
  public void onStart(DownloadItem task) {
    VolleyLog.d("%s: onStart", task.toString());
    if ((!task.getType().equals(DownloadAction.CONTINUE)) && (!task.getType().equals(DownloadAction.SELFUPDATE))
            && (!task.getType().equals(DownloadAction.UNIPUSH) && !task.isFinished())) {
      Toast.makeText(this.context, String.format(this.context.getString(R.string.add_download_success), task.getDownloadInfo().getUrl()), Toast.LENGTH_SHORT).show();
    }
  }

}
