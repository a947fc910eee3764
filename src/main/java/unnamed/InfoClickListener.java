package unnamed;

import android.view.View;

import com.unicom.android.game.layout.BattleHallEntry;

/** A battle hall item's info button opens its game's detail page. */
public final class InfoClickListener implements View.OnClickListener {
    private final NavigationManager navigator;
    private final BattleHallItem item;

    public InfoClickListener(BattleHallEntry entry, NavigationManager navigator, BattleHallItem item) {
        this.navigator = navigator;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        navigator.openNotice(item.appInfo.appName, item.appInfo.productId);
    }
}
