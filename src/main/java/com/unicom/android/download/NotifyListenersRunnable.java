/*
 * Runs on the manager's main handler and passes the live activeTasks and finishedTasks lists to
 * each registered list listener.
 */
package com.unicom.android.download;

class NotifyListenersRunnable implements Runnable {
    final DownloadManager owner;

    NotifyListenersRunnable(DownloadManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Copying the set to an array first lets a listener remove itself during its callback
        // without breaking the loop.
        DownloadListChangeListener[] arr = new DownloadListChangeListener[owner.listeners.size()];
        DownloadListChangeListener[] snapshot = (DownloadListChangeListener[]) owner.listeners.toArray(arr);
        for (DownloadListChangeListener listener : snapshot) {
            listener.onListsChanged(owner.activeTasks, owner.finishedTasks);
        }
    }
}
