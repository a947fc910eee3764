/*
 * Shows paged game comments from a CommentListPager, with a loading or error footer as the last
 * row when the footer mode calls for one. The constructor hands the pager's error and has-more
 * flags to PaginatedListAdapter and registers with the pager through addCancellable. getCount and
 * getItem read straight from the pager, and rowType picks each row's kind. getView then fills a
 * comment row or gets a footer from the base class, and onLoadMore asks the pager to retry.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.game.adapters.PaginatedListAdapter;

import java.util.Date;

public final class CommentListAdapter extends PaginatedListAdapter {
   protected CommentListPager dataSource;
   private TextView userNameView;
   private TextView dateView;
   private TextView contentView;
   private RatingBar ratingBar;
   protected final ImageLoader imageLoader;

   public CommentListAdapter(Context context, NavigationManager navigationManager, ImageLoader imageLoader, CommentListPager dataSource) {
      // The base class gets the pager's state once, at construction; hasMore below reads the flag
      // again on each call.
      super(context, navigationManager, dataSource.hasError(), dataSource.hasMore);
      this.imageLoader = imageLoader;
      this.dataSource = dataSource;
      this.dataSource.addCancellable(this);
   }

   // Item rows are type 0; the last row may instead be a footer, depending on the footer mode.
   private int rowType(int row) {
      // Only the last row is checked: footerMode ordinal 0 gives 2 (error footer), 1 gives 1
      // (loading footer), 2 keeps 0. With 10 rows at ordinal 1, row 9 is type 1 and rows 0 to 8
      // are type 0.
      int type = 0;
      if(row == this.getCount() - 1) {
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
      // Casts the pager to RequestHolder to read its last error and turns it into display text.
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
      // Three kinds, comment row (0), loading footer (1) and error footer (2), must match rowType
      // so recycled views only go to rows of the same kind.
      return 3;
   }

   public final int getItemViewType(int row) {
      return this.rowType(row);
   }

   public final View getView(int row, View convertView, ViewGroup parent) {
      View view = null;
      switch(this.rowType(row)) {
         case 0:
            ViewGroup viewGroup = null;
            GameComment gameComment = (GameComment)this.getItem(row);
            // Thanks to getItemViewType, a non-null convertView here is always a recycled comment
            // row.
            if(convertView == null) {
               viewGroup = (ViewGroup)this.inflate(R.layout.comment_layout, parent);
            } else {
               viewGroup = (ViewGroup)convertView;
            }

            this.userNameView = (TextView)viewGroup.findViewById(R.id.user_name);
            this.userNameView.setSelected(true);
            this.contentView = (TextView)viewGroup.findViewById(R.id.comment_content);
            this.dateView = (TextView)viewGroup.findViewById(R.id.comment_date);
            this.ratingBar = (RatingBar)viewGroup.findViewById(R.id.user_vote);
            this.userNameView.setText(gameComment.userName);
            this.contentView.setText(gameComment.comment);
            // The comment's date value goes to Date(long), so it is read as milliseconds since the
            // epoch.
            this.dateView.setText(DateTimeUtils.formatDate(new Date(gameComment.date)));
            this.ratingBar.setRating(gameComment.starRating);
            return viewGroup;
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
