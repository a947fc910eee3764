/*
 * Presents the RecordListLoader's records as a paginated winner list. The count and items come
 * from the loader, and the last row becomes a loading or error footer, or stays an item, according
 * to footerMode. Item rows bind a RecordItem into an OverviewWinnerEntry cached in a WinnerHolder,
 * with no image loader and no click handling. The adapter registers with the loader as a
 * cancellable on construction and removes itself on pause and destroy, and load-more calls the
 * loader's retry.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.unicom.android.game.R;
import com.unicom.android.game.adapters.PaginatedListAdapter;
import com.unicom.android.game.layout.OverviewWinnerEntry;

public final class WinnerAdapter extends PaginatedListAdapter {
    protected RecordListLoader source;

    public WinnerAdapter(final Context con, final NavigationManager navigationManager, final RecordListLoader source) {
        // The starting error and has-more flags are copied from the loader before the source field
        // is set.
        super(con, navigationManager, source.hasError(), source.hasMore);
        this.source = source;
        this.source.addCancellable(this);
    }
    
    // only the last row can be a footer; its kind follows the footer mode
    private int rowType(final int position) {
        if (position == getCount() - 1) {
        	// With 5 rows and footer ordinal 0, row 4 is type 2 and shows the error footer;
        	// ordinal 2 would leave row 4 an ordinary winner row.
        	switch (footerMode.ordinal()) {
        		case 0:
        			return 2;
        		case 1:
        			return 1;
        		case 2:
        			return 0;
        	}
            // Thrown only for the last row, when footerMode has an ordinal other than 0, 1 or 2.
            throw new IllegalStateException("No footer or item at row " + position); 
        }
        return 0;
    }
    
    @Override
    protected final String getErrorMessage() {
        final String msg = ErrorMessageResolver.getErrorMessage(this.context, source.error);
        return msg;
    }
    
    @Override
    public final void onLoadMore() {
        source.retry();
    }
    
    @Override
    protected final boolean hasMore() {
        return source.hasMore;
    }
    
    public final void onPause() {
        source.removeCancellable(this);
    }
    
    public final void onDestroy() {
        source.removeCancellable(this);
    }
    
    @Override
    public final int getCount() {
        return source.itemCount();
    }
    
    @Override
    public final Object getItem(final int position) {
        return source.getItem(position);
    }
    
    @Override
    public final int getViewTypeCount() {
        // Counts the three row kinds rowType can produce, so footer rows are never recycled into
        // winner rows.
        return 3;
    }
    
    @Override
    public final int getItemViewType(final int position) {
        return rowType(position);
    }
    
    @Override
    public final View getView(final int position, View convertView, final ViewGroup parent) {
        final int type = rowType(position);
        switch (type) {
        case 0:
            final RecordItem item = (RecordItem) getItem(position);
            if (convertView == null) {
                convertView = inflate(R.layout.overview_winner_entry, parent);
            }
            final ViewGroup v = (ViewGroup) convertView;
            if (item != null) {
                // The holder is made once per inflated row and reused through the tag on later
                // recycles.
                if (v.getTag() == null) {
                    final WinnerHolder holder2 = new WinnerHolder(this);
                    holder2.entryView = (OverviewWinnerEntry)v.findViewById(R.id.winner_generic_layer);
                    v.setTag(holder2);
                }
                final WinnerHolder holder2 = (WinnerHolder)v.getTag();
                holder2.entryView.setVisibility(View.VISIBLE);
                // When the item is null the row is returned without binding and may still show a
                // previously bound record.
                holder2.entryView.bind(item);
            }
            return v;
        case 1:
            return this.loadingFooterView(convertView, parent);
        case 2:
            return this.errorFooterView(convertView, parent);
        default:
            // The message recomputes the row type from position instead of reusing type.
            throw new IllegalStateException("Unknown type for getView " + rowType(position));
        }
    }
}
