package unnamed;

import android.view.View;
import android.view.animation.Animation;

public final class MenuItemHolder {

  /**
   * The start X coordinate of the item.
   */
  public int startX;

  /**
   * The start Y coordinate of the item.
   */
  public int startY;

  public int offsetX;

  public int offsetY;

  /**
   * View shown while the item animates.
   */
  public View openView;

  public View closeView;

  public Animation openAnimation;

  public Animation closeAnimation;

  /**
   * Animation to be used when single menu item has been clicked.
   */
  public Animation clickAnimation;

  /**
   * Item's position in the menu.
   */
  public int index;

  /**
   * Only the index and start coordinates are set here. Offsets stay 0, and views and animations
   * stay null until assigned.
   */
  public MenuItemHolder(int index, int startX, int startY){

    this.startX = startX;
    this.startY = startY;
    this.index = index;
  }
}
