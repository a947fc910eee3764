/*
 * Click handler that shows or hides a row's details layout.
 */
package unnamed;

import android.view.View;

final class ToggleVisibilityListener implements View.OnClickListener {
   final ApkManagerAdapter owner;

   private final GameEntryViews views;

   ToggleVisibilityListener(ApkManagerAdapter owner, GameEntryViews views) {
      this.owner = owner;
      this.views = views;
   }

   public final void onClick(View v) {
      // isShown also needs every ancestor to be visible, so a hidden parent sends this branch to
      // make the details VISIBLE.
      if(!this.views.detailsLayout.isShown()) {
         this.views.detailsLayout.setVisibility(View.VISIBLE);
      } else {
         this.views.detailsLayout.setVisibility(View.GONE);
      }
   }
}
