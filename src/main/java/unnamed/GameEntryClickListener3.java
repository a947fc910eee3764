/*
 * Click handler tied to one AppInfo; a click passes that entry's appName and productId to the
 * adapter's pageSource.openNotice.
 */
package unnamed;

import android.view.View;

final class GameEntryClickListener3 implements View.OnClickListener {
	final GameEntryAdapter2 adapter;
	private final AppInfo entry;

	GameEntryClickListener3(final GameEntryAdapter2 gameEntryAdapter,
			final AppInfo entry) {
		this.adapter = gameEntryAdapter;
		this.entry = entry;
	}

	@Override
	public final void onClick(final View v) {
		adapter.pageSource.openNotice(entry.appName, entry.productId);
	}
}
