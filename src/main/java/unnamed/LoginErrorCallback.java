/*
 * Volley error path of LoginHelper.register: it logs the error, reports a login exception to the
 * event tracker with code 2, then tells the helper's listener of failure if one is set.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.unicom.android.game.UnicomApp;

final class LoginErrorCallback implements ErrorListener {

    final LoginHelper helper;

    LoginErrorCallback(LoginHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Logger.error("Register error : %s", error.toString());

        UnicomApp.getInstance().getEventTracker().onItemSelected(2, "login exception");

        if (helper.listener != null) {
            helper.listener.onFailure();
        }
    }
}
