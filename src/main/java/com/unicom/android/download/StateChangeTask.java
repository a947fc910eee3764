/*
 * Moves a package's download record between the store's finished and installed lists and updates
 * the matching provider rows with the new state and the current time. When the new state is
 * INSTALLED and the expected old state is SUCCESS, rows are updated, the record moves from
 * finished to installed, the file may be deleted and the notification is cancelled. Any other pair
 * moves a matching installed record to the front of the finished list. Each move posts a refresh
 * to the main handler.
 */
package com.unicom.android.download;

import android.content.ContentValues;

import com.unicom.android.actions.PrefKeys;
import com.unicom.android.download.data.DownloadRecord;
import com.unicom.android.log.NotificationHelper;
import com.unicom.android.providers.GameCenterProvider;

class StateChangeTask implements Runnable {
    final DownloadManager store;
    private final String packageName;
    private final DownloadStatus state;
    private final DownloadStatus targetState;

    StateChangeTask(DownloadManager store, DownloadStatus state, DownloadStatus targetState, String packageName) {
        this.store = store;
        this.state = state;
        this.targetState = targetState;
        this.packageName = packageName;
    }

    @Override
    public void run() {
        long completedTime = System.currentTimeMillis();
        ContentValues values = new ContentValues();
        values.put("state", state.ordinal());
        values.put("completed_time", completedTime);

        // Rows are selected by package and old state, so rows already in another state stay
        // unchanged.
        if ((state.equals(DownloadStatus.INSTALLED))
                && targetState.equals(DownloadStatus.SUCCESS)) {
            store.resolver.update(GameCenterProvider.DOWNLOADS_URI, values,
                    "package_name = ? AND state = ?",
                    new String[]{this.packageName,
                            String.valueOf(targetState.ordinal())});

            // The product id is queried with the new state, after the rows have been updated.
            long productId = store.queryProductId(packageName, state);
            // Scans from the end so removing index i does not shift entries not yet checked; only
            // the first match is moved.
            for (int i = store.finishedTasks.size() - 1; i >= 0; i--) {
                if (store.finishedTasks.get(i).productId == productId) {
                    DownloadRecord record = store.finishedTasks.remove(i);
                    record.state = state.ordinal();
                    record.downloadedBytes = completedTime;//安装完成时间
                    store.installedTasks.add(record);
                    // Deleting the downloaded file depends on the auto-remove preference.
                    if ((Boolean) PrefKeys.isAutoRemove.get()) {
                        store.deleteFile(record.localPath);
                    }
                    store.mainHandler.post(new RefreshTask(this));
                    break;
                }
            }

            NotificationHelper.getInstance().cancelNotification(productId);

            return;
        }
        // Same backward scan; a match needs both the package name and the old state's ordinal.
        for (int i = store.installedTasks.size() - 1; i >= 0; i--) {
            if ((store.installedTasks.get(i)
                    .packageName.equals(this.packageName))
                    && (store.installedTasks.get(i).state == targetState.ordinal())) {
                DownloadRecord record = store.installedTasks.remove(i);
                record.state = state
                        .ordinal();
                record.downloadedBytes = completedTime;
                store.finishedTasks.add(0, record);
                store.mainHandler.post(new RefreshTaskAlt(this));
                break;
            }
        }
        // This update runs even when no record in the list matched.
        store.resolver
                .update(GameCenterProvider.DOWNLOADS_URI,
                        values, "package_name = ? AND  state = ?",
                        new String[]{this.packageName,
                                String.valueOf(targetState.ordinal())});
    }

}
