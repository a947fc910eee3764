package unnamed;

import android.view.View;

/**
 * Opens the subject page for one AppInfo, passing its product id and app name to the adapter's
 * page source.
 */
final class GameEntryClickListener implements View.OnClickListener {
   final GameListAdapter owner;

   private final AppInfo item;

   GameEntryClickListener(GameListAdapter owner, AppInfo item) {
      this.owner = owner;
      this.item = item;
   }

   public final void onClick(View v) {
      this.owner.pageSource.openSubject(this.item.productId, this.item.appName);
   }
}
