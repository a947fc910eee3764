/*
 * Writes a download's state, file path, total size, completion time and version code into the
 * provider row for one product id. All values are captured at construction, so the Runnable can be
 * posted and run later on another thread. The state is stored as its ordinal.
 */
package com.unicom.android.download;

import android.content.ContentValues;

import com.unicom.android.providers.GameCenterProvider;

class DownloadInfoWriter implements Runnable {
  private final long completedTime;
  private final String destinationPath;
  private final long productId;
  private final DownloadStatus state;
  private final long totalBytes;
  private final int versionCode;
  final DownloadManager store;

  DownloadInfoWriter(DownloadManager store, DownloadStatus state, String destinationPath, long totalBytes,
                     long completedTime, int versionCode, long productId) {
    this.store = store;
    this.state = state;
    this.destinationPath = destinationPath;
    this.totalBytes = totalBytes;
    this.completedTime = completedTime;
    this.versionCode = versionCode;
    this.productId = productId;
  }

  @Override
  public void run() {
    ContentValues values = new ContentValues();
    values.put("state", state.ordinal());
    values.put("destination_path", destinationPath);
    values.put("total_bytes", totalBytes);
    values.put("completed_time", completedTime);
    values.put("version_code", versionCode);

    // Rows are matched by product_id; when no row has that id, the update changes nothing.
    this.store.resolver.update(GameCenterProvider.DOWNLOADS_URI, values, "product_id = ?", new String[]{
      String.valueOf(this.productId)});
  }
}
