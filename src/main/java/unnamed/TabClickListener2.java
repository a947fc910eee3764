package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.unicom.android.game.layout.NavigationMenu;

/** A tab of the bottom navigation menu: selects the tapped tab. */
public final class TabClickListener2 implements View.OnClickListener {
    private final NavigationMenu menu;

    public TabClickListener2(NavigationMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        menu.selectTab((LinearLayout) v);
    }
}
