/*
 * Shows paged info abstracts from an InfoListPager, ending with a loading or error footer when the
 * footer mode asks for one. The constructor passes the pager's error and has-more flags to
 * PaginatedListAdapter, registers the adapter through addCancellable and keeps infoType for
 * InfoEntryClickListener to read. getView builds or reuses an info row, caches its entry view in
 * an InfoEntryHolder tag and binds it with a new click listener. Footer rows come from the base
 * class, and onLoadMore retries the pager.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.unicom.android.game.R;
import com.unicom.android.game.adapters.PaginatedListAdapter;
import com.unicom.android.game.layout.OverviewInfoEntry;
import com.unicom.game.remoting.protos.Infomation$InfoAbstract;

public final class InfoListAdapter extends PaginatedListAdapter {
   protected InfoListPager dataSource;
   protected final ImageLoader imageLoader;
    /**
     * Package-private so InfoEntryClickListener can read it when opening a detail page; set once
     * in the constructor.
     */
    int infoType;

   public InfoListAdapter(Context context, NavigationManager navigationManager, ImageLoader imageLoader, InfoListPager source,int infoType) {
      super(context, navigationManager, source.hasError(), ((PagedDataLoader)source).hasMore);

      this.imageLoader = imageLoader;
      this.dataSource = source;
      this.dataSource.addCancellable(this);
       this.infoType=infoType;
   }

   // Item rows are type 0; the last row may instead be a footer, depending on the footer mode.
   private int rowType(int row) {
      int type = 0;
      if(row == this.getCount() - 1) {
         // Only the last row can be a footer: ordinal 0 makes it the error footer (2), 1 the
         // loading footer (1), 2 a normal info row. With 20 rows at ordinal 0, row 19 is the error
         // footer.
         switch(this.footerMode.ordinal()) {
            case 0:
               type = 2;
               break;
            case 1:
               return 1;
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

   public final void refreshData() {
      this.dataSource.removeCancellable(this);
   }

   public final void registerObserver() {
      this.dataSource.removeCancellable(this);
   }

   public final int getCount() {
      return this.dataSource.itemCount();
   }

   public final Object getItem(int row) {
      return this.dataSource.getItem(row);
   }

   public final int getViewTypeCount() {
      // Matches the three values rowType can return, so recycled views stay with rows of the same
      // kind.
      return 3;
   }

   public final int getItemViewType(int row) {
      return rowType(row);
   }

   public final View getView(int row, View convertView, ViewGroup parent) {
      View childView = null;
      switch(this.rowType(row)) {
         case 0:


            Infomation$InfoAbstract infoAbastractItem = (Infomation$InfoAbstract)this.getItem(row);
            if(convertView == null) {
               childView = this.inflate(R.layout.common_info_entry, parent);
            } else {
               childView = convertView;
            }

            InfoEntryHolder holder = null;
            ViewGroup group = (ViewGroup)childView;
            // With a null item the row is returned without binding.
            if(infoAbastractItem != null) {
                if(group.getTag() == null) {
                    holder = new InfoEntryHolder(this);
                    holder.entryView = (OverviewInfoEntry)group.findViewById(R.id.generic_layer);
                    group.setTag(holder);
                }

                holder = (InfoEntryHolder)group.getTag();
                holder.entryView.setVisibility(View.VISIBLE);
                holder.entryView.bind(infoAbastractItem, this.imageLoader, new InfoEntryClickListener(this, infoAbastractItem));
            }
            // Each case ends at the single return below, except the default, which throws.
            break;
         case 1:
             childView = loadingFooterView(convertView, parent);
            break;
         case 2:
             childView = errorFooterView(convertView, parent);
            break;
         default:
            throw new IllegalStateException("Unknown type for getView " + this.rowType(row));
      }
      return childView;
   }
}
