/*
 * Runnable that inserts a download row into the provider's downloads table from the item's
 * prepared column values.
 */
package unnamed;

import com.unicom.android.providers.GameCenterProvider;

final class InsertDownloadRunnable implements Runnable {

    final DownloadManager manager;

    private final DownloadInfo item;

    InsertDownloadRunnable(final DownloadManager dm, DownloadInfo item) {
        manager = dm;
        this.item = item;
    }

    public final void run() {

        // Needs a DownloadInfo built by the constructor that fills values; the other constructor
        // leaves values null.
        manager.contentResolver.insert(GameCenterProvider.DOWNLOADS_URI, item.values);
    }

}
