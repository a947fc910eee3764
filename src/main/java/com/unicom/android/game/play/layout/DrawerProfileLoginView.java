/*
 * Drawer panel for signing in with a phone number and password, or for handing off to SMS
 * activities. setup must run after inflation, because it attaches this view as the click listener
 * of the buttons found in onFinishInflate. A login click validates the input locally, disables the
 * button and starts the account platform's silent login, which reports back through onResult. On
 * success the session is stored, the app is notified and the drawer switches panel; on failure a
 * mapped error message is shown.
 */
package com.unicom.android.game.play.layout;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.unicom.android.game.R;
import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.activities.MainActivity;
import com.unicom.android.game.activities.OnLoginListener;
import com.unicom.android.game.auth.GetSmsCodeActivity;
import com.unicom.android.game.auth.LoginSmsActivity;
import com.teltavik.account.AccountSilentAPI$OnAccountLoginResultListener;
import com.teltavik.account.UnipayAccountPlatform;
import com.teltavik.account.UserInfo;

import unnamed.NavigationManager;
import unnamed.PhoneNumberValidator;
import com.unicom.android.login.LoginDialog;
import unnamed.BaseFragment;
import unnamed.PrimaryListFragment;
import unnamed.UserSessionHolder;

public class DrawerProfileLoginView extends RelativeLayout implements
		View.OnClickListener, AccountSilentAPI$OnAccountLoginResultListener {
	private EditText accountInput;
	private EditText passwordInput;
	private TextView loginButton;
	private TextView smsLoginButton;
	private TextView smsCodeButton;
	private MainActivity activity;
	private NavigationManager listener;

	public DrawerProfileLoginView(Context context) {
		this(context, null);
	}

	public DrawerProfileLoginView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWillNotDraw(false);
	}

	public final void setup(MainActivity activity, NavigationManager listener) {
		this.activity = activity;
		this.listener = listener;
		loginButton.setOnClickListener(this);
		smsCodeButton.setOnClickListener(this);
		smsLoginButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		case R.id.login_button: {
			String account, password;
			account = accountInput.getText().toString();
			password = passwordInput.getText().toString();
			// The phone number is checked before the password, so only the first failing check is
			// shown and no request is sent.
			if (!PhoneNumberValidator.isValidPhone(account)) {
				Toast.makeText(UnicomApp.getInstance(), 2131493139,
						Toast.LENGTH_SHORT).show();
			} else {
				if (!LoginDialog.isValidPassword(password)) {
					Toast.makeText(UnicomApp.getInstance(),
							2131493313, Toast.LENGTH_SHORT)
							.show();
				} else {
					// The button stays disabled until onResult re-enables it in both branches,
					// which blocks repeated submissions while the request is pending.
					loginButton.setEnabled(false);

					UnipayAccountPlatform.getSilentAPI().accountLogin(account,
							password, this);

				}
			}
		}
			break;
		case R.id.get_sms_code_button: {
			// Both SMS options close the drawer and start their activity for result with request
			// code 1000; the code-request screen also receives verifyType 310.
			activity.getDrawerController().closeDrawer();
			Intent intent = new Intent(activity, GetSmsCodeActivity.class);
			intent.putExtra("verifyType", 310);
			activity.startActivityForResult(intent, 1000);
		}
			break;
		case R.id.login_sms_button: {
			activity.getDrawerController().closeDrawer();
			Intent intent = new Intent(activity, LoginSmsActivity.class);
			activity.startActivityForResult(intent, 1000);
		}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		accountInput = (EditText) findViewById(R.id.account_input);
		passwordInput = (EditText) findViewById(R.id.password_input);
		loginButton = (TextView) findViewById(R.id.login_button);
		smsCodeButton = (TextView) findViewById(R.id.get_sms_code_button);
		smsLoginButton = (TextView) findViewById(R.id.login_sms_button);
	}

	@Override
	public void onResult(int resultCode, String message) {
		// Only result code 0 counts as success; any other code goes to the failure branch.
		if (resultCode == 0) {
			// The current user is stored on the account manager even if it is null; the id save,
			// the tracking step and the data reload run only for a non-null user.
			UserInfo session = UnipayAccountPlatform.getSilentAPI()
					.getCurrentUserInfo();
			UnicomApp.getInstance().getAccountManager().currentUser = session;
			if (session != null) {
				UserSessionHolder.store.saveUserId(session.getUserId());
				UnicomApp.getInstance().getLoginTracker().onStep("2");
				UnicomApp.getInstance().getUserDataManager().reload();
			}
			loginButton.setEnabled(true);
			UnicomApp.getInstance().onLoginStatusChanged(OnLoginListener.LoginStatus.SUCCESS);
			// The current fragment is refreshed only when the navigation id is 0 and that fragment
			// is a PrimaryListFragment.
			if (listener.getCurrentNavId() == 0) {
				BaseFragment item = listener.getCurrentFragment();
				if (item instanceof PrimaryListFragment)
					((PrimaryListFragment) item).refresh();
			}
			// After the toast, the context is cast to MainActivity to switch the drawer to panel
			// 0, so this view must live in that activity.
			Toast.makeText(UnicomApp.getInstance(), 2131493334,
					Toast.LENGTH_SHORT).show();
			((MainActivity) (getContext())).getDrawerController().switchPanel(0);
			UnicomApp.getInstance().getLoginTracker().onStep("3");
		} else {
			UnicomApp.getInstance().getLoginTracker().onLoginResult(1, "login failure");
			loginButton.setEnabled(true);
			// The account manager maps the result code to a message, with a resource string as the
			// fallback.
			String errorText = UnicomApp
					.getInstance()
					.getAccountManager()
					.getErrorMessage(resultCode,
							getResources().getString(2131493335));
			Toast.makeText(UnicomApp.getInstance(), errorText, Toast.LENGTH_SHORT)
					.show();
		}
	}
}
