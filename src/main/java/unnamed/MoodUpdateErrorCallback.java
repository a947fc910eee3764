package unnamed;

import com.android.support.dispatch.EnergyError;
import com.unicom.android.game.layout.ProfileBaseView;

/**
 * A request error shows the same failure toast as a non-success status.
 */
public final class MoodUpdateErrorCallback implements ErrorCallback {
    final ProfileBaseView view;

    public MoodUpdateErrorCallback(ProfileBaseView view) {
        this.view = view;
    }

    @Override
    public final void onError(EnergyError energyError) {
        ToastUtils.showModifyMoodResult(false);
    }
}
