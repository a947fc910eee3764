package unnamed;

import android.view.View;

import com.unicom.android.game.activities.MainActivity;
import com.unicom.android.game.layout.UnicomActionBar;

/** The action bar's activity button: opens the shake activity for a signed-in user. */
public final class NavNoActivityClickListener implements View.OnClickListener {
    private final UnicomActionBar actionBar;

    public NavNoActivityClickListener(UnicomActionBar actionBar) {
        this.actionBar = actionBar;
    }

    @Override
    public void onClick(View v) {
        MainActivity.showShakeIfReady(UnicomActionBar.getMainActivity(actionBar));
    }
}
