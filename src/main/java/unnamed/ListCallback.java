package unnamed;

import com.unicom.android.game.activities.ShakeMainActivity;

import java.util.List;

public final class ListCallback implements SuccessCallback {
    final ShakeMainActivity activity;

    public ListCallback(ShakeMainActivity shakeMainActivity) {
        this.activity = shakeMainActivity;
    }

    @Override
    public final void onSuccess(Object obj) {
        List list = (List) obj;
        // Results that arrive while the activity is not resumed are dropped, not stored.
        if (this.activity.resumed) {
            this.activity.prizeListAdapter.setItems(list);
        }
    }
}
