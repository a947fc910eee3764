/*
 * Toggles an entry's action pack open or closed on each click. The boolean completed in the shared
 * DownloadInfo serves as the open flag.
 */
package unnamed;

import android.view.View;

import com.unicom.android.game.layout.OverviewDownloadEntry;

public final class ExpandToggleListener implements View.OnClickListener {
    final OverviewDownloadEntry entry;
    private final DownloadInfo info;

    public ExpandToggleListener(OverviewDownloadEntry entry, DownloadInfo downloadInfo) {
        this.entry = entry;
        this.info = downloadInfo;
    }

    @Override
    public final void onClick(View v) {
        // When the flag is false, the stub is shown and the flag set. When it is true, the stub is
        // hidden with GONE and the flag cleared.
        if (!info.completed) {
            info.completed = true;
            entry.actionPackStub.setVisibility(View.VISIBLE);
        } else {
            info.completed = false;
            entry.actionPackStub.setVisibility(View.GONE);
        }
    }
}
