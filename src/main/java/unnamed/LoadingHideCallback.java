/*
 * A one-shot back-stack listener for MainActivity: the first back-stack change hides the loading
 * placeholder, then removes this listener from the navigator's fragment manager, so later changes
 * are ignored.
 */
package unnamed;

import android.support.v4.app.FragmentManager;
import com.unicom.android.game.R;
import com.unicom.android.game.activities.MainActivity;
import android.view.View;

public final class LoadingHideCallback implements FragmentManager.OnBackStackChangedListener {
    final MainActivity activity;

    public LoadingHideCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onBackStackChanged() {
        this.activity.findViewById(R.id.placeholder_loading).setVisibility(View.GONE);
        MainActivity.navigatorOf(this.activity).fragmentManager.removeOnBackStackChangedListener(this);
    }
}
