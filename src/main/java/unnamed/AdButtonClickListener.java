/*
 * Runs the action shown on a banner ad's button, chosen by the integer stored in the button's tag.
 * The actions are install, launch, download and update. Download and update go through the
 * layout's requestDownload, which also gets the button so it can redraw it.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.unicom.android.game.R;
import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.download.Download;
import com.unicom.android.game.layout.CustomBannerLayout;
import com.unicom.android.game.resource.model.AdResource;

public final class AdButtonClickListener implements View.OnClickListener {
    final CustomBannerLayout layout;
    AdResource adResource;

    public AdButtonClickListener(CustomBannerLayout layout, AdResource adResource) {
        this.layout = layout;
        this.adResource = adResource;
    }

    @Override
    public final void onClick(View v) {
        // The tag is unboxed to an int, so it must be a non-null Integer. Tag values other than 0
        // to 3 do nothing.
        switch ((Integer) v.getTag()) {
            case 0:
                // Tag 0 installs the downloaded archive. If the file can no longer be read, the
                // state is reset to -1, the download record is dropped, and the button is redrawn.
                if (PackageUtils.isApkReadable(adResource.mArchiveFilePath)) {
                    PackageUtils.openApkFile(UnicomApp.getInstance(), adResource.mArchiveFilePath);
                } else {
                    adResource.mDownloadState = -1;
                    Toast.makeText(UnicomApp.getInstance(), R.string.package_not_found_hint, Toast.LENGTH_SHORT).show();
                    UnicomApp.getInstance().getDownloadQueue().getNotifier().deleteDownload(adResource.mProductId, adResource.mArchiveFilePath);
                    CustomBannerLayout.updateButton(adResource.mDownloadState, (Button)v);
                }
                break;
            case 1:
                // Tag 1 means the app is installed, so it is started by its package name.
                PackageUtils.launchApp(UnicomApp.getInstance(), adResource.mPackageName);
                break;
            case 2:
                // Tags 2 and 3 differ only in the download type passed on: DOWNLOAD for a first
                // download, UPDATE for a newer version.
                layout.requestDownload(Download.DownloadType.DOWNLOAD, adResource, (Button) v);
                break;
            case 3:
                layout.requestDownload(Download.DownloadType.UPDATE, adResource, (Button) v);
                break;
        }
    }

}
