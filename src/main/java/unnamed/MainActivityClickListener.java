/*
 * A click handler that collapses MainActivity's plus menu and then calls setupMenu(false) on the
 * activity, in that order.
 */
package unnamed;

import android.view.View;

import com.unicom.android.game.activities.MainActivity;

public final class MainActivityClickListener implements View.OnClickListener {
    final MainActivity activity;

    public MainActivityClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View v) {
        MainActivity.plusMenuOf(this.activity).collapse();
        this.activity.setupMenu(false);
    }
}
