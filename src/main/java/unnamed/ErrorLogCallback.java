/*
 * A Volley error listener for ShakeMainActivity that only logs the error's message at debug level.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.unicom.android.game.activities.ShakeMainActivity;

public final class ErrorLogCallback implements ErrorListener {
    final ShakeMainActivity activity;

    public ErrorLogCallback(ShakeMainActivity shakeMainActivity) {
        this.activity = shakeMainActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError energyError) {
        if (energyError != null) {
            // String.valueOf turns a null message into the text "null" instead of failing.
            Logger.d(new StringBuilder(String.valueOf(energyError.getMessage())).toString());
        }
    }
}
