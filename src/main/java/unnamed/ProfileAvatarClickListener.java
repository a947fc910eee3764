package unnamed;

import android.view.View;

import com.unicom.android.game.play.layout.DrawerProfileInfoView;
import com.unicom.android.game.play.layout.PlayDrawerLayout;

/** The drawer's avatar: closes the drawer and opens my games and profile on the profile tab. */
public final class ProfileAvatarClickListener implements View.OnClickListener {
    private final DrawerProfileInfoView view;
    private final PlayDrawerLayout drawerLayout;

    public ProfileAvatarClickListener(DrawerProfileInfoView view, PlayDrawerLayout drawerLayout) {
        this.view = view;
        this.drawerLayout = drawerLayout;
    }

    @Override
    public void onClick(View v) {
        drawerLayout.hideDrawer();
        NavigationManager navigator = DrawerProfileInfoView.getListener(view);
        if (navigator != null) {
            navigator.openTabbedPage(1, null);
        }
    }
}
