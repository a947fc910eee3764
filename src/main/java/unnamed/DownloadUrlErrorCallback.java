package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import android.widget.Toast;

import com.unicom.android.game.R;
import com.unicom.android.game.download.Download.DownloadState;
import com.unicom.android.game.download.Download.DownloadType;

/**
 * Undoes startDownload when the URL request fails: the download queue entry is removed and the
 * button returns to update for an update, otherwise to download (-1).
 */
final class DownloadUrlErrorCallback implements ErrorListener {
    final CouponDetailFragment detailFragment;
    private final DownloadType type;

    DownloadUrlErrorCallback(CouponDetailFragment detailFragment, DownloadType type) {
        this.detailFragment = detailFragment;
        this.type = type;
    }

    @Override
    public void onErrorResponse(VolleyError err) {
        Toast.makeText(detailFragment.activity, R.string.error_while_fetching_download_url, Toast.LENGTH_SHORT).show();
        detailFragment.downloadQueue.removePendingId(detailFragment.app.productId);

        if (type.equals(DownloadType.UPDATE))
        	detailFragment.app.downloadState = DownloadState.UPDATE.ordinal();
        else
        	detailFragment.app.downloadState = -1;

        detailFragment.updateDownloadButton(detailFragment.app.downloadState);
    }
}
