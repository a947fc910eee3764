/*
 * Presents the entries of a CategoryLoader as a paginated list. Row count and items come straight
 * from the loader, and the last row may be replaced by a loading or error footer according to the
 * inherited footerMode. Item rows are bound into an OverviewGameEntry cached in a
 * GameEntryHolder2. The adapter registers itself with the loader as a cancellable when it is built
 * and unregisters in onPause and onDestroy. Load-more requests go to the loader's retry.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.unicom.android.game.R;
import com.unicom.android.game.adapters.PaginatedListAdapter;
import com.unicom.android.game.layout.OverviewGameEntry;

public final class GameEntryAdapter2 extends PaginatedListAdapter {
	protected final ImageLoader imageLoader;
	protected CategoryLoader dataSource;

	public GameEntryAdapter2(final Context context,
			final NavigationManager navigationManager,
			final ImageLoader imageLoader, final CategoryLoader data) {
		// The footer's starting error and has-more state is read from the loader once, at
		// construction time.
		super(context, navigationManager, data.hasError(), data.hasMore);
		this.imageLoader = imageLoader;
		this.dataSource = data;
		dataSource.addCancellable(this);
	}

	// only the last row can be a footer; its kind follows the footer mode
	private int rowType(final int position) {
		// Ordinal 0 maps to the error footer (2), 1 to the loading footer (1) and 2 to an ordinary
		// item (0); with 10 rows and ordinal 1, row 9 becomes type 1 while rows 0 to 8 stay type
		// 0.
		if (position == getCount() - 1) {
			switch (footerMode.ordinal()) {
			case 0:
				return 2;
			case 1:
				return 1;
			case 2:
				return 0;
			}
			// Reached for any footerMode ordinal other than 0, 1 or 2, and only when asking about
			// the last row.
			throw new IllegalStateException("No footer or item at row " + position);
		}
		return 0;
	}

	@Override
	protected final String getErrorMessage() {
		final String errorMessage = ErrorMessageResolver.getErrorMessage(context, dataSource.error);
		return errorMessage;
	}

	@Override
	public final void onLoadMore() {
		dataSource.retry();
	}

	@Override
	protected final boolean hasMore() {
		return dataSource.hasMore;
	}

	public final void onPause() {
		dataSource.removeCancellable(this);
	}

	public final void onDestroy() {
		dataSource.removeCancellable(this);
	}

	@Override
	public final int getCount() {
		return dataSource.itemCount();
	}

	@Override
	public final Object getItem(final int position) {
		return dataSource.getItem(position);
	}

	@Override
	public final int getItemViewType(final int position) {
		return rowType(position);
	}

	@Override
	public final int getViewTypeCount() {
		// Must cover every value rowType returns (0, 1 and 2) so the list recycles each kind of
		// row only into rows of the same kind.
		return 3;
	}

	@Override
	public final View getView(final int position, View convertView, final ViewGroup parent) {
		final int type = rowType(position);
		switch (type) {
		case 0:
			final AppInfo entry = (AppInfo) getItem(position);

			if (convertView == null) {
				convertView = inflate(R.layout.common_game_entry, parent);
			}
			final ViewGroup view = (ViewGroup) convertView;
			if (entry != null) {
				// A holder is created once per inflated row and kept in its tag; recycled rows
				// skip the findViewById lookup.
				if (view.getTag() == null) {
					final GameEntryHolder2 gameEntryHolder = new GameEntryHolder2(this);
					gameEntryHolder.entryView = (OverviewGameEntry) view
							.findViewById(R.id.generic_layer);
					view.setTag(gameEntryHolder);
				}

				// If the entry is null this block is skipped, and a recycled row is returned still
				// showing whatever it was last bound to.
				final GameEntryHolder2 holder = (GameEntryHolder2) view.getTag();
				holder.entryView.setVisibility(View.VISIBLE);
				// A fresh listener is built on every bind so a recycled row's click refers to the
				// entry it currently shows.
				holder.entryView.bind(entry, imageLoader, new GameEntryClickListener3(this, entry),
						this);
			}
			return view;
		case 1:
			return loadingFooterView(convertView, parent);
		case 2:
			return errorFooterView(convertView, parent);
		default:
			throw new IllegalStateException("Unknown type for getView " + type);
		}
	}
}
