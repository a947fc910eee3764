/*
 * Shows the same failure toast for a request error as for a non-success reply. The user info is
 * left unchanged.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.unicom.android.game.layout.ProfileBaseView;

public final class MoodUpdateErrorCallback implements ErrorListener {
    final ProfileBaseView view;

    public MoodUpdateErrorCallback(ProfileBaseView view) {
        this.view = view;
    }

    @Override
    public final void onErrorResponse(VolleyError energyError) {
        ToastUtils.showModifyMoodResult(false);
    }
}
