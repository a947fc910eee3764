/*
 * Shows paged AppInfo entries from an AppListPager, with a loading or error footer possible as the
 * last row. The constructor hands the pager's error and has-more flags to PaginatedListAdapter and
 * registers the adapter through addCancellable. rowType decides each row's kind. getView inflates
 * or reuses a game row, caches its OverviewGameEntry in a GameEntryHolder tag and binds it with a
 * new GameEntryClickListener; footer rows come from the base class. onLoadMore retries the pager.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.unicom.android.game.R;
import com.unicom.android.game.adapters.PaginatedListAdapter;
import com.unicom.android.game.layout.OverviewGameEntry;

public final class GameListAdapter extends PaginatedListAdapter {
   protected AppListPager dataSource;
   protected final ImageLoader imageLoader;

   public GameListAdapter(Context context, NavigationManager navigationManager, ImageLoader imageLoader, AppListPager source) {
      super(context, navigationManager, source.hasError(), source.hasMore);

      this.imageLoader = imageLoader;
      this.dataSource = source;
      this.dataSource.addCancellable(this);
   }

   // Item rows are type 0; the last row may instead be a footer, depending on the footer mode.
   private int rowType(int row) {
      int type = 0;
      if(row == this.getCount() - 1) {
         // For the last row, ordinal 0 gives the error footer (2), 1 the loading footer (1) and 2
         // keeps a game row. With 5 rows at ordinal 0, row 4 shows the error footer.
         switch(this.footerMode.ordinal()) {
            case 0:
               type = 2;
               break;
            case 1:
               type = 1;
               break;
            case 2:
               break;
            default:
               throw new IllegalStateException("No footer or item at row " + row);
         }
      }

      return type;
   }

   protected final String getErrorMessage() {
      return ErrorMessageResolver.getErrorMessage(this.context, ((RequestHolder)this.dataSource).error);
   }

   public final void onLoadMore() {
      this.dataSource.retry();
   }

   protected final boolean hasMore() {
      return ((PagedDataLoader)this.dataSource).hasMore;
   }

   public final void registerObserver() {
      this.dataSource.removeCancellable(this);
   }

   public final void refreshData() {
      this.dataSource.removeCancellable(this);
   }

   public final int getCount() {
      return this.dataSource.itemCount();
   }

   public final Object getItem(int row) {
      return this.dataSource.getItem(row);
   }

   public final int getViewTypeCount() {
      // Must cover every value rowType returns (0, 1, 2), or a recycled footer could be handed to
      // a game row.
      return 3;
   }

   public final int getItemViewType(int row) {
      return rowType(row);
   }

   public final View getView(int row, View convertView, ViewGroup parent) {
      View view = null;
      switch(this.rowType(row)) {
         case 0:
            GameEntryHolder holder = null;
            AppInfo entryLayout = (AppInfo)this.getItem(row);
            if(convertView == null) {
               view = this.inflate(R.layout.common_game_entry, parent);
            } else {
               view = convertView;
            }

            ViewGroup viewGroup = (ViewGroup)view;
            // A null item returns the row unbound, still showing whatever a recycled view last
            // held.
            if(entryLayout != null) {
               if(viewGroup.getTag() == null) {
                  holder = new GameEntryHolder(this);
                  holder.entryView = (OverviewGameEntry)viewGroup.findViewById(R.id.generic_layer);
                  viewGroup.setTag(holder);
               }

               holder = (GameEntryHolder)viewGroup.getTag();
               holder.entryView.setVisibility(View.VISIBLE);
               // A new click listener on every bind makes a recycled row open the item it now
               // shows.
               holder.entryView.bind(entryLayout, this.imageLoader, new GameEntryClickListener(this, entryLayout), this);
               return view;
            } else {
               return view;
            }
         case 1:
            view = loadingFooterView(convertView, parent);
            return view;
         case 2:
            view = errorFooterView(convertView, parent);
            return view;
         default:
            throw new IllegalStateException("Unknown type for getView " + this.rowType(row));
      }
   }
}
