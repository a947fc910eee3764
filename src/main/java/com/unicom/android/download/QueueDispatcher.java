/*
 * Runs on the main thread after scheduleQueued and starts at most one queued download when a slot
 * is free. It checks the limit again because other items may have started after it was posted. It
 * removes the chosen item from queuedTasks before startDownload adds it to activeTasks.
 */
package com.unicom.android.download;

import com.unicom.android.log.NetworkUtils;

import java.util.Set;

class QueueDispatcher implements Runnable {
    final DownloadManager2 manager;

    QueueDispatcher(DownloadManager2 dManager) {
        this.manager = dManager;
    }

    @Override
    public void run() {
        NetworkUtils.checkThread();

        if (this.manager.activeTasks.size() < this.manager.maxConcurrent) {
            Set<String> qTasks = this.manager.queuedTasks.keySet();

            DownloadItem qtask = null;
            // The first QUEUED item in insertion order is the one started.
            for (String newKey : qTasks) {
                DownloadItem tempTask = this.manager.queuedTasks
                        .get(newKey);
                if (tempTask.getStatus().equals(DownloadStatus.QUEUED)) {
                    qtask = tempTask;
                    break;
                }
            }

            if (qtask != null) {
                this.manager.queuedTasks.remove(qtask.getPath());
                this.manager.startDownload(qtask);
                return;
            }
        }
    }
}
