package unnamed;

import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.download.Download.DownloadState;
import com.unicom.android.game.download.Download.DownloadType;

/**
 * Per-download callbacks that drive the detail button. The constructor also makes the given
 * appInfo the fragment's current one.
 */
final class DetailDownloadListener implements DownloadListener {

	final AppDetailFragment f;
	DownloadType type;

	DetailDownloadListener(AppDetailFragment fragment,
			DownloadType downloadType, AppInfo appInfo) {
		f = fragment;
		type = downloadType;
		f.appInfo = appInfo;
	}

	/**
	 * Failure, like cancel, restores update for update downloads, else -1.
	 */
	public final void onFailed(int error) {
		if (type.equals(DownloadType.UPDATE)) {
			f.appInfo.downloadState = DownloadState.UPDATE.ordinal();
		} else {
			f.appInfo.downloadState = -1;
		}
		f.updateDownloadState(f.appInfo.downloadState);
	}

	public final void onProgress(DownloadProgress progress) {
		// The percent is truncated to int and drawn animated.
		f.downloadButton.setProgress((int) progress.percent, true);
	}

	public final void onIdle() {
		if (type.equals(DownloadType.UPDATE)) {
			f.appInfo.downloadState = DownloadState.UPDATE.ordinal();
		} else {
			f.appInfo.downloadState = -1;
		}
		f.updateDownloadState(f.appInfo.downloadState);
	}

	/**
	 * After success, the file path comes from the queue's file tracker, and an install listener
	 * starts watching the package.
	 */
	public final void onFinished() {
		f.appInfo.downloadState = DownloadState.SUCCESS.ordinal();
		f.updateDownloadState(f.appInfo.downloadState);
		f.appInfo.archivePath = UnicomApp.getInstance().getDownloadQueue()
				.getNotifier().getDestinationPath(f.appInfo.productId);
		UnicomApp.getInstance().getSettings()
				.addListener(new PackageInstallListener(f, f.appInfo));
	}

	public final void onStart() {
		f.appInfo.downloadState = DownloadState.DOWNLOADING.ordinal();
		f.updateDownloadState(f.appInfo.downloadState);
	}

	/**
	 * Reset and complete change only the face; neither the state nor the tag is touched, so a
	 * click still acts on the previous tag.
	 */
	public final void onReset() {
		f.downloadButton.showInstalling();
	}

	public final void onPaused() {
		f.appInfo.downloadState = DownloadState.PAUSED.ordinal();
		f.updateDownloadState(f.appInfo.downloadState);
	}

	public final void onComplete() {
		f.downloadButton.showInstall();
	}
}
