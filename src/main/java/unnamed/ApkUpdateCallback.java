/*
 * Success listener for the request sent by startDownload. It casts the response to OrderInfo. A
 * result of 0 with a non-empty download URL queues an UPDATE-type download built from the item's
 * fields and that URL. Anything else shows the response's desc as a toast, clears the item's
 * pending id and restores its UPDATE state. Both paths notify the adapter so the groups are split
 * again.
 */
package unnamed;

import com.android.volley.Response.Listener;
import android.text.TextUtils;
import android.widget.Toast;

import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.download.Download;
import com.unicom.android.game.download.DownloadImpl;

final class ApkUpdateCallback implements Listener {
    final ApkManagerAdapter2 adapter;
    private final DownloadInfo item;

    ApkUpdateCallback(final ApkManagerAdapter2 adapter, final DownloadInfo item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onResponse(Object result) {
        // The cast throws ClassCastException if the request delivers any other response type.
        final OrderInfo orderInfo = (OrderInfo) result;

        // TextUtils.isEmpty treats null and "" alike, so a zero result without a URL takes the
        // failure path.
        if (orderInfo.result == 0
                && !TextUtils.isEmpty(orderInfo.downloadUrl)) {
            // The spec receives newVersionName before versionName, together with the returned URL
            // and the item's progress.total as size.
            this.adapter.downloadManager.addDownload(new DownloadImpl(
                    Download.DownloadType.UPDATE,
                    DownloadPaths.createSpec(this.item.productId,
                            this.item.appName,
                            this.item.packageName,
                            this.item.versionCode,
                            this.item.newVersionName
                            , this.item.versionName, orderInfo.downloadUrl,
                            this.item.iconUrl,
                            this.item.progress.total)));

            // This path leaves the item in CONNECTING and its pending id registered, so the
            // rebuild keeps it out of both groups.
            this.adapter.notifyDataSetChanged();
        } else {
            Toast.makeText(this.adapter.context, orderInfo.desc,
                    Toast.LENGTH_SHORT).show();

            UnicomApp.getInstance().getDownloadQueue().removePendingId(this.item.productId);

            // Restoring UPDATE after clearing the pending id puts the item back into group 0 on
            // the rebuild below.
            this.item.state = Download.DownloadState.UPDATE.ordinal();
            this.adapter.notifyDataSetChanged();
        }
    }
}
