/*
 * Routes action bar clicks by the navigator's current nav id: id 0 opens the main activity's
 * sliding menu, id 9 shares text or, when sharing is disabled, shows a short toast, and other ids
 * do nothing.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.unicom.android.game.R;
import com.unicom.android.game.layout.UnicomActionBar;

public final class ActionBarClickListener implements
      android.view.View.OnClickListener
{
   public ActionBarClickListener(UnicomActionBar actionBar)
   {
      this.actionBar = actionBar;
   }

   @Override
   public final void onClick(View v)
   {
      // The clicked view is ignored; only the nav id current at click time picks the action.
      switch (UnicomActionBar.getNavigator(actionBar).getCurrentNavId())
      {
         case 0:
            UnicomActionBar.getMainActivity(actionBar).getSlidingMenu().showMenu();
            break;
         case 9:
            if (UnicomActionBar.isShareEnabled(actionBar) == true) {
               UnicomActionBar.sendShareText(actionBar);
            } else {
               Toast.makeText(UnicomActionBar.getMainActivity(actionBar),
                              R.string.get_prize_and_share, Toast.LENGTH_SHORT).show();
            }
            break;
         default:
            break;
      }
   }
   
   /**
    * Bar whose navigator, activity and share state each click reads.
    */
   final UnicomActionBar actionBar;
}
