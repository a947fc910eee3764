package unnamed;

import android.content.Intent;
import android.view.View;

import com.unicom.android.game.activities.MainActivity;
import com.unicom.android.game.activities.NewbieActivity;

/**
 * Leaves the guide for the main screen, handing on the login status the guide was opened with.
 */
public final class LoginButtonListener implements View.OnClickListener {

	private final NewbieActivity activity;

	public LoginButtonListener(NewbieActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, MainActivity.class);
		intent.putExtra("loginStatus", NewbieActivity.getLoginStatus(activity));
		activity.startActivity(intent);
		activity.finish();
	}
}
