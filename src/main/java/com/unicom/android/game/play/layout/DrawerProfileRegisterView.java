/*
 * Drawer panel offering one-step registration or an SMS code route. setup underlines the SMS link
 * and attaches both click listeners, using views found in onFinishInflate. The registration
 * outcome arrives in onResult, which stores the session and announces success, or tracks the
 * failure and shows a message.
 */
package com.unicom.android.game.play.layout;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.unicom.android.game.R;
import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.activities.MainActivity;
import com.unicom.android.game.activities.OnLoginListener;
import com.unicom.android.game.auth.GetSmsCodeActivity;
import com.teltavik.account.AccountSilentAPI$OnAutoRegisterResultListener;
import com.teltavik.account.UnipayAccountPlatform;
import com.teltavik.account.UserInfo;

import unnamed.RegisterClickListener;
import unnamed.RegisterTextClickListener;
import unnamed.UserSessionHolder;

public class DrawerProfileRegisterView extends FrameLayout implements
		AccountSilentAPI$OnAutoRegisterResultListener {
	private TextView registerButton;
	private TextView smsCodeLink;

	public DrawerProfileRegisterView(Context context) {
		this(context, null);
	}

	public DrawerProfileRegisterView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWillNotDraw(false);
	}

	/**
	 * Static access to the private register button for code outside the class.
	 */
	public static TextView getRegisterButton(DrawerProfileRegisterView view) {
		return view.registerButton;
	}

	public final void setup(final MainActivity activity) {
		smsCodeLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		smsCodeLink.setOnClickListener(new RegisterClickListener(this, activity));
		registerButton.setOnClickListener(new RegisterTextClickListener(this));
	}

	public static void startSmsCodeActivity(MainActivity activity) {
		Intent intent = new Intent(activity, GetSmsCodeActivity.class);
		// verifyType 311 and request code 1000 are passed to the SMS code screen.
		intent.putExtra("verifyType", 311);
		activity.startActivityForResult(intent, 1000);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		registerButton = (TextView) findViewById(R.id.register_button);
		smsCodeLink = (TextView) findViewById(R.id.sms_code_link);
	}

	@Override
	public void onResult(int resultCode, String message) {
		Log.d("onResult", message + resultCode);
		// The button is re-enabled and the activity's loading view hidden before branching, so
		// both outcomes restore the UI; the context must be a MainActivity.
		registerButton.setEnabled(true);
		((MainActivity) getContext()).loadingView.setVisibility(View.GONE);
		if (resultCode == 0) {
			UnicomApp.getInstance().getLoginTracker().onRegisterResult(0, "OK!");
			UserInfo session = UnipayAccountPlatform.getSilentAPI()
					.getCurrentUserInfo();
			UnicomApp.getInstance().getAccountManager().currentUser = session;
			// Session data is saved and reloaded only when the platform returns a user.
			if (session != null) {
				UserSessionHolder.store.saveUserId(session.getUserId());
				UnicomApp.getInstance().getLoginTracker().onStep("2");
				UnicomApp.getInstance().getUserDataManager().reload();
			}
			UnicomApp.getInstance().onLoginStatusChanged(OnLoginListener.LoginStatus.SUCCESS);
		} else {
			UnicomApp.getInstance().getLoginTracker().onRegisterResult(1, message);
			UnicomApp.getInstance().getLoginTracker().onLoginResult(1, "login failure");

			// A blank message from the platform falls back to a resource string.
			if (TextUtils.isEmpty(message))
				message = getResources().getString(2131493335);

			Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
			// After a failure the SMS code link is clicked in code, which runs its click listener
			// as the alternative route.
			smsCodeLink.performClick();
		}
	}
}
