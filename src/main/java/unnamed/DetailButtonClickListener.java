/*
 * Runs the download button's action by switching on the action code that updateDownloadState
 * stores in the button's tag. The codes lead to installing the archive, launching the app,
 * starting a download or update, cancelling, or continuing. Code 4 and unknown codes do nothing.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.unicom.android.game.R;
import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.download.Download.DownloadType;

final class DetailButtonClickListener implements View.OnClickListener {

	final AppDetailFragment detailFragment;

	/**
	 * Also writes the given AppInfo into the fragment's appInfo field, so the fragment and
	 * listener share that object.
	 */
	DetailButtonClickListener(AppDetailFragment fragment, AppInfo appInfo) {
		detailFragment = fragment;
		detailFragment.appInfo = appInfo;

	}

	public final void onClick(View v) {
		switch ((Integer) v.getTag()) {
		case 0:
			// Install code: if the archive can be read it is opened and a PackageInstallListener
			// waits for the install. Otherwise the page falls back to the download state, shows a
			// hint and deletes the download record for that path.
			if (PackageUtils.isApkReadable(detailFragment.appInfo.archivePath)) {
				PackageUtils.openApkFile(UnicomApp.getInstance(),
						detailFragment.appInfo.archivePath);
				UnicomApp
						.getInstance()
						.getItemListeners()
						.addListener(
								new PackageInstallListener(detailFragment, detailFragment.appInfo));
			} else {
				detailFragment.appInfo.downloadState = -1;
				detailFragment.updateDownloadState(detailFragment.appInfo.downloadState);
				Toast.makeText(UnicomApp.getInstance(),
						R.string.package_not_found_hint, Toast.LENGTH_SHORT)
						.show();
				detailFragment.downloadManager.deleteDownload(detailFragment.appInfo.productId,
						detailFragment.appInfo.archivePath);
			}
			break;
		case 1:
			PackageUtils.launchApp(UnicomApp.getInstance(),
					detailFragment.appInfo.packageName);
			break;
		case 2:
			if (detailFragment.pushType == 1) {
				detailFragment.startDownload(DownloadType.UNIPUSH);
			} else {
				detailFragment.startDownload(DownloadType.DOWNLOAD);
			}
			break;
		case 3:
			detailFragment.startDownload(DownloadType.UPDATE);
			break;
		case 5:
			// Downloading code: cancels by the fragment's appId rather than by appInfo.productId.
			detailFragment.downloadQueue.cancelDownload(detailFragment.appId, detailFragment.appInfo.appName);
			break;
		case 6:
			detailFragment.startDownload(DownloadType.CONTINUE);
			break;
		}
	}
}
