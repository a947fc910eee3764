/*
 * Listener that DownloadManager2 calls on the main thread when a queued item's START event is
 * delivered.
 */
package com.unicom.android.download;

public abstract interface DownloadListener3
{
  public abstract void onStart(DownloadItem item);
}
