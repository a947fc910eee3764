package unnamed;

import android.widget.Toast;

import com.android.support.dispatch.EnergyError;
import com.unicom.android.game.R;
import com.unicom.android.game.download.Download.DownloadState;
import com.unicom.android.game.download.Download.DownloadType;

/**
 * Undoes startDownload when the URL request fails: the settings entry is removed and the button
 * returns to update for an update, otherwise to download (-1).
 */
final class DownloadUrlErrorCallback implements ErrorListener {
    final CouponDetailFragment detailFragment;
    private final DownloadType type;

    DownloadUrlErrorCallback(CouponDetailFragment detailFragment, DownloadType type) {
        this.detailFragment = detailFragment;
        this.type = type;
    }

    @Override
    public void onError(EnergyError err) {
        Toast.makeText(detailFragment.activity, R.string.error_while_fetching_download_url, Toast.LENGTH_SHORT).show();
        detailFragment.settings.remove(detailFragment.app.appId);

        if (type.equals(DownloadType.UPDATE))
        	detailFragment.app.state = DownloadState.UPDATE.ordinal();
        else
        	detailFragment.app.state = -1;

        detailFragment.updateDownloadButton(detailFragment.app.state);
    }
}
