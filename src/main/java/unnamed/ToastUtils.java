/*
 * Toast helpers that use the application context from the UnicomApp singleton, so callers need no
 * Activity. Plain resource messages are shown as short toasts. The mood and profile helpers pick a
 * success or failure string from the flag and show it as a long toast.
 */
package unnamed;

import android.widget.Toast;

import com.unicom.android.game.R;
import com.unicom.android.game.UnicomApp;

public final class ToastUtils {
	public static void showToast(int resId) {
		Toast.makeText(UnicomApp.getInstance().getApplicationContext(), resId, Toast.LENGTH_SHORT)
				.show();
	}

	public static void showModifyMoodResult(boolean modify) {
		if (modify) {
			Toast.makeText(UnicomApp.getInstance().getApplicationContext(), R.string.modify_mood_success,
					Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(UnicomApp.getInstance().getApplicationContext(), R.string.modify_mood_failure,
					Toast.LENGTH_LONG).show();
		}
	}

	public static void showModifyProfileResult(boolean modify) {
		if (modify) {
			Toast.makeText(UnicomApp.getInstance().getApplicationContext(), R.string.modify_profile_success,
					Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(UnicomApp.getInstance().getApplicationContext(), R.string.modify_profile_failure,
					Toast.LENGTH_LONG).show();
		}
	}
}
