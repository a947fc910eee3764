/*
 * Maps download events for one app onto its detail page. Most events set the owner's
 * appInfo.downloadState and refresh the button through updateDownloadState, while progress,
 * waiting and resume go straight to the button. A finished download records the apk path and
 * starts watching for the install.
 */
package unnamed;

import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.download.Download;

final class DownloadStateCallback implements DownloadListener {
	final InfoDetailFragment owner;
	Download.DownloadType downloadType;

	/**
	 * Also replaces the fragment's appInfo with the given record, which every callback then
	 * updates.
	 */
	DownloadStateCallback(InfoDetailFragment fragment,
			Download.DownloadType downloadType, AppInfo appInfo) {
		this.owner = fragment;
		this.downloadType = downloadType;
		fragment.appInfo = appInfo;
	}

	@Override
	public final void onFailed(int errorCode) {
		// A failed update goes back to the UPDATE state so the update can be offered again, while
		// any other type goes back to -1.
		if (this.downloadType.equals(Download.DownloadType.UPDATE))
			this.owner.appInfo.downloadState = Download.DownloadState.UPDATE.ordinal();
		else
			this.owner.appInfo.downloadState = -1;
		this.owner.updateDownloadState(this.owner.appInfo.downloadState);
	}

	@Override
	public final void onProgress(DownloadProgress progress) {
		// The cast to int drops the fraction, so 42.9 percent shows as 42.
		this.owner.downloadButton.setProgress((int) progress.percent, true);
	}

	@Override
	public final void onStart() {
		this.owner.appInfo.downloadState = Download.DownloadState.DOWNLOADING
				.ordinal();
		this.owner.updateDownloadState(this.owner.appInfo.downloadState);
	}

	@Override
	public final void onIdle() {
		if (this.downloadType.equals(Download.DownloadType.UPDATE))
			this.owner.appInfo.downloadState = Download.DownloadState.UPDATE.ordinal();
		else
			this.owner.appInfo.downloadState = -1;
		this.owner.updateDownloadState(this.owner.appInfo.downloadState);
	}

	@Override
	public final void onFinished() {
		this.owner.appInfo.downloadState = Download.DownloadState.SUCCESS.ordinal();
		DownloadQueue downloadQueue = UnicomApp.getInstance()
				.getDownloadQueue().getNotifier();
		// The apk path is read from the download records before the button refresh, so the
		// install action sees the finished file.
		this.owner.appInfo.archivePath = downloadQueue
				.getDestinationPath(this.owner.appInfo.productId);
		this.owner.updateDownloadState(this.owner.appInfo.downloadState);
		// Watching the package lets the button switch state when the system reports the install or
		// removal.
		UnicomApp
				.getInstance()
				.getItemListeners()
				.addListener(new PackageInstallListener2(this.owner,
						this.owner.appInfo));
	}

	@Override
	public final void onPaused() {
		this.owner.appInfo.downloadState = Download.DownloadState.PAUSED.ordinal();
		this.owner.updateDownloadState(this.owner.appInfo.downloadState);
	}

	public final void onWaiting() {
		this.owner.downloadButton.showWaiting();
	}

	public final void onResumed() {
		this.owner.downloadButton.showDownloading();
	}
}
