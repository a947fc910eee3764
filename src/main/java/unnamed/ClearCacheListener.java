/*
 * Handles an action bar click by reporting a close event to the event tracker and then opening the
 * management screen through the bar's navigator.
 */
package unnamed;

import android.view.View;

import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.layout.UnicomActionBar;

public final class ClearCacheListener implements View.OnClickListener {
    final UnicomActionBar bar;

    public ClearCacheListener(UnicomActionBar bar) {
        this.bar = bar;
    }

    @Override
    public final void onClick(View v) {
        UnicomApp.getInstance().getEventTracker().onClose();
        // The navigator is used here without the null check that the back listener makes.
        UnicomActionBar.getNavigator(bar).openManagement();
    }
}
