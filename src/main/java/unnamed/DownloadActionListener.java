/*
 * Opens the notice screen for one download entry when clicked. It passes the entry's app name and
 * product id to the navigation manager.
 */
package unnamed;

import android.view.View;

import com.unicom.android.game.layout.OverviewDownloadEntry;

public final class DownloadActionListener implements View.OnClickListener {
    final OverviewDownloadEntry entry;
    private final NavigationManager manager;
    private final DownloadInfo item;

    public DownloadActionListener(OverviewDownloadEntry entry, NavigationManager manager,
                                  DownloadInfo downloadInfo) {
        this.entry = entry;
        this.manager = manager;
        this.item = downloadInfo;
    }

    @Override
    public final void onClick(View v) {
        manager.openNotice(item.appName, item.productId);
    }
}
