package unnamed;

import com.unicom.android.game.auth.LoginSmsActivity;

import java.util.TimerTask;

/**
 * Ticks once a second; while a code request is pending it asks the screen's handler to count down.
 */
public final class LoginSmsCountdownTask extends TimerTask {

	private final LoginSmsActivity activity;

	public LoginSmsCountdownTask(LoginSmsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (LoginSmsActivity.isCodeSent(activity)) {
			activity.uiHandler.sendEmptyMessage(1);
		}
	}
}
