package unnamed;

import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;

import com.unicom.android.game.R;
import com.unicom.android.game.activities.MainActivity;
import com.unicom.android.game.play.layout.PlayDrawerLayout;

/** The action bar's drawer toggle for the play drawer. */
public final class PlayDrawerToggle extends ActionBarDrawerToggle {

    public PlayDrawerToggle(PlayDrawerLayout layout, MainActivity activity, DrawerLayout drawer) {
        super(activity, drawer, R.drawable.ic_menu_more_selector, R.string.open, R.string.open);
    }

    /** Puts the toggle's glyph back to its closed position. */
    public static void reset(PlayDrawerToggle toggle) {
        toggle.onDrawerSlide(null, 0f);
    }
}
