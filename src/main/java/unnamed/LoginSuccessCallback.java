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
        // Code 0 clears crash-reporter state and applies lotteryChance as the log level. Any other
        // code is reported as 1. A null code throws on unboxing.
        if (errorCode == 0) {
            UnicomApp.getInstance().getCrashReporter().onClose();

            int lotteryChance = UnicomApp.getInstance().getGameListener().lotteryChance;
            UnicomApp.getInstance().setLogLevel(lotteryChance);

            if (helper.listener != null) {
                helper.listener.onSuccess();
            }
        } else {
            UnicomApp.getInstance().getCrashReporter().onItemSelected(1, "login failure");

            if (helper.listener != null) {
                helper.listener.onFailure();
            }
        }
    }
}
