/*
 * Runnable that deletes the file or directory at a saved path through
 * PackageUtils.deleteFileOrDir.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;

/**
 * 删除文件
 */
final class DeleteFileRunnable implements Runnable {

    private final String savePath;

    final DownloadManager manager;

    DeleteFileRunnable(final DownloadManager dm, final String path) {
        manager = dm;
        savePath = path;
    }

    public final void run() {
        // A null or empty path is skipped, so no File is built from it.
        if (!TextUtils.isEmpty(savePath)) {
            File file = new File(savePath);
            PackageUtils.deleteFileOrDir(file);
        }
    }
}
