/*
 * First work-thread job: pauses leftover downloads in the table, then loads the manager's lists
 * from it.
 */
package com.unicom.android.download;

class InitRunnable implements Runnable {

    final DownloadManager owner;

    InitRunnable(DownloadManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.pauseActive();
        owner.loadAll();
    }
}
