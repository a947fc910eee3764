/*
 * Keeps a banner ad's download state in step with its download's lifecycle. Each callback writes a
 * DownloadState ordinal, or -1, into adResource.mDownloadState and then redraws the ad's button
 * through CustomBannerLayout.updateButton. AdButtonClickListener later reads the same fields when
 * the button is clicked.
 */
package unnamed;

import android.widget.Button;

import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.download.Download;
import com.unicom.android.game.layout.CustomBannerLayout;
import com.unicom.android.game.resource.model.AdResource;

public final class DownloadStateListener3 implements DownloadListener {
    final CustomBannerLayout layout;
    Button button;
    /**
     * The download type decides which state failure and idle fall back to.
     */
    Download.DownloadType downloadType;
    AdResource adResource;

    public DownloadStateListener3(CustomBannerLayout layout, Download.DownloadType downloadType, AdResource adResource, Button button) {
        this.layout = layout;
        this.downloadType = downloadType;
        this.adResource = adResource;
        this.button = button;
    }

    @Override
    public final void onFailed(int percentage) {
        // On failure an update download falls back to the UPDATE state. Any other type shows -1.
        if (downloadType.equals(Download.DownloadType.UPDATE)) {
            adResource.mDownloadState = Download.DownloadState.UPDATE.ordinal();
        } else {
            adResource.mDownloadState = -1;
        }
        CustomBannerLayout.updateButton(adResource.mDownloadState, button);
    }

    /**
     * Progress is ignored, so the button changes only on state transitions.
     */
    @Override
    public final void onProgress(DownloadProgress progress) {

    }

    @Override
    public final void onIdle() {
        // Idle is handled like failure: an update goes back to UPDATE, and anything else goes to
        // -1.
        if (downloadType.equals(Download.DownloadType.UPDATE)) {
            adResource.mDownloadState = Download.DownloadState.UPDATE.ordinal();
        } else {
            adResource.mDownloadState = -1;
        }
        CustomBannerLayout.updateButton(adResource.mDownloadState, button);
    }

    @Override
    public final void onFinished() {
        adResource.mDownloadState = Download.DownloadState.SUCCESS.ordinal();
        // The finished archive's path is looked up by product id, so that the install action (tag
        // 0) can open it later.
        adResource.mArchiveFilePath = UnicomApp.getInstance().getDownloadQueue().getNotifier().getDestinationPath(adResource.mProductId);
        CustomBannerLayout.updateButton(adResource.mDownloadState, button);
    }

    @Override
    public final void onStart() {
        // The button shows DOWNLOADING from the start callback until another callback changes it.
        adResource.mDownloadState = Download.DownloadState.DOWNLOADING.ordinal();
        CustomBannerLayout.updateButton(adResource.mDownloadState, button);
    }

    @Override
    public final void onPaused() {
        adResource.mDownloadState = Download.DownloadState.PAUSED.ordinal();
        CustomBannerLayout.updateButton(adResource.mDownloadState, button);
    }
}
