/*
 * Acts on taps on the coupon screen's download button by switching on the tag that
 * CouponDetailFragment.updateDownloadButton last set. It installs a finished APK, starts a
 * download, update or continue through startDownload, cancels a running download, or launches the
 * installed app. Tag 4 (waiting) falls to the default branch and does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.unicom.android.game.R;
import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.download.Download.DownloadType;

final class DownloadButtonClickListener implements View.OnClickListener {
    final CouponDetailFragment detailFragment;

    DownloadButtonClickListener(CouponDetailFragment detailFragment, AppInfo app) {
        this.detailFragment = detailFragment;
        this.detailFragment.app = app;
    }

    @Override
    public void onClick(View view) {
        // The tag must be an Integer, as updateDownloadButton sets it; an untagged button would
        // fail on this unboxing.
        switch ((Integer) view.getTag()) {
            case 0: // install
                // A readable archive opens the installer, and an InstallWatcher switches the
                // button to open once the package appears. A missing archive resets the button to
                // download, shows a toast and deletes the download record.
                if (PackageUtils.isApkReadable(detailFragment.app.archivePath)) {
                	PackageUtils.openApkFile(UnicomApp.getInstance(), detailFragment.app.archivePath);
                    UnicomApp.getInstance().getItemListeners().addListener(new InstallWatcher(detailFragment, detailFragment.app));
                } else {
                	detailFragment.app.downloadState = -1;
                    detailFragment.updateDownloadButton(detailFragment.app.downloadState);
                    Toast.makeText(UnicomApp.getInstance(), R.string.package_not_found_hint, Toast.LENGTH_SHORT).show();
                    detailFragment.downloadManager.deleteDownload(detailFragment.app.productId, detailFragment.app.archivePath);
                }

                break;
            case 3: // update
                detailFragment.startDownload(DownloadType.UPDATE);
                break;
            case 2: // download
            	detailFragment.startDownload(DownloadType.DOWNLOAD);
                break;
            case 5: // downloading
                // The running download is found by the fragment's productId, which is parsed from
                // the prize, not by app.productId.
                detailFragment.downloadQueue.removeDownload(detailFragment.downloadQueue.findDownloadById(detailFragment.productId));
                break;
            case 1: // open
            	PackageUtils.launchApp(UnicomApp.getInstance(), detailFragment.app.packageName);
                break;
            case 6: // paused
            	detailFragment.startDownload(DownloadType.CONTINUE);
                break;
            default:
                break;
        }
    }
}
