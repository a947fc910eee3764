package unnamed;

import android.view.View;

import com.unicom.game.remoting.protos.Infomation$InfoAbstract;

/**
 * Opens an InfoDetailFragment built from the item's id and the adapter's infoType, through the
 * page source's showFragment with 1 and false as its other arguments.
 */
final class InfoEntryClickListener implements View.OnClickListener {
   final InfoListAdapter owner;

   private final Infomation$InfoAbstract info;

   InfoEntryClickListener(InfoListAdapter owner, Infomation$InfoAbstract info) {
       this.owner = owner;
       this.info = info;
   }

   public final void onClick(View v) {
      InfoDetailFragment fragment = InfoDetailFragment.newInstance(info.getInfoId(),owner.infoType);
      owner.pageSource.showFragment(1, fragment, false);

   }
}
