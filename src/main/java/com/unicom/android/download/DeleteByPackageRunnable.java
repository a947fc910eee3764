/*
 * Work-thread task that deletes every downloads row with the given package_name; the caller has
 * already pruned its in-memory lists.
 */
package com.unicom.android.download;

class DeleteByPackageRunnable implements Runnable {
    final DownloadManager owner;
    private final String packageName;

    DeleteByPackageRunnable(DownloadManager owner, String packageName) {
        this.owner = owner;
        this.packageName = packageName;
    }

    @Override
    public void run() {
        owner.deleteRows("package_name = ?", new String[]{packageName});
    }
}
