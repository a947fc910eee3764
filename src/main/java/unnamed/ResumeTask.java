/*
 * Provider cleanup that DownloadManager.resume posts after the entry leaves the active list. When
 * the inherited force field is set, the row is kept and marked UPDATE; otherwise it is deleted.
 * Either way, the temp download file for the package and product id is removed.
 */
package unnamed;

import android.content.ContentValues;

import com.unicom.android.game.download.Download;
import com.unicom.android.providers.GameCenterProvider;

final class ResumeTask extends AbstractDownloadRunnable {
    final DownloadManager manager;
    private final String packageName;
    private final long productId;

    /**
     * doInstallApk goes to the superclass constructor; resume passes its isUpdate flag here.
     */
    ResumeTask(DownloadManager downloadManager, boolean doInstallApk, long downloadId, String fileName) {
        super(downloadManager, doInstallApk);
        manager = downloadManager;
        productId = downloadId;
        packageName = fileName;
    }

    @Override
    public final void run() {
        if (super.force) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("state", Download.DownloadState.UPDATE.ordinal());
            manager.contentResolver.update(GameCenterProvider.DOWNLOADS_URI, contentValues, "product_id = ?", new String[]{String.valueOf(productId)});
        } else {
            manager.contentResolver.delete(GameCenterProvider.DOWNLOADS_URI, "product_id = ?", new String[]{String.valueOf(productId)});
        }

        PackageUtils.deleteFileOrDir(DownloadPaths.getTempFile(packageName, productId));
    }
}
