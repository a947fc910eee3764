/*
 * Operations DownloadManager2 offers to the rest of the download code. They cover queueing,
 * pausing, cancelling and removing items, finding them by product id or package, tracking products
 * whose URL is being fetched through addPending, isPending and dismissPending, and registering
 * listeners. DownloadController holds it through DownloadManager2.getInstance.
 */
package com.unicom.android.download;

import android.os.Handler;

public abstract interface DownloadScheduler
{
  public abstract Handler getHandler();

  public abstract DownloadItem findById(long productId);

  public abstract DownloadItem findByPackage(String pkg);

  public abstract void cancel(long productId, String pkg);

  public abstract void addListener(DownloadListener3 listener);

  public abstract void removeListener(DownloadListener3 listener);

  public abstract void enqueue(DownloadItem item);

  public abstract DownloadStore getNotifier();

  public abstract void dismissPending(long productId);

  public abstract void cancelPending(long productId, String pkg);

  public abstract void pause(DownloadItem item);

  public abstract void addPending(long productId);

  public abstract void remove(DownloadItem item);

  public abstract boolean isPending(long productId);

  public abstract void notifyUpdated(DownloadItem item);

  public abstract void notifyProgress(DownloadItem item);
}
