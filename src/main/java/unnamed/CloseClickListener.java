package unnamed;

import android.view.View;

import com.unicom.android.game.layout.UnicomActionBar;

/** The action bar's close button: leaves the current page. */
public final class CloseClickListener implements View.OnClickListener {
    private final UnicomActionBar actionBar;

    public CloseClickListener(UnicomActionBar actionBar) {
        this.actionBar = actionBar;
    }

    @Override
    public void onClick(View v) {
        UnicomActionBar.getNavigator(actionBar).goBack();
    }
}
