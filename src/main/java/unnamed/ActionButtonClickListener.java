/*
 * Turns a click on the detail page's action button into an install, launch, download, update,
 * pause or continue action. The action is chosen by the Integer tag on the clicked view and
 * applied to the owning InfoDetailFragment's appInfo.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.unicom.android.game.R;
import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.download.Download;

final class ActionButtonClickListener implements View.OnClickListener {
	final InfoDetailFragment owner;

	/**
	 * Besides storing the fragment, the constructor replaces the fragment's appInfo with the given
	 * record, so every case below works on it.
	 */
	ActionButtonClickListener(InfoDetailFragment fragment, AppInfo appInfo) {
		this.owner = fragment;
		fragment.appInfo = appInfo;
	}

	@Override
	public final void onClick(View v) {
		// Tag 0 installs, 1 launches, 2 downloads, 3 updates, 5 pauses and 6 continues; 4 or any
		// other value does nothing.
		switch ((Integer) v.getTag()) {
		case 0:
			if (PackageUtils.isApkReadable(this.owner.appInfo.archivePath)) {
				PackageUtils.openApkFile(UnicomApp.getInstance(),
						this.owner.appInfo.archivePath);
				// The listener moves the button to installed once the package shows up.
				UnicomApp
						.getInstance()
						.getItemListeners()
						.addListener(new PackageInstallListener2(this.owner,
								this.owner.appInfo));
				break;
			}
			// When the archive can't be read, the state goes back to -1, a toast is shown and the
			// download entry for this product and path is deleted.
			this.owner.appInfo.downloadState = -1;
			this.owner.updateDownloadState(this.owner.appInfo.downloadState);
			Toast.makeText(UnicomApp.getInstance(),
					R.string.package_not_found_hint, 0).show();
			this.owner.downloadManager.deleteDownload(this.owner.appInfo.productId, this.owner.appInfo.archivePath);
			break;
		case 1:
			PackageUtils.launchApp(UnicomApp.getInstance(),
					this.owner.appInfo.packageName);
			break;
		case 2:
			this.owner.startDownload(Download.DownloadType.DOWNLOAD);
			break;
		case 3:
			this.owner.startDownload(Download.DownloadType.UPDATE);
			break;
		case 5:
			this.owner.downloadQueue.pauseDownload(this.owner.downloadQueue
					.findDownloadById(this.owner.appInfo.productId));
			break;
		case 6:
			this.owner.startDownload(Download.DownloadType.CONTINUE);
			break;
		default:
			break;
		}
	}
}
