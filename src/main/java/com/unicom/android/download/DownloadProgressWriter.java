/*
 * Writes one product's downloaded bytes, total bytes, percent and state into its provider row. The
 * progress object is read when run executes, so the row gets the values it holds at that moment,
 * not when the writer was built.
 */
package com.unicom.android.download;

import android.content.ContentValues;

import com.unicom.android.providers.GameCenterProvider;

class DownloadProgressWriter implements Runnable {
  private final DownloadProgress progress;
  private final DownloadStatus state;
  private final long productId;
  final DownloadManager store;

  DownloadProgressWriter(DownloadManager store, DownloadProgress progress, DownloadStatus state, long productId) {
    this.store = store;
    this.progress = progress;
    this.state = state;
    this.productId = productId;
  }

  @Override
  public void run() {
    ContentValues values = new ContentValues();
    values.put("current_bytes", progress.downloadedBytes);
    values.put("total_bytes", progress.totalBytes);
    values.put("progress", progress.percent);
    values.put("state", state.ordinal());
    this.store.resolver.update(GameCenterProvider.DOWNLOADS_URI, values, "product_id = ?", new String[]{
      String.valueOf(this.productId)});
  }
}
