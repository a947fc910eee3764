/*
 * Writes one state ordinal into the provider row for a product id. DownloadManager.updateState
 * posts it after changing any matching active entry, so the row follows the in-memory state. No
 * other column is touched.
 */
package unnamed;

import android.content.ContentValues;

import com.unicom.android.game.download.Download;
import com.unicom.android.providers.GameCenterProvider;

final class StateUpdateTask implements Runnable {
    final DownloadManager manager;
    private final long productId;
    private final Download.DownloadState state;

    StateUpdateTask(DownloadManager downloadManager, Download.DownloadState downloadState, long downloadId) {
        manager = downloadManager;
        state = downloadState;
        productId = downloadId;
    }

    @Override
    public final void run() {
        ContentValues contentValues = new ContentValues();
        contentValues.put("state", state.ordinal());
        manager.contentResolver.update(GameCenterProvider.DOWNLOADS_URI, contentValues, "product_id = ?", new String[]{String.valueOf(productId)});
    }
}
