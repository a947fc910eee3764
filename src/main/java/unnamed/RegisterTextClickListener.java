package unnamed;

import android.view.View;

import com.teltavik.account.UnipayAccountPlatform;
import com.unicom.android.game.play.layout.DrawerProfileRegisterView;

/** The drawer's register button: disables itself and asks the account service for a one-tap account. */
public final class RegisterTextClickListener implements View.OnClickListener {
    private final DrawerProfileRegisterView view;

    public RegisterTextClickListener(DrawerProfileRegisterView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        DrawerProfileRegisterView.getRegisterButton(view).setEnabled(false);
        UnipayAccountPlatform.getSilentAPI().autoRegister(view);
    }
}
