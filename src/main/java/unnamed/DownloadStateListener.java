/*
 * Follows one download for CouponDetailFragment and mirrors each event into app.downloadState and
 * the download button. A failure or idle event returns the button to update for an update download
 * and to download (-1) otherwise. Finishing records the archive path and registers an
 * InstallWatcher. onInstalling and onInstallable change only the button's look, leaving
 * downloadState and the tag as they were.
 */
package unnamed;

import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.download.Download.DownloadState;
import com.unicom.android.game.download.Download.DownloadType;

final class DownloadStateListener implements DownloadListener {
    final CouponDetailFragment detailFragment;
    DownloadType type;

    DownloadStateListener(CouponDetailFragment detailFragment, DownloadType type, AppInfo app) {
        this.detailFragment = detailFragment;
        this.type = type;
        // The constructor also writes the given app into the fragment, so later events act on that
        // AppInfo.
        this.detailFragment.app = app;
    }

    @Override
    public void onFailed(int error) {
        // An update keeps the update button (tag 3), so the user can retry it. Other types reset
        // to -1, which shows download (tag 2).
        if (type.equals(DownloadType.UPDATE))
        	detailFragment.app.downloadState = DownloadState.UPDATE.ordinal();
        else
        	detailFragment.app.downloadState = -1;

		detailFragment.updateDownloadButton(detailFragment.app.downloadState);
    }

    @Override
    public void onProgress(DownloadProgress progress) {
        // Only the progress bar moves; neither the state nor the tag changes.
        detailFragment.downloadButton.setProgress((int) progress.percent, true);
    }

    @Override
    public void onIdle() {
        if (type.equals(DownloadType.UPDATE))
        	detailFragment.app.downloadState = DownloadState.UPDATE.ordinal();
        else
        	detailFragment.app.downloadState = -1;

        detailFragment.updateDownloadButton(detailFragment.app.downloadState);
    }

    @Override
    public void onFinished() {
        detailFragment.app.downloadState = DownloadState.SUCCESS.ordinal();
        // The destination path is stored so that the install branch of DownloadButtonClickListener
        // can open the archive.
        detailFragment.app.archivePath = UnicomApp.getInstance().getDownloadQueue().getNotifier().getDestinationPath(detailFragment.app.productId);
        detailFragment.updateDownloadButton(detailFragment.app.downloadState);
        // The watcher switches the button to open once the package is installed, or back to
        // download if it is removed.
        UnicomApp.getInstance().getItemListeners().addListener(new InstallWatcher(detailFragment, detailFragment.app));
    }

    @Override
    public void onStart() {
    	detailFragment.app.downloadState = DownloadState.DOWNLOADING.ordinal();
    	detailFragment.updateDownloadButton(detailFragment.app.downloadState);
    }

    public void onInstalling() {
        detailFragment.downloadButton.showInstalling();
    }

    @Override
    public void onPaused() {
    	detailFragment.app.downloadState = DownloadState.PAUSED.ordinal();
    	detailFragment.updateDownloadButton(detailFragment.app.downloadState);
    }

    public void onInstallable() {
        detailFragment.downloadButton.showInstall();
    }
}
