/*
 * Passes a list response to the activity's shake view as its winners, but only while the
 * activity's resumed flag is set. Otherwise the list is dropped.
 */
package unnamed;

import com.android.volley.Response.Listener;
import com.unicom.android.game.activities.ShakeMainActivity;

import java.util.List;

public final class ListCallback implements Listener {
    final ShakeMainActivity activity;

    public ListCallback(ShakeMainActivity shakeMainActivity) {
        this.activity = shakeMainActivity;
    }

    @Override
    public final void onResponse(Object obj) {
        List list = (List) obj;
        if (this.activity.resumed) {
            this.activity.shakeView.setWinners(list);
        }
    }
}
