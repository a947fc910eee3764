package unnamed;

import com.android.support.dispatch.EnergyError;
import com.unicom.android.game.activities.ShakeMainActivity;

public final class ErrorLogCallback implements ErrorCallback {
    final ShakeMainActivity activity;

    public ErrorLogCallback(ShakeMainActivity shakeMainActivity) {
        this.activity = shakeMainActivity;
    }

    @Override
    public final void onFailure(EnergyError energyError) {
        // Null errors are skipped. A null message is logged as the text "null".
        if (energyError != null) {
            Logger.d(new StringBuilder(String.valueOf(energyError.getMessage())).toString());
        }
    }
}
