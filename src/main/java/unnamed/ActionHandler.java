package unnamed;

import com.unicom.android.game.resource.model.Dictionary;

/** The screen that owns a list of game cards: it runs a card's action and redraws a card. */
public interface ActionHandler {
    /** The card's action button was tapped for app (download, pause, install or open). */
    void onAction(AppInfo app, Dictionary.DownloadSource downloadSource, Dictionary.PathSource pathSource);

    /** The download with this id moved on; the card showing app is to be redrawn. */
    void onDownloadChanged(long id, AppInfo app);
}
