/*
 * Runs on the manager's work thread. It deletes every downloads row with this product_id, then
 * deletes the temporary download file that DownloadFiles derives from the package name and id.
 */
package com.unicom.android.download;

import com.unicom.android.download2.DownloadFiles;
import com.unicom.android.packagemanager.PackageUtils;

class DeleteByIdRunnable implements Runnable {
    final DownloadManager owner;
    private final long id;
    private final String packageName;

    DeleteByIdRunnable(DownloadManager owner, long id, String packageName) {
        this.owner = owner;
        this.id = id;
        this.packageName = packageName;
    }

    @Override
    public void run() {
        owner.deleteRows("product_id = ?", new String[]{String.valueOf(id)});
        // The temp file is deleted even when no row matched, because the row delete's result is
        // not checked.
        PackageUtils.deleteFileOrDirectory(DownloadFiles.tempFileFor(packageName, id));
    }


}
