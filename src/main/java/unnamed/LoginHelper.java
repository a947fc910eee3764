/*
 * Sends requestVersionCode through the app's network client; the two callbacks report the outcome
 * to the LoginListener, which may be null.
 */
package unnamed;

import com.unicom.android.game.UnicomApp;

public final class LoginHelper {

    LoginListener listener;

    public LoginHelper(){

    }
    public LoginHelper(LoginListener listener) {
        this.listener = listener;
    }

    public final void register() {
        UnicomApp.getInstance().getNetworkClient().requestVersionCode(
                new LoginSuccessCallback(this),
                new LoginErrorCallback(this));
    }
}
