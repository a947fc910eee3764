/*
 * Runnable that writes a download's current bytes, total, percent and state into its downloads
 * row, matched by product id.
 */
package unnamed;

import android.content.ContentValues;

import com.unicom.android.game.download.Download.DownloadState;
import com.unicom.android.providers.GameCenterProvider;

/**
 * 更新下载进度
 */
final class UpdateProgressRunnable implements Runnable {

    final DownloadManager manager;

    private final DownloadProgress progress;

    private final long productId;

    private final DownloadState state;

    UpdateProgressRunnable(final DownloadManager dm, DownloadProgress progress, DownloadState state,
            long productId) {
        manager = dm;
        this.progress = progress;
        this.state = state;
        this.productId = productId;
    }

    public final void run() {

        final ContentValues values = new ContentValues();
        // Values come straight from the DownloadProgress snapshot; percent goes into the progress
        // column as given, not recomputed.
        values.put("current_bytes", progress.current);
        values.put("total_bytes", progress.total);
        values.put("progress", progress.percent);
        // The state is stored as its ordinal, the same encoding the other update runnables use.
        values.put("state", state.ordinal());

        manager.contentResolver.update(GameCenterProvider.DOWNLOADS_URI, values, "product_id = ?", new String[] {
                String.valueOf(productId) });

    }
}
