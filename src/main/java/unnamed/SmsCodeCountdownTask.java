package unnamed;

import com.unicom.android.game.auth.GetSmsCodeActivity;

import java.util.TimerTask;

/**
 * Ticks once a second; while a code request is pending it asks the screen's handler to count down.
 */
public final class SmsCodeCountdownTask extends TimerTask {

	private final GetSmsCodeActivity activity;

	public SmsCodeCountdownTask(GetSmsCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (GetSmsCodeActivity.isCodeSent(activity)) {
			activity.uiHandler.sendEmptyMessage(1);
		}
	}
}
