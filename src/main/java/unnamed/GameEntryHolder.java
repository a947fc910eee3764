/*
 * Row tag that keeps a game row's OverviewGameEntry, found once per view.
 */
package unnamed;

import com.unicom.android.game.layout.OverviewGameEntry;

final class GameEntryHolder {
   public OverviewGameEntry entryView;
   final GameListAdapter owner;

   GameEntryHolder(GameListAdapter owner) {
      this.owner = owner;
   }
}
