package unnamed;

import android.view.View;

import com.unicom.android.game.resource.model.Dictionary;

/** A tapped game card opens the game's detail page. */
public final class SingleCardClickListener implements View.OnClickListener {
    private final NavigationManager navigator;
    private final AppInfo app;

    public SingleCardClickListener(View card, NavigationManager navigator, AppInfo app, Dictionary.PathSource pathSource) {
        this.navigator = navigator;
        this.app = app;
    }

    @Override
    public void onClick(View v) {
        navigator.openNotice(app.appName, app.productId);
    }
}
