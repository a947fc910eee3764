/*
 * Startup job posted first by the DownloadManager constructor and run on its worker thread. It
 * cancels the notification for each DOWNLOADING or QUEUED row and rewrites that row as PAUSED,
 * with its temp file's size as the current bytes. It then loads the active, completed and
 * installed lists, sets initialized and posts NotifyTasksRunnable to the callback handler.
 */
package unnamed;

import android.content.ContentValues;
import android.os.Looper;

import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.download.Download;
import com.unicom.android.providers.GameCenterProvider;

import java.io.File;
import java.util.List;

final class PausePartialDownloadsTask implements Runnable {
    final DownloadManager manager;

    PausePartialDownloadsTask(DownloadManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        DownloadManager manager = this.manager;

        List<FileSnapshot> unfinished = manager.queryUnfinished();
        ContentValues contentValues = null;
        for (FileSnapshot snapshot : unfinished) {
            UnicomApp.getInstance().getNotificationHelper().cancelNotification(snapshot.size);

            File file = DownloadPaths.getTempFile(snapshot.name, snapshot.size);

            // A missing temp file counts as 0 bytes downloaded.
            long size = file.exists() ? file.length() : 0;

            contentValues = new ContentValues();
            contentValues.put("state", Download.DownloadState.PAUSED.ordinal());
            contentValues.put("current_bytes", size);
            // Integer percent: 2500 bytes against a snapshot.modified of 10000 stores 25. A zero
            // value skips the division and leaves progress untouched.
            if (snapshot.modified != 0)
                contentValues.put("progress", (100 * size) / snapshot.modified);

            manager.contentResolver.update(GameCenterProvider.DOWNLOADS_URI,
                    contentValues, "product_id = ?", new String[]{String.valueOf(snapshot.size)});
        }

        manager = this.manager;
        // Throws only on the main looper, which the worker thread is not.
        if (Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("This method cannot be called from the UI thread.");
        }

        manager.active.addAll(manager.queryActiveDownloads());
        manager.completed.addAll(manager.queryCompletedDownloads());
        manager.installed.addAll(manager.queryInstalledDownloads());

        manager.initialized = true;
        manager.callbackHandler.post(new NotifyTasksRunnable(manager));


    }
}
