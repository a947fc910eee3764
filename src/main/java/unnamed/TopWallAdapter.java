/*
 * Lists wall user events from a paged loader, and the last row can be a loading or error footer.
 * The constructor registers the adapter with the loader as a cancellable and gives the base class
 * the loader's error and hasMore flags; either observer method removes it. getView gets each row's
 * type from footerType. Event rows bind through a cached holder with a TopWallClickListener, and
 * footer rows are built by the base class.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.unicom.android.game.R;
import com.unicom.android.game.adapters.PaginatedListAdapter;
import com.unicom.android.game.layout.OverviewTopWallEntry;
import com.unicom.game.remoting.protos.Community$UserEvent;

/**
 * 
 * コメントウォールのアダプター 
 *
 */
public final class TopWallAdapter extends PaginatedListAdapter
{
    protected final ImageLoader listener;
    protected TopEventsLoader dataSource;

    public TopWallAdapter(Context context, NavigationManager manager, ImageLoader loader, TopEventsLoader top_events_loader)
    {
    	// The loader is cast to PagedDataLoader here and in hasMore, and to RequestHolder in
    	// getErrorMessage, so it must be both.
    	super(context, manager, top_events_loader.hasError(), ((PagedDataLoader) top_events_loader).hasMore);
        listener = loader;
        dataSource = top_events_loader;
        dataSource.addCancellable(this);
    }
    
    /**
     * Every row but the last is 0. The last row maps footer mode ordinal 0 to 2 (error footer),
     * ordinal 1 to 1 (loading footer) and ordinal 2 to 0 (entry). For 4 rows in ordinal 2, all
     * four positions return 0.
     */
    private int footerType(int pos)
    {
        if(pos == getCount() - 1)
        	switch (footerMode.ordinal())
            {
                case 0:
                    return 2;

                case 1:
                    return 1;

                case 2:
                    return 0;
                default:
                	throw new IllegalStateException((new StringBuilder()).append("No footer or item at row ").append(pos).toString());
            }
        else
        	return 0;
    }


	@Override
	protected final String getErrorMessage() {
        return ErrorMessageResolver.getErrorMessage(context, ((RequestHolder) dataSource).error);
	}

	@Override
	public final void onLoadMore() {
        dataSource.retry();		
	}

	@Override
	protected final boolean hasMore() {
		return ((PagedDataLoader) dataSource).hasMore;
	}

	/**
	 * Drops the cancellable registration made in the constructor; releaseObserver does the same.
	 */
	public final void unregisterObserver() {
		// Observer を remove する
		dataSource.removeCancellable(this);
	}

	public final void releaseObserver() {
		// Observer を remove する
		dataSource.removeCancellable(this);
	}

	/**
	 * AndroidのAdapterの抽象メソッドのインプリメント
	 */
	@Override
	public final int getCount() {
		return dataSource.itemCount();
	}

	/**
	 * AndroidのAdapterの抽象メソッドのインプリメント
	 */
	@Override
	public final Object getItem(int pos) {
		return dataSource.getItem(pos);
	}
	
	/**
	 * AndroidのAdapterの抽象メソッドのインプリメント
	 */
	@Override
	public final int getItemViewType(int pos) {
		// Only 0, 1 or 2 are produced, within the 3 types from getViewTypeCount, as list views
		// require.
		return footerType(pos);
	}
	
	/**
	 * AndroidのAdapterの抽象メソッドのインプリメント
	 */
	@Override
	public final int getViewTypeCount() {
		// return value で呼び出し元に返すのはリソースの種類数なので 3
		return 3;
	}
	
	/**
	 * AndroidのAdapterの抽象メソッドのインプリメント
	 */
	@Override
	public final View getView(int pos, View view, ViewGroup parent) {
		View ret_view= null; 
		// viewType check
		
		switch (footerType(pos)) 
		{
		case 0: 
		{
			ViewGroup entry_view = null;
			
			Community$UserEvent user_event =(Community$UserEvent) getItem(pos);
			if(view == null) 
			{
				entry_view = (ViewGroup)inflate(R.layout.overview_topwall_entry, parent);
			}
			else 
			{
				entry_view = (ViewGroup)view;
			}
			
			
			// user_event が null だとここはスキップ
			if(user_event != null) 
			{
				// A tag is absent only on a newly inflated row; recycled rows reuse theirs.
				if(entry_view.getTag() == null) 
				{
					TopWallViewHolder holder = new TopWallViewHolder(this);
					OverviewTopWallEntry v_entry = (OverviewTopWallEntry)entry_view.findViewById(R.id.topwall_generic_layer);
					holder.entryView = v_entry;
					entry_view.setTag(holder);
				}
				
				TopWallViewHolder h_unit = (TopWallViewHolder)entry_view.getTag();
				// The holder's entryView is null when the layout has no topwall_generic_layer
				// view; binding is then skipped, and the row is returned as it is.
				if(h_unit != null && h_unit.entryView != null) {
					h_unit.entryView.setVisibility(View.VISIBLE);
					// クリックイベント
					h_unit.entryView.bind(user_event,listener, new TopWallClickListener(this,user_event));
				}
			}
			ret_view = entry_view;
		}
		break;
		case 1:
			ret_view = loadingFooterView(view, parent);
			break;
		case 2:
			ret_view = errorFooterView(view, parent);
			break;
		default:
			int footer = footerType(pos);
			throw new IllegalStateException((new StringBuilder()).append("Unknown type for getView ").append(footer).toString());
		}
		return ret_view;
	}

}
