/*
 * Row tag that keeps an info row's OverviewInfoEntry, found once per view.
 */
package unnamed;

import com.unicom.android.game.layout.OverviewInfoEntry;

final class InfoEntryHolder {
   public OverviewInfoEntry entryView;
   final InfoListAdapter owner;

   InfoEntryHolder(InfoListAdapter owner) {
      this.owner = owner;
   }
}
