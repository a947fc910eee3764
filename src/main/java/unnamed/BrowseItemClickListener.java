package unnamed;

import android.view.View;

import com.unicom.android.game.play.layout.BrowseTextView;
import com.unicom.android.game.protos.Browse;

/** A tapped browse option is handed on to the navigator. */
public final class BrowseItemClickListener implements View.OnClickListener {
    private final Browse browse;
    private final BrowseItem item;
    private final NavigationManager navigator;

    public BrowseItemClickListener(BrowseTextView view, Browse browse, BrowseItem item, NavigationManager navigator) {
        this.browse = browse;
        this.item = item;
        this.navigator = navigator;
    }

    @Override
    public void onClick(View v) {
        BrowseTextView.dispatchClick(browse, item, navigator);
    }
}
