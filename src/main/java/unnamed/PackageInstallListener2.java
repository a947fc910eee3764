/*
 * Watches package events for one app after its apk is handed to the installer. A matching selected
 * event moves the detail button to installed, and a matching state change that isn't a replacement
 * sets it to -1. The listener removes itself after the first matching event.
 */
package unnamed;

import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.download.Download;

final class PackageInstallListener2 implements ItemListener {
	final InfoDetailFragment owner;
	AppInfo downloadInfo;

	PackageInstallListener2(InfoDetailFragment fragment,
			AppInfo appInfo) {
		this.owner = fragment;
		this.downloadInfo = appInfo;
	}

	@Override
	public final void onItemSelected(String packageName) {
		if (packageName.equals(this.downloadInfo.packageName)) {
			this.downloadInfo.downloadState = Download.DownloadState.INSTALLED
					.ordinal();
			UnicomApp.getInstance().getItemListeners().removeListener(this);
			this.owner.updateDownloadState(this.downloadInfo.downloadState);
		}
	}

	@Override
	public final void onItemStateChanged(String packageName, boolean isReplaced) {
		// Events with isReplaced true are ignored, so a replaced package keeps the button as it
		// is.
		if ((!isReplaced) && (packageName.equals(this.downloadInfo.packageName))) {
			this.downloadInfo.downloadState = -1;
			UnicomApp.getInstance().getItemListeners().removeListener(this);
			this.owner.updateDownloadState(this.downloadInfo.downloadState);
		}
	}
}
