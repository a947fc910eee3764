/*
 * Maps a menu item click on MainActivity to navigation. The value 1 opens the game menu with
 * argument 0, the value 3 opens the consultation screen, and any other value does nothing.
 */
package unnamed;

import com.unicom.android.game.activities.MainActivity;

public final class MainActivityStateListener implements MenuListener {
    final MainActivity activity;

    public MainActivityStateListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onMenuItemClick(int newState) {
        switch (newState) {
            case 1:
                MainActivity.navigatorOf(this.activity).openGameMenu(0);
                MainActivity.getUnusedHolder();
                return;
            case 3:
                MainActivity.navigatorOf(this.activity).openConsultation();
                MainActivity.getUnusedHolder();
                return;
            default:
                return;
        }
    }
}
