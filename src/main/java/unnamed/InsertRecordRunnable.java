/*
 * Runnable that saves a DownloadInfo as a new row in the downloads table, using the column values
 * its constructor prepared. It performs the same insert as InsertDownloadRunnable.
 */
package unnamed;

import com.unicom.android.providers.GameCenterProvider;

final class InsertRecordRunnable implements Runnable {

    final DownloadManager manager;

    private final DownloadInfo item;

    InsertRecordRunnable(final DownloadManager dm, DownloadInfo item) {
        manager = dm;
        this.item = item;
    }

    @Override
    public void run() {
        // 保存到数据库
        manager.contentResolver.insert(GameCenterProvider.DOWNLOADS_URI, item.values);

    }

}
