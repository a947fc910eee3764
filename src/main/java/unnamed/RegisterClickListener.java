package unnamed;

import android.view.View;

import com.unicom.android.game.activities.MainActivity;
import com.unicom.android.game.play.layout.DrawerProfileRegisterView;

/** The drawer's SMS code link: opens the SMS code screen for registration. */
public final class RegisterClickListener implements View.OnClickListener {
    private final MainActivity activity;

    public RegisterClickListener(DrawerProfileRegisterView view, MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DrawerProfileRegisterView.startSmsCodeActivity(activity);
    }
}
