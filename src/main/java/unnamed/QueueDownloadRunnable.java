/*
 * Runnable that sets a download's state to QUEUED through the manager.
 */
package unnamed;

import com.unicom.android.game.download.Download.DownloadState;

/**
 * 将下载任务标记为排队状态
 */
final class QueueDownloadRunnable implements Runnable {

    final DownloadManager manager;

    private final DownloadInfo item;

    QueueDownloadRunnable(final DownloadManager dm, DownloadInfo item) {
        manager = dm;
        this.item = item;
    }

    @Override
    public void run() {

        // Only the item's product id is read; its other fields play no part.
        manager.updateState(DownloadState.QUEUED, item.productId);
    }
}
