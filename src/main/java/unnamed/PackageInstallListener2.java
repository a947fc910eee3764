package unnamed;

import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.download.Download;

/**
 * Watches for one event about downloadInfo's package, then unregisters itself and pushes the new
 * state to the owner.
 */
final class PackageInstallListener2 implements ItemListener {
	final InfoDetailFragment owner;
	AppInfo downloadInfo;

	PackageInstallListener2(InfoDetailFragment paramInfoDetailFragment,
			AppInfo paramAppInfo) {
		this.owner = paramInfoDetailFragment;
		this.downloadInfo = paramAppInfo;
	}

	@Override
	public final void onItemSelected(String paramString) {
		if (paramString.equals(this.downloadInfo.packageName)) {
			this.downloadInfo.downloadState = Download.DownloadState.INSTALLED
					.ordinal();
			UnicomApp.getInstance().getItemListeners().removeListener(this);
			this.owner.updateDownloadState(this.downloadInfo.downloadState);
		}
	}

	@Override
	public final void onItemStateChanged(String paramString, boolean paramBoolean) {
		// Only a false flag for this package counts, and the state falls back to -1.
		if ((!paramBoolean) && (paramString.equals(this.downloadInfo.packageName))) {
			this.downloadInfo.downloadState = -1;
			UnicomApp.getInstance().getItemListeners().removeListener(this);
			this.owner.updateDownloadState(this.downloadInfo.downloadState);
		}
	}
}
