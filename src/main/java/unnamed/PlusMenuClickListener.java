/*
 * Click listener that toggles the given PlusMenu on each click, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.unicom.android.game.plus.PlusMenu;

public final class PlusMenuClickListener implements View.OnClickListener {

  final PlusMenu menu;

  public PlusMenuClickListener(PlusMenu menu){
    this.menu = menu;
  }

  @Override
  public final void onClick(View v) {
    PlusMenu.toggle(menu);
  }
}
