/*
 * Row cache stored in a view's tag so GameEntryAdapter2 can reach the entry view without searching
 * again.
 */
package unnamed;

import com.unicom.android.game.layout.OverviewGameEntry;

final class GameEntryHolder2 {
	final GameEntryAdapter2 adapter;
	public OverviewGameEntry entryView;

	GameEntryHolder2(final GameEntryAdapter2 gameEntryAdapter) {
		this.adapter = gameEntryAdapter;
	}
}
