package unnamed;

import android.view.View;

import com.unicom.android.game.activities.MainActivity;

/** A tapped mini card opens the game's detail page through the main screen's navigator. */
public final class MiniCardClickListener implements View.OnClickListener {
    private final AppInfo app;

    public MiniCardClickListener(View card, AppInfo app) {
        this.app = app;
    }

    @Override
    public void onClick(View v) {
        ((MainActivity) v.getContext()).getNavigationManager().openNotice(app.appName, app.productId);
    }
}
