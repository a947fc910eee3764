package unnamed;

import android.view.View;
import android.widget.Toast;

import com.unicom.android.game.R;
import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.download.Download.DownloadType;

final class DetailButtonClickListener implements View.OnClickListener {

	final AppDetailFragment f;

	/**
	 * Also replaces the fragment's appInfo with the one passed in.
	 */
	DetailButtonClickListener(AppDetailFragment fragment, AppInfo appInfo) {
		f = fragment;
		f.appInfo = appInfo;

	}

	public final void onClick(View v) {
		// Tags come from updateDownloadState. Tag 4 and unknown values do nothing. The cast needs
		// an Integer tag, so the button must be drawn before a click.
		switch ((Integer) v.getTag()) {
		case 0:
			// If the file cannot be read, the button resets to download and the path is recorded
			// with the download manager.
			if (PackageUtils.isApkReadable(f.appInfo.archivePath)) {
				PackageUtils.openApkFile(UnicomApp.getInstance(),
						f.appInfo.archivePath);
				UnicomApp
						.getInstance()
						.getSettings()
						.addListener(
								new PackageInstallListener(f, f.appInfo));
			} else {
				f.appInfo.downloadState = -1;
				f.updateDownloadState(f.appInfo.downloadState);
				Toast.makeText(UnicomApp.getInstance(),
						R.string.package_not_found_hint, Toast.LENGTH_SHORT)
						.show();
				f.downloadManager.deleteDownload(f.appInfo.productId,
						f.appInfo.archivePath);
			}
			break;
		case 1:
			PackageUtils.launchApp(UnicomApp.getInstance(),
					f.appInfo.packageName);
			break;
		case 2:
			if (f.pushType == 1) {
				f.startDownload(DownloadType.UNIPUSH);
			} else {
				f.startDownload(DownloadType.DOWNLOAD);
			}
			break;
		case 3:
			f.startDownload(DownloadType.UPDATE);
			break;
		case 5:
			// Cancel looks the download up by appId, not appInfo.id.
			f.settings.cancelDownload(f.appId, f.appInfo.appName);
			break;
		case 6:
			f.startDownload(DownloadType.CONTINUE);
			break;
		}
	}
}
