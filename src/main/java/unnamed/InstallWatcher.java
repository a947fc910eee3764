/*
 * Waits for the downloaded app's package to be installed or removed and updates
 * CouponDetailFragment's button to match. A matching install sets the INSTALLED state (open
 * button), and a matching removal sets -1 (download button). After either match the watcher
 * unregisters itself from the application's item listeners.
 */
package unnamed;

import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.download.Download.DownloadState;

final class InstallWatcher implements ItemListener {
    final CouponDetailFragment detailFragment;
    AppInfo app;

    InstallWatcher(CouponDetailFragment detailFragment, AppInfo app) {
        this.detailFragment = detailFragment;
        this.app = app;
    }

    @Override
    public void onItemSelected(String appName) {
        // Only the watched package counts; events for other packages leave the watcher registered.
        if (appName.equals(app.packageName)) {
            app.downloadState = DownloadState.INSTALLED.ordinal();
            UnicomApp.getInstance().getItemListeners().removeListener(this);
            detailFragment.updateDownloadButton(app.downloadState);
        }
    }

    @Override
    public void onItemStateChanged(String packageName, boolean exists) {
        // Only a removal (exists false) of the watched package resets the state; a change that
        // reports the package still present is ignored.
        if (!exists && packageName.equals(app.packageName)) {
        	app.downloadState = -1;
            UnicomApp.getInstance().getItemListeners().removeListener(this);
            detailFragment.updateDownloadButton(app.downloadState);
        }
    }
}
