/*
 * Deletes every downloads-provider row whose package_name matches, on the manager's worker thread,
 * after removePackage has already dropped the in-memory entries.
 */
package unnamed;

import com.unicom.android.providers.GameCenterProvider;

final class DeleteByPackageTask implements Runnable {
    final DownloadManager manager;
    private final String packageName;

    DeleteByPackageTask(DownloadManager downloadManager, String fileName) {
        manager = downloadManager;
        packageName = fileName;
    }

    @Override
    public final void run() {
        manager.contentResolver.delete(GameCenterProvider.DOWNLOADS_URI, "package_name = ?", new String[]{packageName});
    }
}
