/*
 * Swaps an item's open and close views around an animation, finding the item's MenuItemHolder by
 * looking up the weakly held view in the shared map. Once the view is collected, both callbacks do
 * nothing.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class ViewSwapAnimationListener implements Animation.AnimationListener {

  private WeakReference<View> viewRef;

  /**
   * Selects which of the holder's views are shown when the animation starts and ends.
   */
  private boolean visible;
  
  private Map<View, MenuItemHolder> viewHolders;

  public ViewSwapAnimationListener(View view, boolean visible, Map<View, MenuItemHolder> viewHolders) {
    viewRef = new WeakReference<View>(view);
    this.visible = visible;
    this.viewHolders = viewHolders;
  }
  @Override
  public final void onAnimationStart(Animation animation) {

    if(viewRef != null){

      View view = viewRef.get();

      if(view != null){

        // The view must be in the map with both openView and closeView set, since none of them is
        // checked for null.
        MenuItemHolder holder = viewHolders.get(view);

        // Both branches leave openView shown and closeView gone at the start; only the order of
        // the calls differs.
        if(visible){
          holder.openView.setVisibility(View.VISIBLE);
          holder.closeView.setVisibility(View.GONE);
        }else {

          holder.closeView.setVisibility(View.GONE);
          holder.openView.setVisibility(View.VISIBLE);
        }
      }
    }
  }

  @Override
  public final void onAnimationEnd(Animation animation){

    if(viewRef != null){
      View view = viewRef.get();

      if(view != null){

        MenuItemHolder holder = viewHolders.get(view);

        // At the end, true hides both views, while false leaves only closeView shown.
        if(visible){
          holder.openView.setVisibility(View.GONE);
          holder.closeView.setVisibility(View.GONE);
        }else {

          holder.closeView.setVisibility(View.VISIBLE);
          holder.openView.setVisibility(View.GONE);
        }
      }
    }
  }

  @Override
  public final void onAnimationRepeat(Animation animation){
    
  }
}
