/*
 * Stores a prize response on ShakeMainActivity as pendingPrize only when it passes every check. A
 * rejected response leaves any earlier pendingPrize in place.
 */
package unnamed;

import com.android.volley.Response.Listener;
import com.unicom.android.game.activities.ShakeMainActivity;
import com.unicom.android.game.remoting.api.model.PrizeBase;

public final class PrizeCallback implements Listener {
    final ShakeMainActivity activity;

    public PrizeCallback(ShakeMainActivity shakeMainActivity) {
        this.activity = shakeMainActivity;
    }

    @Override
    public final void onResponse(Object obj) {
        PrizeBase prizeBase = (PrizeBase) obj;
        // All four must hold: a non-null response, result code 0, a validate code equal to the
        // activity's lottery start time, and a chance value of 0.
        if (prizeBase != null && prizeBase.getResultCode() == 0 && prizeBase.getValidateCode() == ShakeMainActivity.getLotteryStartTime(this.activity) && prizeBase.getValiChance() == 0) {
            this.activity.pendingPrize = prizeBase;
        }
    }
}
