/*
 * Handles the action bar's refresh button and reports the refresh to the event tracker.
 */
package unnamed;

import android.view.View;

import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.layout.UnicomActionBar;

public final class RefreshClickListener implements View.OnClickListener {
    final UnicomActionBar bar;

    public RefreshClickListener(UnicomActionBar bar) {
        this.bar = bar;
    }

    @Override
    public final void onClick(View v) {
        NavigationManager navigator = UnicomActionBar.getNavigator(bar);
        // Only an active navigator is reset: it pops to its root and then shows a new search
        // fragment with id 2.
        if (navigator.isActive()) {
            navigator.popToRoot();
            navigator.showFragment(2, SearchFragment.newInstance(), false);
        }

        // The refresh event is reported whether or not the navigator was active.
        UnicomApp.getInstance().getEventTracker().onRefresh();
    }
}
