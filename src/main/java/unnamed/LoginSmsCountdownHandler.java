package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Button;

import com.unicom.android.game.auth.LoginSmsActivity;

/**
 * Counts the send-code button down by a second: it shows the seconds left and is enabled again,
 * with its hint, when they run out.
 */
public final class LoginSmsCountdownHandler extends Handler {

	private final LoginSmsActivity activity;

	public LoginSmsCountdownHandler(LoginSmsActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		int seconds = LoginSmsActivity.getCountdownSeconds(activity) - 1;
		LoginSmsActivity.setCountdownSeconds(activity, seconds);
		Button button = LoginSmsActivity.getSendCodeButton(activity);
		if (seconds > 0) {
			button.setEnabled(false);
			button.setText(LoginSmsActivity.getHintText(activity) + "(" + seconds + ")");
		} else {
			LoginSmsActivity.clearCodeSent(activity);
			button.setEnabled(true);
			button.setText(LoginSmsActivity.getHintText(activity));
		}
	}
}
