package unnamed;

import com.android.volley.Response.Listener;
import com.unicom.android.game.UnicomApp;

final class LoginSuccessCallback implements Listener<Integer> {

    final LoginHelper helper;

    LoginSuccessCallback(LoginHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onResponse(Integer errorCode) {
        // Code 0 reports the sign-in to the event tracker and shows lotteryChance as the up badge
        // count. Any other code is reported as 1. A null code throws on unboxing.
        if (errorCode == 0) {
            UnicomApp.getInstance().getEventTracker().onClose();

            int lotteryChance = UnicomApp.getInstance().getUserInfo().lotteryChance;
            UnicomApp.getInstance().setUpBadgeCount(lotteryChance);

            if (helper.listener != null) {
                helper.listener.onSuccess();
            }
        } else {
            UnicomApp.getInstance().getEventTracker().onItemSelected(1, "login failure");

            if (helper.listener != null) {
                helper.listener.onFailure();
            }
        }
    }
}
