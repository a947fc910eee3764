/*
 * Reacts to one download's life-cycle events by writing appInfo.downloadState and redrawing the
 * detail page's button through updateDownloadState. A finished download records its archive path
 * and registers a PackageInstallListener. That listener later moves the button to "open" or back
 * to "download".
 */
package unnamed;

import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.download.Download.DownloadState;
import com.unicom.android.game.download.Download.DownloadType;

final class DetailDownloadListener implements DownloadListener {

	final AppDetailFragment detailFragment;
	DownloadType type;

	/**
	 * Also writes the given AppInfo into the fragment's appInfo field, so the fragment and
	 * listener share that object.
	 */
	DetailDownloadListener(AppDetailFragment fragment,
			DownloadType downloadType, AppInfo appInfo) {
		detailFragment = fragment;
		type = downloadType;
		detailFragment.appInfo = appInfo;
	}

	public final void onFailed(int error) {
		// A failed update returns to the update button so it can be retried; any other type
		// returns to the plain download button.
		if (type.equals(DownloadType.UPDATE)) {
			detailFragment.appInfo.downloadState = DownloadState.UPDATE.ordinal();
		} else {
			detailFragment.appInfo.downloadState = -1;
		}
		detailFragment.updateDownloadState(detailFragment.appInfo.downloadState);
	}

	public final void onProgress(DownloadProgress progress) {
		// The percentage is truncated to an int, and true asks the button to animate the change.
		detailFragment.downloadButton.setProgress((int) progress.percent, true);
	}

	public final void onIdle() {
		// Same fallback as onFailed: update downloads go back to "update", all others to
		// "download".
		if (type.equals(DownloadType.UPDATE)) {
			detailFragment.appInfo.downloadState = DownloadState.UPDATE.ordinal();
		} else {
			detailFragment.appInfo.downloadState = -1;
		}
		detailFragment.updateDownloadState(detailFragment.appInfo.downloadState);
	}

	public final void onFinished() {
		detailFragment.appInfo.downloadState = DownloadState.SUCCESS.ordinal();
		detailFragment.updateDownloadState(detailFragment.appInfo.downloadState);
		// The archive path is read from the queue's notifier so the install action can open the
		// file later.
		detailFragment.appInfo.archivePath = UnicomApp.getInstance().getDownloadQueue()
				.getNotifier().getDestinationPath(detailFragment.appInfo.productId);
		UnicomApp.getInstance().getItemListeners()
				.addListener(new PackageInstallListener(detailFragment, detailFragment.appInfo));
	}

	public final void onStart() {
		detailFragment.appInfo.downloadState = DownloadState.DOWNLOADING.ordinal();
		detailFragment.updateDownloadState(detailFragment.appInfo.downloadState);
	}

	public final void onReset() {
		// Changes only the button's look; the tag and downloadState stay as they were.
		detailFragment.downloadButton.showInstalling();
	}

	public final void onPaused() {
		detailFragment.appInfo.downloadState = DownloadState.PAUSED.ordinal();
		detailFragment.updateDownloadState(detailFragment.appInfo.downloadState);
	}

	public final void onComplete() {
		// Changes only the look; the tag is set to the install code in onFinished.
		detailFragment.downloadButton.showInstall();
	}
}
