/*
 * Work-thread task that deletes the downloads rows for one product_id and then the file or
 * directory at the given local path.
 */
package com.unicom.android.download;

import android.text.TextUtils;

import com.unicom.android.packagemanager.PackageUtils;

import java.io.File;

class DeleteTaskRunnable implements Runnable {
    final DownloadManager owner;
    private final long id;
    private final String filePath;

    DeleteTaskRunnable(DownloadManager owner, long id, String filePath) {
        this.owner = owner;
        this.id = id;
        this.filePath = filePath;
    }

    @Override
    public void run() {
        owner.deleteRows("product_id = ?", new String[]{String.valueOf(id)});
        // The row delete always runs; only the file step is skipped when the path is null or
        // empty.
        if (!TextUtils.isEmpty(filePath)) {
            PackageUtils.deleteFileOrDirectory(new File(filePath));
        }
    }
}
