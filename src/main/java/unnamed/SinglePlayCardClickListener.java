package unnamed;

import android.view.View;

import com.unicom.android.game.resource.model.Dictionary;

/** A tapped play-game card opens the game's detail page. */
public final class SinglePlayCardClickListener implements View.OnClickListener {
    private final NavigationManager navigator;
    private final PlayGameInfo game;

    public SinglePlayCardClickListener(View card, NavigationManager navigator, PlayGameInfo game,
            Dictionary.PathSource pathSource) {
        this.navigator = navigator;
        this.game = game;
    }

    @Override
    public void onClick(View v) {
        navigator.openNotice(game.name, game.id);
    }
}
