/*
 * Error listener for the request sent by startDownload. It shows a fetch-failed toast, removes the
 * item's product id from the download queue's pending ids and restores its UPDATE state. It then
 * notifies the adapter so the item returns to the update group.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import android.widget.Toast;

import com.unicom.android.game.R;
import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.download.Download;

final class ApkUpdateErrorCallback implements ErrorListener {
    final ApkManagerAdapter2 adapter;
    private final DownloadInfo item;

    ApkUpdateErrorCallback(final ApkManagerAdapter2 adapter, final DownloadInfo item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(this.adapter.context, R.string.error_while_fetching_download_url,
                Toast.LENGTH_SHORT).show();

        UnicomApp.getInstance().getDownloadQueue().removePendingId(this.item.productId);

        // The state must be set before notifyDataSetChanged, because the rebuild sorts items by
        // state.
        this.item.state = Download.DownloadState.UPDATE.ordinal();
        this.adapter.notifyDataSetChanged();
    }
}
