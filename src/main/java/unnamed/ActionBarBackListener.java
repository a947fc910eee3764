/*
 * Handles the action bar's back button by asking the bar for its navigator. With a navigator the
 * click either shows a toast or steps back. With none it finishes the main activity.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.unicom.android.game.R;
import com.unicom.android.game.layout.UnicomActionBar;

public final class ActionBarBackListener implements View.OnClickListener {
    final UnicomActionBar bar;

    public ActionBarBackListener(UnicomActionBar bar) {
        this.bar = bar;
    }

    @Override
    public final void onClick(View v) {
        NavigationManager supportFragmentNavigator = UnicomActionBar.getNavigator(bar);
        if (supportFragmentNavigator != null) {
            // While nav id 10 is current and the bar reports back as enabled, the click only shows
            // the shaking toast and does not navigate.
            if (supportFragmentNavigator.getCurrentNavId() == 10 &&
                    UnicomActionBar.isBackEnabled(bar)) {
                Toast.makeText(UnicomActionBar.getMainActivity(bar), R.string.shaking,
                        Toast.LENGTH_SHORT).show();
            } else {
                supportFragmentNavigator.goBack();
            }
        } else {
            // With no navigator the click closes the main activity instead.
            UnicomActionBar.getMainActivity(bar).finish();
        }
    }
}
