/*
 * Plays the clicked item's clickAnimation, found by looking up the view in the menu's getItemViews
 * map. Once the weakly held menu is gone, clicks do nothing.
 */
package unnamed;

import android.view.View;

import com.unicom.android.game.plus.PlusMenu;

import java.lang.ref.WeakReference;

/**
 * {@link android.view.View.OnClickListener} that handles click animation. 
 *
 */
public final class PlusMenuItemClickListener implements View.OnClickListener {

  private WeakReference<PlusMenu> menuRef;

  public PlusMenuItemClickListener(PlusMenu plusMenu){

    menuRef = new WeakReference<PlusMenu>(plusMenu);
  }

  @Override
  public final void onClick(View v) {

    PlusMenu menu = menuRef.get();

    if(menu != null){

      // The clicked view must be a key in that map.
      MenuItemHolder itemHolder = menu.getItemViews().get(v);
        v.startAnimation(itemHolder.clickAnimation);
    }
  }
}
