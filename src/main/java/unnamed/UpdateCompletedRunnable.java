/*
 * Runnable that records a download's final outcome in the downloads table: state, destination
 * path, total bytes and completion time, matched by product id.
 */
package unnamed;

import android.content.ContentValues;

import com.unicom.android.game.download.Download.DownloadState;
import com.unicom.android.providers.GameCenterProvider;

final class UpdateCompletedRunnable implements Runnable {

    final DownloadManager manager;

    private final DownloadState state;

    private final String destinationPath;

    private final long totalBytes;

    private final long completedTime;

    private final long productId;

    UpdateCompletedRunnable(final DownloadManager dm, DownloadState state,
            String destinationPath, long totalBytes, long completedTime, long productId) {
        manager = dm;
        this.state = state;
        this.destinationPath = destinationPath;
        this.totalBytes = totalBytes;
        this.completedTime = completedTime;
        this.productId = productId;
    }

    public final void run() {
        final ContentValues values = new ContentValues();
        // State is stored as its enum ordinal, so reordering the DownloadState constants changes
        // what stored rows mean.
        values.put("state", state.ordinal());
        values.put("destination_path", destinationPath);
        values.put("total_bytes", totalBytes);
        values.put("completed_time", completedTime);

        // The product id is bound as a string argument; every row with that id is updated, and
        // none if no row has it.
        manager.contentResolver.update(GameCenterProvider.DOWNLOADS_URI, values, "product_id = ?", new String[] {
                String.valueOf(productId) });

    }
}
