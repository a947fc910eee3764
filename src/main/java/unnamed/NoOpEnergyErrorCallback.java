package unnamed;

import com.android.support.dispatch.EnergyError;
import com.unicom.android.game.activities.CoverBaseActivity;

public final class NoOpEnergyErrorCallback implements ErrorCallback {
    final CoverBaseActivity activity;

    public NoOpEnergyErrorCallback(CoverBaseActivity coverBaseActivity) {
        this.activity = coverBaseActivity;
    }

    /**
     * Failures are ignored, so nothing about the activity changes on error.
     */
    @Override
    public final void onFailure(EnergyError energyError) {
    }
}
