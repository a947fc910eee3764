/*
 * Runnable that updates only the total_bytes column of a download's row, matched by product id.
 */
package unnamed;

import android.content.ContentValues;

import com.unicom.android.providers.GameCenterProvider;

final class UpdateTotalBytesRunnable implements Runnable {

    final DownloadManager manager;

    private final long totalBytes;

    private final long productId;

    UpdateTotalBytesRunnable(final DownloadManager dm, long totalBytes, long productId) {
        manager = dm;
        this.totalBytes = totalBytes;
        this.productId = productId;
    }

    public final void run() {

        final ContentValues values = new ContentValues();
        // Only this column is put, so state, progress and the row's other columns keep their
        // values.
        values.put("total_bytes", totalBytes);


        manager.contentResolver.update(GameCenterProvider.DOWNLOADS_URI, values, "product_id = ?", new String[] {
                String.valueOf(productId) });

    }
}
