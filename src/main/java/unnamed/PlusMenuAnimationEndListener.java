/*
 * Animation listener that sets the menu's animating flag to false when the animation ends; start
 * and repeat do nothing.
 */
package unnamed;

import android.view.animation.Animation;

import com.unicom.android.game.plus.PlusMenu;

public final class PlusMenuAnimationEndListener implements Animation.AnimationListener {

  /**
   * The {@link PlusMenu} who has interest on this {@code listener}.
   */
  final PlusMenu menu;

  public PlusMenuAnimationEndListener(PlusMenu menu){
    this.menu = menu;
  }

  @Override
  public final void onAnimationEnd(Animation animation) {

    // The flag is cleared here only, once the animation has finished.
    PlusMenu.getAnimating(menu).set(false);
  }

  @Override
  public final void onAnimationStart(Animation animation){

  }

  @Override
  public final void onAnimationRepeat(Animation animation){

  }
}
