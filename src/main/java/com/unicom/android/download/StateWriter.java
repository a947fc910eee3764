/*
 * Writes only the state column of one product's provider row. The state is stored as its ordinal,
 * so reordering the DownloadStatus constants changes what stored values mean.
 */
package com.unicom.android.download;

import android.content.ContentValues;

import com.unicom.android.providers.GameCenterProvider;

class StateWriter implements Runnable {
  private final long productId;
  private final DownloadStatus state;
  final DownloadManager store;

  StateWriter(DownloadManager store, DownloadStatus state, long productId) {
    this.store = store;
    this.state = state;
    this.productId = productId;
  }

  @Override
  public void run() {
    ContentValues values = new ContentValues();
    values.put("state", state.ordinal());
    this.store.resolver.update(GameCenterProvider.DOWNLOADS_URI, values, "product_id = ?", new String[]{
      String.valueOf(this.productId)});
  }
}
