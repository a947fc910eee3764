/*
 * Work-thread task that sets the row for the record's product_id back to QUEUED; saveRecord queues
 * it for a CONTINUE record instead of inserting a row.
 */
package com.unicom.android.download;

import com.unicom.android.download.data.DownloadRecord;

class ResumeTaskRunnable implements Runnable {
    final DownloadManager owner;
    private final DownloadRecord task;

    ResumeTaskRunnable(DownloadManager owner, DownloadRecord task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void run() {
        owner.updateStateRows(DownloadStatus.QUEUED, task.productId);
    }
}
