/*
 * A Volley error listener for CoverBaseActivity with an empty handler, so a failed request logs
 * nothing and changes neither the activity nor the stored cover settings.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.unicom.android.game.activities.CoverBaseActivity;

public final class NoOpEnergyErrorCallback implements ErrorListener {
    final CoverBaseActivity activity;

    public NoOpEnergyErrorCallback(CoverBaseActivity coverBaseActivity) {
        this.activity = coverBaseActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError energyError) {
    }
}
