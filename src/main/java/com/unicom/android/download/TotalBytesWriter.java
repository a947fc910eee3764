/*
 * Updates only the total_bytes column of the provider row for one product id. The values are
 * captured at construction, so the writer can be posted and run later.
 */
package com.unicom.android.download;

import android.content.ContentValues;

import com.unicom.android.providers.GameCenterProvider;

class TotalBytesWriter implements Runnable {
  private final long productId;
  private final long totalBytes;
  final DownloadManager store;

  TotalBytesWriter(DownloadManager store, long totalBytes, long productId) {
    this.store = store;
    this.totalBytes = totalBytes;
    this.productId = productId;
  }

  @Override
  public void run() {
    ContentValues values = new ContentValues();
    values.put("total_bytes", totalBytes);
    this.store.resolver.update(GameCenterProvider.DOWNLOADS_URI, values, "product_id = ?", new String[]{
      String.valueOf(this.productId)});
  }
}
