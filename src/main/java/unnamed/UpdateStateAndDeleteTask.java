/*
 * Worker-thread half of DownloadManager.startUpdate: marks the product's provider row UPDATE, then
 * deletes the file at the given path. The row is updated even when startUpdate found no completed
 * entry to move.
 */
package unnamed;

import android.content.ContentValues;
import android.text.TextUtils;

import com.unicom.android.game.download.Download;
import com.unicom.android.providers.GameCenterProvider;

import java.io.File;

final class UpdateStateAndDeleteTask implements Runnable {
    final DownloadManager manager;
    private final String filePath;
    private final long productId;

    UpdateStateAndDeleteTask(DownloadManager downloadManager, long downloadId, String fName) {
        manager = downloadManager;
        productId = downloadId;
        filePath = fName;
    }

    @Override
    public final void run() {
        ContentValues contentValues = new ContentValues();
        contentValues.put("state", Download.DownloadState.UPDATE.ordinal());
        manager.contentResolver.update(GameCenterProvider.DOWNLOADS_URI, contentValues, "product_id = ?", new String[]{String.valueOf(productId)});

        // A null or empty path skips the delete, leaving only the state change.
        if (!TextUtils.isEmpty(filePath))
            PackageUtils.deleteFileOrDir(new File(filePath));
    }
}
