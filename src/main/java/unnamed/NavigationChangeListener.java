package unnamed;

import android.support.v4.app.FragmentManager;

import com.unicom.android.game.layout.UnicomActionBar;

/** Redraws the action bar whenever the page stack changes. */
public final class NavigationChangeListener implements FragmentManager.OnBackStackChangedListener {
    private final UnicomActionBar actionBar;

    public NavigationChangeListener(UnicomActionBar actionBar) {
        this.actionBar = actionBar;
    }

    @Override
    public void onBackStackChanged() {
        UnicomActionBar.refreshActionBar(actionBar);
    }
}
