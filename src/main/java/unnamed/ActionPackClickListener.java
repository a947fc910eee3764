package unnamed;

import android.view.View;
import android.widget.BaseAdapter;

import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.download.Download;
import com.unicom.android.game.download.DownloadImpl;
import com.unicom.android.game.layout.OverviewDownloadEntry;

/**
 * The download row's action: tag 0 pauses the running download, tag 1 queues a CONTINUE download
 * built from the stored entry and its known total size; then the list is redrawn.
 */
public final class ActionPackClickListener implements View.OnClickListener {
    private final DownloadInfo item;
    private final BaseAdapter adapter;

    public ActionPackClickListener(OverviewDownloadEntry entry, DownloadInfo item, BaseAdapter adapter) {
        this.item = item;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        DownloadQueue2 queue = UnicomApp.getInstance().getDownloadQueue();
        Object tag = v.getTag();
        if (Integer.valueOf(0).equals(tag)) {
            queue.pauseDownload(queue.findDownloadById(item.productId));
        } else if (Integer.valueOf(1).equals(tag)) {
            queue.addDownload(new DownloadImpl(Download.DownloadType.CONTINUE, DownloadPaths.createSpec(item.productId,
                    item.appName, item.packageName, item.versionCode, item.newVersionName, item.versionName,
                    item.downloadUrl, item.iconUrl, item.progress.total)));
        }
        adapter.notifyDataSetChanged();
    }
}
