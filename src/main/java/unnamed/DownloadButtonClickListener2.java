/*
 * Acts on a download list entry according to the button's integer tag. Tag 0 removes the download
 * from the app's queue. Tag 1 requeues it to continue.
 */
package unnamed;

import com.unicom.android.game.UnicomApp;
import android.view.View;
import android.widget.BaseAdapter;

import com.unicom.android.game.download.Download;
import com.unicom.android.game.download.DownloadImpl;
import com.unicom.android.game.layout.OverviewDownloadEntry;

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
                // The download is found in the queue by product id and then removed.
                UnicomApp.getInstance().getDownloadQueue().removeDownload(UnicomApp.getInstance().getDownloadQueue().findDownloadById(item.productId));
                break;
            case 1:
                 // A new CONTINUE download is built from the stored fields, with progress.total as
                 // the size, and added to the queue.
                 UnicomApp.getInstance().getDownloadQueue().addDownload(
                        new DownloadImpl(Download.DownloadType.CONTINUE, DownloadPaths.createSpec(item.productId, item.appName, item.packageName, item.versionCode, item.newVersionName, item.versionName, item.downloadUrl, item.iconUrl, item.progress.total)));
                // Only the continue branch refreshes the list adapter directly.
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
