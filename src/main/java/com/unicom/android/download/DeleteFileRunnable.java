/*
 * Work-thread task that deletes a file or directory by path through PackageUtils; no table rows
 * are touched.
 */
package com.unicom.android.download;

import android.text.TextUtils;

import com.unicom.android.packagemanager.PackageUtils;

import java.io.File;

class DeleteFileRunnable implements Runnable {
    final DownloadManager owner;
    private final String filePath;

    DeleteFileRunnable(DownloadManager owner, String filePath) {
        this.owner = owner;
        this.filePath = filePath;
    }

    @Override
    public void run() {
        // A null or empty path is skipped, so no File is ever built from it.
        if (!TextUtils.isEmpty(filePath)) {
            PackageUtils.deleteFileOrDirectory(new File(filePath));
        }
    }
}
