package unnamed;

import android.view.View;

/** A tapped new-server card opens the game's detail page. */
public final class CardClickListener implements View.OnClickListener {
    private final NavigationManager navigator;
    private final AppInfo app;

    public CardClickListener(View card, NavigationManager navigator, AppInfo app) {
        this.navigator = navigator;
        this.app = app;
    }

    @Override
    public void onClick(View v) {
        navigator.openNotice(app.appName, app.productId);
    }
}
