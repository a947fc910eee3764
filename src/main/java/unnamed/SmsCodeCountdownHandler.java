package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Button;

import com.unicom.android.game.auth.GetSmsCodeActivity;

/**
 * Counts the send-code button down by a second: it shows the seconds left and is enabled again,
 * with its hint, when they run out.
 */
public final class SmsCodeCountdownHandler extends Handler {

	private final GetSmsCodeActivity activity;

	public SmsCodeCountdownHandler(GetSmsCodeActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		int seconds = GetSmsCodeActivity.getCountdownSeconds(activity) - 1;
		GetSmsCodeActivity.setCountdownSeconds(activity, seconds);
		Button button = GetSmsCodeActivity.getSendCodeButton(activity);
		if (seconds > 0) {
			button.setEnabled(false);
			button.setText(GetSmsCodeActivity.getHintText(activity) + "(" + seconds + ")");
		} else {
			GetSmsCodeActivity.clearCodeSent(activity);
			button.setEnabled(true);
			button.setText(GetSmsCodeActivity.getHintText(activity));
		}
	}
}
