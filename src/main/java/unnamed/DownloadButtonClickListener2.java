package unnamed;

import android.view.View;
import android.widget.BaseAdapter;

import com.unicom.android.game.download.Download;
import com.unicom.android.game.download.DownloadImpl;
import com.unicom.android.game.layout.OverviewDownloadEntry;

/**
 * Handles the download button in the overview list, with the action chosen by the button's Integer
 * tag.
 */
public final class DownloadButtonClickListener2 implements View.OnClickListener {
    final OverviewDownloadEntry entry;
    BaseAdapter adapter;
    DownloadInfo item;

    public DownloadButtonClickListener2(OverviewDownloadEntry entry, DownloadInfo downloadInfo, BaseAdapter adapter) {
        this.entry = entry;
        this.adapter = adapter;
        this.item = downloadInfo;
    }

    @Override
    public final void onClick(View v) {
        switch ((Integer) v.getTag()) {
            case 0:
                // Tag 0 removes the download found by product id.
                OverviewDownloadEntry.getManager(entry).removeDownload(OverviewDownloadEntry.getManager(entry).findDownload(item.productId));
                break;
            case 1:
                 // Tag 1 re-queues the item as a CONTINUE download, passing the recorded total
                 // size along.
                 OverviewDownloadEntry.getManager(entry).addDownload(
                        new DownloadImpl(Download.DownloadType.CONTINUE, DownloadPaths.createSpec(item.productId, item.appName, item.packageName, item.versionCode, item.newVersionName, item.versionName, item.downloadUrl, item.iconUrl, item.progress.total)));
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
