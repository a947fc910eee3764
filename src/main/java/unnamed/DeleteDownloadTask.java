/*
 * Deletes the downloads-provider row for one product id, then the downloaded file. deleteDownload
 * posts it to the worker thread after taking the entry out of the completed list.
 */
package unnamed;

import android.text.TextUtils;

import com.unicom.android.providers.GameCenterProvider;

import java.io.File;

final class DeleteDownloadTask implements Runnable {
    final DownloadManager manager;
    private final String filePath;
    private final long productId;

    DeleteDownloadTask(DownloadManager downloadManager, long downloadId, String fName) {
        manager = downloadManager;
        productId = downloadId;
        filePath = fName;
    }

    @Override
    public final void run() {
        manager.contentResolver.delete(GameCenterProvider.DOWNLOADS_URI, "product_id = ?", new String[]{String.valueOf(productId)});
        // A null or empty path skips the file deletion, so only the row is removed.
        if (!TextUtils.isEmpty(filePath)) {
            PackageUtils.deleteFileOrDir(new File(filePath));
        }
    }
}
