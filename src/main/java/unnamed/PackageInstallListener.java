/*
 * Watches package events for one app after its archive has been handed to the installer or a
 * download has finished. A matching install marks the app installed so the button offers "open". A
 * matching removal returns the button to "download". Either way the listener unregisters itself.
 * Events for other packages are ignored, and the listener stays registered.
 */
package unnamed;

import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.download.Download.DownloadState;

final class PackageInstallListener implements ItemListener {

	final AppDetailFragment detailFragment;
	AppInfo appInfo;

	PackageInstallListener(AppDetailFragment fragment, AppInfo appInfo) {
		detailFragment = fragment;
		// Holds its own reference to the AppInfo passed in and writes the new state to that
		// object.
		this.appInfo = appInfo;
	}

	public final void onItemSelected(String packageName) {
		if (packageName.equals(appInfo.packageName)) {
			appInfo.downloadState = DownloadState.INSTALLED.ordinal();
			UnicomApp.getInstance().getItemListeners().removeListener(this);
			detailFragment.updateDownloadState(appInfo.downloadState);
		}
	}

	public final void onItemStateChanged(String packageName, boolean exists) {
		// Only removals count here; a report that the package exists changes nothing.
		if (!exists) {
			if (packageName.equals(appInfo.packageName)) {
				appInfo.downloadState = -1;
				UnicomApp.getInstance().getItemListeners().removeListener(this);
				detailFragment.updateDownloadState(appInfo.downloadState);
			}
		}
	}
}
