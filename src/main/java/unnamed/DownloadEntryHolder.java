/*
 * Row tag that keeps a download row's OverviewDownloadEntry, so the lookup runs once per view.
 */
package unnamed;

import com.unicom.android.game.layout.OverviewDownloadEntry;

final class DownloadEntryHolder {
   public OverviewDownloadEntry entryView;
   final DownloadListAdapter owner;

   DownloadEntryHolder(DownloadListAdapter owner) {
      this.owner = owner;
   }
}
