/*
 * Handles the server's answer to the download-URL request made by
 * CouponDetailFragment.startDownload. A valid URL becomes a download spec, and the resulting
 * download gets a DownloadStateListener and joins the application download queue. Any other answer
 * rolls the button back.
 */
package unnamed;

import com.android.volley.Response.Listener;
import android.text.TextUtils;
import android.widget.Toast;

import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.download.Download.DownloadState;
import com.unicom.android.game.download.DownloadImpl;
import com.unicom.android.game.download.Download.DownloadType;
import com.unicom.android.game.download.Download;

final class DownloadUrlCallback implements Listener {
    final CouponDetailFragment detailFragment;
    private final DownloadType type;

    DownloadUrlCallback(CouponDetailFragment detailFragment, DownloadType type) {
        this.detailFragment = detailFragment;
        this.type = type;
    }

    @Override
    public void onResponse(Object data) {
        final OrderInfo orderInfo = (OrderInfo) data;

        // A nonzero code or an empty payload counts as failure. The server message is shown, the
        // download queue entry is dropped, and the button returns to update or download.
        if (orderInfo.result != 0 || TextUtils.isEmpty(orderInfo.downloadUrl)) {
            Toast.makeText(detailFragment.activity, orderInfo.desc, Toast.LENGTH_SHORT).show();
            detailFragment.downloadQueue.removePendingId(detailFragment.app.productId);

            if (type.equals(DownloadType.UPDATE))
            	detailFragment.app.downloadState = DownloadState.UPDATE.ordinal();
            else
            	detailFragment.app.downloadState = -1;

            detailFragment.updateDownloadButton(detailFragment.app.downloadState);
        } else {
            // The spec comes from the loaded AppInfo plus the returned URL, and the fragment's
            // referrer is passed with the download.
            final DownloadSpec spec = detailFragment.app.toResultModel(orderInfo.downloadUrl);
            final Download download = new DownloadImpl(type, spec, detailFragment.referrer);

            // The listener is attached before the download joins the queue, so it is in place
            // before the queue can start it.
            download.addListener(new DownloadStateListener(detailFragment, type, detailFragment.app));
            UnicomApp.getInstance().getDownloadQueue().addDownload(download);
            // The state is still CONNECTING from startDownload, so the button stays on waiting
            // until the listener's onStart switches it.
            detailFragment.updateDownloadButton(detailFragment.app.downloadState);
        }
    }
}
