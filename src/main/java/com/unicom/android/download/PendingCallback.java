/*
 * Called by DownloadManager2.dismissPending with the product id whose pending mark was removed.
 */
package com.unicom.android.download;

public abstract interface PendingCallback {
  public abstract void onPendingReady(long productId);
}
