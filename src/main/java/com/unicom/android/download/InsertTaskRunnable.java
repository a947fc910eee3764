/*
 * Work-thread task that inserts one downloads row built from the record's getValues(). saveRecord
 * has already put the record at the front of activeTasks before queuing this.
 */
package com.unicom.android.download;

import com.unicom.android.download.data.DownloadRecord;
import com.unicom.android.providers.GameCenterProvider;

class InsertTaskRunnable implements Runnable {
    final DownloadManager owner;
    private final DownloadRecord task;

    InsertTaskRunnable(DownloadManager owner, DownloadRecord task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void run() {
        owner.resolver.insert(GameCenterProvider.DOWNLOADS_URI, task.getValues());
    }
}
