/*
 * Starts at most one queued download per run when the queue has room. It picks a QUEUED entry from
 * the pending map and moves it to the active map under its save path. It then marks the entry
 * DOWNLOADING, passes the new state to the notifier and runs the start notification task.
 */
package unnamed;

import com.unicom.android.game.download.Download;
import com.unicom.android.game.download.DownloadQueueImpl;
import com.unicom.android.game.download.OnDownloadListenerNotifier;

public final class QueueScheduler implements Runnable {

    final DownloadQueueImpl queue;

    public QueueScheduler(DownloadQueueImpl queueImpl) {
        queue = queueImpl;
    }

    @Override
    public final void run() {
        NetworkChecker.check();
        // Nothing starts when the active count already reaches maxConcurrentDownloads, and another
        // run is needed to fill any further free slots.
        if (queue.activeDownloads.size() < queue.maxConcurrentDownloads) {
            Download download = null;
            // The loop keeps overwriting its pick, so the last QUEUED entry in the map's iteration
            // order is chosen, not the first.
            for (String path : queue.pendingDownloads.keySet()) {
                Download d = queue.pendingDownloads.get(path);
                if (d.getState().equals(Download.DownloadState.QUEUED)) {
                    download = d;
                }
            }

            if (download != null) {
                // Removing before putting keeps the download in one map at a time, keyed by the
                // same save path.
                queue.pendingDownloads.remove(download.getSavePath());
                Logger.debug("Download %s starting", download.toString());
                download.setState(Download.DownloadState.DOWNLOADING);
                queue.activeDownloads.put(download.getSavePath(), download);
                queue.downloadNotifier.updateState(download.getState(), download.getConfig().getProductId());
                new OnDownloadListenerNotifier(queue.notificationHelper, download).execute(new Void[0]);
            }
        }
    }
}
