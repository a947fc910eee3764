/*
 * Animation listener for a PlusMenu item. At start it collapses the weakly held menu if rotation
 * is on and the menu is expanded, then reports the position to its menu listener. At end it calls
 * setupMenu(false) on the activity of the strongly held menu.
 */
package unnamed;

import android.view.animation.Animation;

import com.unicom.android.game.plus.PlusMenu;

import java.lang.ref.WeakReference;

public final class MenuStartAnimationListener implements Animation.AnimationListener {

  final PlusMenu menu;

  /**
   * Weak reference to the menu that is collapsed when the animation starts.
   */
  private WeakReference<PlusMenu> menuRef;

  /**
   * Position passed to the menu listener in {@code onAnimationStart}.
   */
  private int position;

  public MenuStartAnimationListener(PlusMenu menu, PlusMenu plusMenu, int position){
    this.menu = menu;
    this.menuRef = new WeakReference<PlusMenu>(plusMenu);
    this.position = position;
  }

  @Override
  public final void onAnimationEnd(Animation animation) {

    if(PlusMenu.getActivity(menu) != null){

      PlusMenu.getActivity(menu).setupMenu(false);
    }
  }

  @Override
  public final void onAnimationStart(Animation animation) {

    // This local shadows the field: start uses the weak plusMenu, end uses the field, and the two
    // may differ.
    PlusMenu menu = menuRef.get();

    if(menu != null){

      if(PlusMenu.isRotateEnabled(menu) && PlusMenu.isExpanded(menu)){

          menu.collapse();

        if(PlusMenu.getMenuListener(menu) != null){

          PlusMenu.getMenuListener(menu).onMenuItemClick(position);
        }
      }
    }
  }

  @Override public final void onAnimationRepeat(Animation animation) {

  }
}
