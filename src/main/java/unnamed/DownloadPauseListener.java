/*
 * Pauses the queued download that matches an entry's product id and refreshes the list if the
 * entry already reads as paused.
 */
package unnamed;

import com.unicom.android.game.UnicomApp;
import android.view.View;
import android.widget.BaseAdapter;

import com.unicom.android.game.download.Download;
import com.unicom.android.game.layout.OverviewDownloadEntry;

public final class DownloadPauseListener implements View.OnClickListener {
    final OverviewDownloadEntry entry;
    private final DownloadInfo item;
    private final BaseAdapter adapter;

    public DownloadPauseListener(OverviewDownloadEntry entry, DownloadInfo downloadInfo, BaseAdapter adapter) {
        this.entry = entry;
        this.item = downloadInfo;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        UnicomApp.getInstance().getDownloadQueue().pauseDownload(UnicomApp.getInstance().getDownloadQueue().findDownloadById(item.productId));
        // The adapter is notified only if item.state equals the PAUSED ordinal right after the
        // pause call. Otherwise the list is not refreshed here.
        if (item.state == Download.DownloadState.PAUSED.ordinal()) {
            adapter.notifyDataSetChanged();
        }
    }
}
