/*
 * Runs a full-screen account dialog in which the one-key, account, SMS, register, password-change
 * and forgotten-password forms are separate panels inside one layout, and moves between them by
 * toggling visibility. onCreate reads the stored SDK state. It either builds every panel and shows
 * the one chosen by the constructor's type, or hands off to AccountManager and closes. onClick
 * routes each tap to a method that checks the input with local regex helpers and then calls the
 * silent account API with a listener object. After a successful login, loadCurrentUser stores the
 * user id, token and phone in preferences, starts the message alarm and posts the nickname and
 * portrait to the server. A one-second fixed-rate Timer is scheduled in onCreate, cancelled in
 * onStop and rebuilt in onStart.
 */
package com.unicom.android.login;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.actions.AppSettings;
import com.unicom.android.actions.PrefKeys;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.analytics.StatReporter;
import com.unicom.android.game.R;
import com.unicom.android.layout.PageStateContainer;
import com.unicom.android.log.AlarmScheduler;
import com.unicom.android.network.RequestStarter;
import com.unicom.android.network.RequestUtils;
import com.teltavik.account.AccountSilentAPI;
import com.teltavik.account.UnipayAccountPlatform;
import com.teltavik.account.UserInfo;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

/**
 * Nearly every field below is filled only by initViews, so the click handler, the validators and
 * the login callbacks all assume that onCreate found SDK state 2 and built the panels.
 */
@SuppressLint("HandlerLeak")
public class LoginDialog extends Dialog implements View.OnClickListener,
		AccountSilentAPI.OnAccountLoginResultListener {
	Context context;
	/**
	 * Set to "%d" in initViews, not at declaration, so it stays null until the panels are built.
	 */
	String smsCountFormat;
	private SmsCountDownTimer smsCountdown;
	SmsCountdown pageHelper;
	/**
	 * Form values are copied into these fields when a form is submitted, so checkRegisterInput and
	 * checkLoginInput validate the snapshot taken by their caller, not the live text. oldPassword
	 * and newPassword start as empty strings from initViews.
	 */
	private String loginAccount, loginPassword, oldPassword, newPassword,
			registerAccount, registerSmsCode, registerPassword, forgetAccount;

	private TextView forgetPwdLink, registerLink, smsLoginLink,
			forgetPwdChangeLink, ruleIntroLink, ruleDescLink,
			registerByHandLink;
	TextView pwdChangeCommitLink;
	RequestStarter userSyncClient, accountSyncClient;;
	UserInfo currentUserInfo, accountUserInfo;
	private View onekeyView, normalLoginView, smsLoginView, pwdChangeView,
			registerView, progressView, onekeySuccessView, onekeyDefeatView,
			forgetSmsView, forgetResetView, registeredView;
	FrameLayout onekeyPanel, normalLoginPanel, smsLoginPanel,
			registerPanel, progressPanel, onekeySuccessPanel, onekeyDefeatPanel,
			forgetSmsPanel, forgetResetPanel, registeredPanel;
	private FrameLayout pwdChangePanel;
	RelativeLayout loginButton, smsLoginButton, pwdChangeButton;
	private RelativeLayout onekeyLoginButton, onekeyHelpButton,
			loginByOnekeyButton, loginByHandButton, pwdChangeBackButton;
	private RelativeLayout normalBackButton, registerBackButton,
			registeredForgetButton, registeredLoginButton;
	private RelativeLayout forgetBackButton;
	RelativeLayout forgetPhoneRow, forgetCodeRow;
	private RelativeLayout forgetNextButton, resetBackButton,
			resetCommitButton, smsLoginBackButton;
	RelativeLayout resetPwdRow;
	RelativeLayout manualPhoneRow, manualPwdRow, smsPhoneRow, smsCodeRow,
			oldPwdRow, newPwdRow, registerPhoneRow, registerCodeRow,
			registerPwdRow;
	private RelativeLayout registerCommitButton;
	EditText loginNameInput, registerNameInput, registerSmsInput;
	private EditText loginPwdInput, registerPwdInput;
	EditText phoneInput, smsCodeInput, forgetPhoneInput, forgetCodeInput;
	private EditText oldPwdInput, newPwdInput, resetPwdInput;
	private CheckBox registerRuleCheck,normalLoginAgreeCheck;
	private ImageView closeButton;
	Button smsSendButton, registerSmsButton, forgetSmsButton;
	PageStateContainer animationContainer;
	/**
	 * smsCountdownSeconds starts at 60. loginAttempts grows by one for every account-login request
	 * that passes validation and is sent. sessionState is reset to 0 in initViews.
	 */
	int loginAttempts, smsCountdownSeconds = 60, sessionState;
	private int dialogType;
	/**
	 * smsLoginFlag is cleared when a login SMS code is requested and set when an SMS login is
	 * submitted, so it records which of those two SMS actions happened last.
	 */
	boolean smsLoginFlag, pendingFlag;
	UiRefreshCallback loginCallback;

	/**
	 * Created with the dialog and scheduled once in onCreate. onStop cancels it and sets it to
	 * null, and onStart uses that null to know a fresh Timer is needed, because a cancelled
	 * java.util.Timer cannot take new tasks.
	 */
	private Timer timer = new Timer();
	/**
	 * Replaced together with the Timer in onStart, because a TimerTask that has been scheduled
	 * once cannot be scheduled again.
	 */
	TimerTask timerTask = new CountdownTask(this);;
	Handler uiHandler = new CountdownHandler(this);;

	private LayoutInflater inflater;

	/**
	 * Leaves dialogType at its default of 0, so initViews shows the one-key panel, and
	 * loginCallback stays null.
	 */
	public LoginDialog(Context context) {
		super(context, R.style.Fullscreen);
		this.context = context;
	}

	/**
	 * type selects the first panel in initViews: 0 is one-key, 1 is password change, 2 is
	 * register, 3 is account login, and 4 starts the one-key login right away. Any other value
	 * leaves every panel hidden.
	 */
	public LoginDialog(Context context, int type, UiRefreshCallback callback) {
		this(context);
		this.context = context;
		dialogType = type;
		loginCallback = callback;
	}


	/**
	 * Any view attached to the window supplies the token, so callers pass whichever input was last
	 * used. Nothing happens when the input method manager reports that it is not active.
	 */
	void hideKeyboard(EditText et) {
		InputMethodManager imm = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(et.getWindowToken(), 0); // 隐藏键盘
		}
	}



	/**
	 * Accepts 4 to 8 letters or digits and nothing else. With both anchors, find() behaves like a
	 * whole-string match, so "a1b2" passes while "123" and "123456789" fail. Empty or null input
	 * returns false before the pattern is built.
	 */
	public static boolean isValidSmsCode(String code) {
		if (TextUtils.isEmpty(code))
			return false;
		return Pattern.compile("^[\\da-zA-Z]{4,8}$").matcher(code).find();
	}

	/**
	 * Same shape as isValidSmsCode but with 6 to 12 letters or digits. "abc123" passes; "abc12"
	 * fails on length and "abc 123" fails because spaces and symbols are outside the class.
	 */
	public static boolean isValidPassword(String password) {
		if (TextUtils.isEmpty(password))
			return false;
		return Pattern.compile("^[\\da-zA-Z]{6,12}$").matcher(password).find();
	}

	/**
	 * Must run after setContentView, because each panel container is looked up by id in the
	 * dialog's own content before the inflated form views are added to it.
	 */
	@SuppressLint("InflateParams")
	private void initViews() {
		// Built with this dialog and the values 60000 and 1000; requestRegisterSms starts it.
		smsCountdown = new SmsCountDownTimer(this,60000, 1000);
		userSyncClient = new RequestStarter();
		accountSyncClient = new RequestStarter();
		smsCountFormat = "%d";
		inflater = getLayoutInflater();
		// Inflated with a null parent, so each form view gets no parent layout parameters until it
		// is added to its FrameLayout below.
		onekeyView = inflater.inflate(R.layout.login_by_onekey, null);
		normalLoginView = inflater.inflate(R.layout.login_by_normal, null);
		smsLoginView = inflater.inflate(R.layout.login_by_sms, null);
		pwdChangeView = inflater.inflate(R.layout.login_pwd_change, null);
		registerView = inflater.inflate(R.layout.login_register_view, null);
		progressView = inflater.inflate(R.layout.login_progress, null);
		onekeySuccessView = inflater.inflate(
				R.layout.login_progress_result_success, null);
		onekeyDefeatView = inflater.inflate(
				R.layout.login_progress_result_default, null);
		forgetSmsView = inflater.inflate(R.layout.login_forget_pwd_sms, null);
		forgetResetView = inflater.inflate(R.layout.login_forget_pwd_reset, null);
		registeredView = inflater.inflate(R.layout.login_registered_dialog, null);
		// Each container is hidden first and then filled; the branch on dialogType at the end
		// decides which one becomes visible.
		onekeyPanel = (FrameLayout) findViewById(R.id.fl_dialog_one);
		onekeyPanel.setVisibility(View.GONE);
		onekeyPanel.addView(onekeyView);
		normalLoginPanel = (FrameLayout) findViewById(R.id.fl_dialog_two);
		normalLoginPanel.setVisibility(View.GONE);
		normalLoginPanel.addView(normalLoginView);
		smsLoginPanel = (FrameLayout) findViewById(R.id.fl_login_bycode);
		smsLoginPanel.setVisibility(View.GONE);
		smsLoginPanel.addView(smsLoginView);

		pwdChangePanel = (FrameLayout) findViewById(R.id.fl_pwd_change);
		pwdChangePanel.setVisibility(View.GONE);
		pwdChangePanel.addView(pwdChangeView);

		registerPanel = (FrameLayout) findViewById(R.id.fl_register);
		registerPanel.setVisibility(View.GONE);
		registerPanel.addView(registerView);

		progressPanel = (FrameLayout) findViewById(R.id.fl_login_onekey_progress);
		progressPanel.setVisibility(View.GONE);
		progressPanel.addView(progressView);

		onekeySuccessPanel = (FrameLayout) findViewById(R.id.fl_login_onekey_success);
		onekeySuccessPanel.setVisibility(View.GONE);
		onekeySuccessPanel.addView(onekeySuccessView);

		onekeyDefeatPanel = (FrameLayout) findViewById(R.id.fl_login_onekey_defeat);
		onekeyDefeatPanel.setVisibility(View.GONE);
		onekeyDefeatPanel.addView(onekeyDefeatView);

		forgetSmsPanel = (FrameLayout) findViewById(R.id.fl_login_pwd_forget_sms);
		forgetSmsPanel.setVisibility(View.GONE);
		forgetSmsPanel.addView(forgetSmsView);

		forgetResetPanel = (FrameLayout) findViewById(R.id.fl_login_pwd_forget_reset);
		forgetResetPanel.setVisibility(View.GONE);
		forgetResetPanel.addView(forgetResetView);
		registeredPanel = (FrameLayout) findViewById(R.id.fl_login_registered);
		registeredPanel.setVisibility(View.GONE);
		registeredPanel.addView(registeredView);

		// The animation container sits inside the progress view, which lives in progressPanel, the
		// panel that the show tasks are posted to.
		animationContainer = (PageStateContainer) progressView
				.findViewById(R.id.fl_animation);
		smsSendButton = (Button) smsLoginView.findViewById(R.id.btn_send_ms);
		smsSendButton.setOnClickListener(this);

		registerSmsButton = (Button) registerView
				.findViewById(R.id.btn_send_register_ms);
		registerSmsButton.setOnClickListener(this);
		forgetSmsButton = (Button) forgetSmsView
				.findViewById(R.id.btn_forget_pwd_sms);
		forgetSmsButton.setOnClickListener(this);

		loginButton = (RelativeLayout) normalLoginView
				.findViewById(R.id.rl_do_login);
		loginButton.setOnClickListener(this);

		forgetPwdLink = (TextView) normalLoginView
				.findViewById(R.id.tv_pwd_forgets);
		forgetPwdLink.setOnClickListener(this);
		// Underlines the link text through the paint flags; the SMS-login link and both rule links
		// get the same treatment below.
		forgetPwdLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

		onekeyLoginButton = (RelativeLayout) onekeyView
				.findViewById(R.id.rl_loginonekey);
		onekeyLoginButton.setOnClickListener(this);
		onekeyHelpButton = (RelativeLayout) onekeyView
				.findViewById(R.id.rl_login_help);
		onekeyHelpButton.setOnClickListener(this);

		smsLoginButton = (RelativeLayout) smsLoginView
				.findViewById(R.id.rl_smslogin_btn);
		smsLoginButton.setOnClickListener(this);

		pwdChangeButton = (RelativeLayout) pwdChangeView
				.findViewById(R.id.rl_pwd_change_btn);
		pwdChangeButton.setOnClickListener(this);

		loginByOnekeyButton = (RelativeLayout) onekeyDefeatView
				.findViewById(R.id.rl_login_byonekey);
		loginByOnekeyButton.setOnClickListener(this);
		loginByHandButton = (RelativeLayout) onekeyDefeatView
				.findViewById(R.id.rl_login_byhand);
		loginByHandButton.setOnClickListener(this);
		registerCommitButton = (RelativeLayout) registerView
				.findViewById(R.id.rl_register_commit);
		registerCommitButton.setOnClickListener(this);
		forgetNextButton = (RelativeLayout) forgetSmsView
				.findViewById(R.id.rl_pwd_forget_next);
		forgetNextButton.setOnClickListener(this);
		resetCommitButton = (RelativeLayout) forgetResetView
				.findViewById(R.id.rl_reset_pwd_commit);
		resetCommitButton.setOnClickListener(this);

		forgetBackButton = (RelativeLayout) forgetSmsView
				.findViewById(R.id.rl_forget_pwd_back);
		forgetBackButton.setOnClickListener(this);
		resetBackButton = (RelativeLayout) forgetResetView
				.findViewById(R.id.rl_pwd_reset_back);
		resetBackButton.setOnClickListener(this);
		normalBackButton = (RelativeLayout) normalLoginView
				.findViewById(R.id.rl_login_normal_back);
		normalBackButton.setOnClickListener(this);
		smsLoginBackButton = (RelativeLayout) smsLoginView
				.findViewById(R.id.rl_login_sms_back);
		smsLoginBackButton.setOnClickListener(this);
		registerBackButton = (RelativeLayout) registerView
				.findViewById(R.id.rl_register_back);
		registerBackButton.setOnClickListener(this);

		pwdChangeBackButton = (RelativeLayout) pwdChangeView
				.findViewById(R.id.rl_pwd_change_back);
		pwdChangeBackButton.setOnClickListener(this);

		manualPhoneRow = (RelativeLayout) normalLoginView
				.findViewById(R.id.rl_shoudongdenglu_phone);
		manualPwdRow = (RelativeLayout) normalLoginView
				.findViewById(R.id.rl_shoudongdenglu_mima);
		smsPhoneRow = (RelativeLayout) smsLoginView
				.findViewById(R.id.rl_yanzhengmadenglu_phone);
		smsCodeRow = (RelativeLayout) smsLoginView
				.findViewById(R.id.rl_yanzhengmadenglu_code);
		oldPwdRow = (RelativeLayout) pwdChangeView
				.findViewById(R.id.rl_xiugaimima_old);
		newPwdRow = (RelativeLayout) pwdChangeView
				.findViewById(R.id.rl_xiugaimima_new);
		registerPhoneRow = (RelativeLayout) registerView
				.findViewById(R.id.rl_shoudongzhuce_phone);
		registerCodeRow = (RelativeLayout) registerView
				.findViewById(R.id.rl_shoudongzhuce_code);
		registerPwdRow = (RelativeLayout) registerView
				.findViewById(R.id.rl_shoudongzhuce_mima);

		forgetPhoneRow = (RelativeLayout) forgetSmsView
				.findViewById(R.id.rl_wangjimima_phone);
		forgetCodeRow = (RelativeLayout) forgetSmsView
				.findViewById(R.id.rl_wangjimima_code);

		resetPwdRow = (RelativeLayout) forgetResetView
				.findViewById(R.id.rl_wangjimima_newmima);

		registeredForgetButton = (RelativeLayout) registeredView
				.findViewById(R.id.rl_registed_forget_pwd);
		registeredForgetButton.setOnClickListener(this);
		registeredLoginButton = (RelativeLayout) registeredView
				.findViewById(R.id.rl_registered_login);
		registeredLoginButton.setOnClickListener(this);

		// Each input gets its own focus listener object, constructed with a reference to this
		// dialog.
		loginNameInput = (EditText) normalLoginView
				.findViewById(R.id.et_login_name);
		loginNameInput
				.setOnFocusChangeListener(new AccountFieldFocusHighlighter(this));
		loginPwdInput = (EditText) normalLoginView.findViewById(R.id.et_login_pwd);
		loginPwdInput
				.setOnFocusChangeListener(new PhoneFocusValidator(this));

		phoneInput = (EditText) smsLoginView.findViewById(R.id.et_phone_num);
		phoneInput.setOnFocusChangeListener(new AccountFieldFocusHighlighter2(
				this));
		smsCodeInput = (EditText) smsLoginView.findViewById(R.id.et_sms_code);
		smsCodeInput.setOnFocusChangeListener(new SecondPhoneFocusValidator(
				this));

		oldPwdInput = (EditText) pwdChangeView.findViewById(R.id.et_old_pwd);
		oldPwdInput.setOnFocusChangeListener(new CodeFieldFocusHighlighter(this));
		newPwdInput = (EditText) pwdChangeView.findViewById(R.id.et_new_pwd);
		newPwdInput
				.setOnFocusChangeListener(new PasswordFieldFocusHighlighter(this));

		registerNameInput = (EditText) registerView
				.findViewById(R.id.et_register_name);
		registerNameInput
				.setOnFocusChangeListener(new NewPasswordFieldFocusHighlighter(
						this));
		registerSmsInput = (EditText) registerView
				.findViewById(R.id.et_register_sms);
		registerSmsInput.setOnFocusChangeListener(new PhoneFocusListener(this));
		registerPwdInput = (EditText) registerView
				.findViewById(R.id.et_register_pwd);
		registerPwdInput.setOnFocusChangeListener(new CodeFocusListener(this));

		forgetPhoneInput = (EditText) forgetSmsView
				.findViewById(R.id.et_pwd_forget_num);
		forgetPhoneInput.setOnFocusChangeListener(new NameFocusListener(this));
		forgetCodeInput = (EditText) forgetSmsView
				.findViewById(R.id.et_pwd_forget_code);
		forgetCodeInput
				.setOnFocusChangeListener(new PhoneRetryFocusListener(this));

		resetPwdInput = (EditText) forgetResetView.findViewById(R.id.et_reset_pwd);
		resetPwdInput
				.setOnFocusChangeListener(new PasswordFocusListener(this));

		registerLink = (TextView) onekeyView.findViewById(R.id.tv_do_register);
		registerLink.setOnClickListener(this);
		pwdChangeCommitLink = (TextView) pwdChangeView
				.findViewById(R.id.tv_pwdchange_commit);
		registerByHandLink = (TextView) normalLoginView
				.findViewById(R.id.tv_registerbyhand);
		registerByHandLink.setOnClickListener(this);
		
		registerRuleCheck = (CheckBox) registerView
				.findViewById(R.id.register_rule);
		registerRuleCheck.setOnClickListener(this);
		normalLoginAgreeCheck = (CheckBox)onekeyView.findViewById(R.id.normal_login_state);
		normalLoginAgreeCheck.setOnClickListener(this);
		smsLoginLink = (TextView) normalLoginView.findViewById(R.id.tv_sms_login);
		smsLoginLink.setOnClickListener(this);
		smsLoginLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		ruleIntroLink = (TextView) onekeyView.findViewById(R.id.tv_rule_introduce);
		ruleIntroLink.setOnClickListener(this);
		ruleIntroLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		ruleDescLink = (TextView) registerView.findViewById(R.id.tv_rule_desc);
		ruleDescLink.setOnClickListener(this);
		ruleDescLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		forgetPwdChangeLink = (TextView) pwdChangeView
				.findViewById(R.id.tv_forget_pwd_changefrom);
		forgetPwdChangeLink.setOnClickListener(this);
		// Clears the change-password snapshot and the counters each time the panels are built.
		oldPassword = "";
		newPassword = "";
		loginAttempts = 0;
		sessionState = 0;
		// Chooses the starting panel from the constructor's type. Types 2 and 3 also report a
		// page-view statistic before their panel is shown.
		if (dialogType == 0) {
			onekeyPanel.setVisibility(View.VISIBLE);
		} else if (dialogType == 1) {
			pwdChangePanel.setVisibility(View.VISIBLE);
		} else if (dialogType == 2) {
			StatReporter.reportAllClick(StatConstants.REGISTER_PAGE,
					-1, "", "", -1);
			registerPanel.setVisibility(View.VISIBLE);
		} else if (dialogType == 3) {
			StatReporter.reportAllClick(StatConstants.ACCOUNT_LOGIN_PAGE,
					-1, "", "", -1);
			normalLoginPanel.setVisibility(View.VISIBLE);
		} else if (dialogType == 4) {
			doOnekeyLogin();
		}
	}

	/**
	 * Gate for the one-key login: reads the agreement checkbox on the one-key form, and when it is
	 * unchecked shows a toast and returns false.
	 */
	private boolean checkRuleAgreed() {
		if (!(normalLoginAgreeCheck.isChecked())) {
			Toast.makeText(context, "需要同意规则", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	/**
	 * Last step of the forgotten-password flow. checkForgetPwdSms has already checked the phone
	 * and code before this panel appeared, so only the new password is validated here.
	 */
	private void resetPassword() {
		String newPwd = resetPwdInput.getText().toString().trim();
		String smsCode = forgetCodeInput.getText().toString().trim();
		String phone = forgetPhoneInput.getText().toString().trim();
		if (isValidPassword(newPwd)) {
			hideKeyboard(forgetCodeInput);
			// The progress change is posted to the panel's message queue and the API call is made
			// immediately after, so the call does not wait for the UI update.
			progressPanel.post(new ShowFormTask(this));
			UnipayAccountPlatform.getSilentAPI().resetPasswd(phone, newPwd,
					smsCode, new ResetPasswdListener(this));
		} else {
			Toast.makeText(getContext(), "密码不符合规范", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Empty and malformed numbers get the same toast; returns true only when isValidPhone accepts
	 * the number.
	 */
	private boolean validatePhoneInput(String phoneNum) {
		boolean result = false;
		if ((phoneNum == null) || (phoneNum.length() == 0)) {
			Toast.makeText(getContext(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
		} else if (!isValidPhone(phoneNum)) {
			Toast.makeText(getContext(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
		} else {
			result = true;
		}
		return result;
	}

	/**
	 * Checks only the format of the phone and code. The code is not verified with the server at
	 * this step; it is sent along with the new password later, in resetPassword.
	 */
	private void checkForgetPwdSms() {
		String userInputCode = forgetCodeInput.getText().toString().trim();
		String phone = forgetPhoneInput.getText().toString().trim();
		if (isValidSmsCode(userInputCode) && isValidPhone(phone)) {
			resetPwdInput.requestFocus();
			forgetSmsPanel.setVisibility(View.GONE);
			forgetResetPanel.setVisibility(View.VISIBLE);
		} else {
			Toast.makeText(context, "请检查手机号或验证码", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Stores the trimmed number in forgetAccount and asks the API to send a reset code. A bad
	 * number only produces a toast.
	 */
	private void requestResetSms() {
		forgetAccount = forgetPhoneInput.getText().toString().trim();
		if (isValidPhone(forgetAccount)) {
			UnipayAccountPlatform.getSilentAPI().getSMSCodeForResetPasswd(
					forgetAccount, new SmsCodeListener(this));
		} else if (!isValidPhone(forgetAccount)) {
			Toast.makeText(getContext(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
		}

	}

	private void dismissDialog() {
		this.dismiss();
	}

	/**
	 * Reads the inputs into registerAccount, registerPassword and registerSmsCode first, because
	 * checkRegisterInput validates those fields rather than the inputs.
	 */
	private void doRegister() {
		registerAccount = registerNameInput.getText().toString().trim();
		registerPassword = registerPwdInput.getText().toString().trim();
		registerSmsCode = registerSmsInput.getText().toString().trim();
		if (checkRegisterInput()) {
			progressPanel.post(new ShowFormRetryTask(this));
			hideKeyboard(registerPwdInput);
			UnipayAccountPlatform.getSilentAPI().accountRegister(
					registerAccount, registerPassword, registerSmsCode,
					new RegisterListener(this));
		}
	}

	/**
	 * Posts HideStepTask to the one-key panel and then calls imsiLogin. When the agreement box is
	 * unchecked, only the toast from checkRuleAgreed appears.
	 */
	private void doOnekeyLogin() {
		if(checkRuleAgreed()){
		onekeyPanel.post(new HideStepTask(this));
		UnipayAccountPlatform.getSilentAPI().imsiLogin(
				new ImsiLoginListener(this));
		}


	}

	/**
	 * Unlike the other forms, these password inputs are not trimmed, so a leading or trailing
	 * space makes isValidPassword fail.
	 */
	private void doChangePassword() {
		oldPassword = oldPwdInput.getText().toString();
		newPassword = newPwdInput.getText().toString();
		if (checkChangePwdInput()) {
			pwdChangeCommitLink.setText("修改中…");
			UnipayAccountPlatform.getSilentAPI().changePasswd(oldPassword,
					newPassword, new ChangePasswdListener(this));
		} else {
			// onClick disabled the button before calling here, so a failed check must re-enable
			// it. On the success path the button stays disabled here while the commit link shows
			// the in-progress text.
			pwdChangeButton.setClickable(true);
		}
	}

	/**
	 * The countdown starts before the number is read. onClick calls this only after isValidPhone
	 * has accepted the register number, so validatePhoneInput passes for the same input.
	 */
	private void requestRegisterSms() {
		smsCountdown.start();
		registerAccount = registerNameInput.getText().toString().trim();
		if (validatePhoneInput(registerAccount)) {
			UnipayAccountPlatform.getSilentAPI().getSMSCodeForRegister(
					registerAccount, new SmsCodeRetryListener(this));
		}
	}

	/**
	 * The number is not trimmed here, so "13812345678 " with a trailing space is rejected by
	 * isValidPhone.
	 */
	private void requestLoginSms() {
		String phoneNum = phoneInput.getText().toString();
		if (isValidPhone(phoneNum)) {
			// Disables the send button before the request so that it cannot be tapped twice; this
			// method never re-enables it.
			smsSendButton.setEnabled(false);
			smsLoginFlag = false;
			UnipayAccountPlatform.getSilentAPI().getSMSCodeForLogin(phoneNum,
					new SmsCodeSendListener(this));
		} else {
			Toast.makeText(getContext(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * account and smsCode are read trimmed here and read again inside checkSmsLoginInput. The
	 * values sent to the API are the ones read here, from the same inputs.
	 */
	private void doSmsLogin() {
		String account = phoneInput.getText().toString().trim();
		String smsCode = smsCodeInput.getText().toString().trim();
		if (checkSmsLoginInput()) {
			smsLoginFlag = true;
			StatReporter.reportAllClick(StatConstants.SMS_LOGIN,
					-1, "", "", -1);
			hideKeyboard(smsCodeInput);
			progressPanel.post(new ShowFormFinishTask(this));
			UnipayAccountPlatform.getSilentAPI().smsCodeLogin(account, smsCode,
					new SmsLoginListener(this));
		}
	}

	/**
	 * Starts automatic registration. The dialog is first made non-cancelable, so from then on the
	 * back key and outside touches no longer close it.
	 */
	final void autoLogin() {
		setCancelable(false);
		setCanceledOnTouchOutside(false);
		StatReporter.reportAllClick(StatConstants.AUTO_REGISTER,
				-1, "", "", -1);
		UnipayAccountPlatform.getSilentAPI().autoRegister(
				new AutoRegisterListener(this));
	}

	/**
	 * Account login. The password is not trimmed, and only its presence is checked before the
	 * request is sent.
	 */
	private void doAccountLogin() {
		loginAccount = loginNameInput.getText().toString();
		loginPassword = loginPwdInput.getText().toString();
		if (checkLoginInput()) {
			hideKeyboard(loginPwdInput);
			progressPanel.post(new ShowLoadingTask(this));
			// Counted only after validation passes, so rejected forms never change loginAttempts.
			loginAttempts++;
			UnipayAccountPlatform.getSilentAPI().accountLogin(loginAccount,
					loginPassword, new AccountLoginResultListener(this));
		} else {
			// Re-enables the login button that onClick disabled before calling this method.
			loginButton.setClickable(true);
		}
	}

	/**
	 * Checks run in a fixed order and stop at the first failure with its toast: phone, SMS code,
	 * agreement box, password. For example, a valid phone with the code "12" shows the code toast,
	 * and the box and password are never checked.
	 */
	private boolean checkRegisterInput() {
		boolean result = false;
		if (!isValidPhone(registerAccount)) {
			Toast.makeText(getContext(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
		} else if (!isValidSmsCode(registerSmsCode)) {
			Toast.makeText(getContext(), "请输入验证码", Toast.LENGTH_SHORT).show();
		} else if (!registerRuleCheck.isChecked()) {
			Toast.makeText(getContext(), "请同意规则", Toast.LENGTH_SHORT).show();
		} else if (!isValidPassword(registerPassword)) {
			Toast.makeText(getContext(), "请输入符合规则的密码", Toast.LENGTH_SHORT).show();
		} else {
			result = true;
		}
		return result;
	}

	/**
	 * Every failure re-enables smsLoginButton, which onClick disabled before the call, so the user
	 * can try again.
	 */
	private boolean checkSmsLoginInput() {
		boolean result = false;
		String smsCode = smsCodeInput.getText().toString().trim();
		String phoneNum = phoneInput.getText().toString().trim();
		if (!isValidSmsCode(smsCode)) {
			Toast.makeText(getContext(), "请输入你接受的验证码", Toast.LENGTH_SHORT).show();
			smsLoginButton.setClickable(true);
		} else if (!isValidPhone(phoneNum)) {
			Toast.makeText(getContext(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
			smsLoginButton.setClickable(true);
		} else {
			result = true;
		}
		return result;
	}

	/**
	 * Both passwords must pass the 6-to-12 letter-or-digit rule. The old password is checked
	 * first, so when both are invalid only the old-password toast appears.
	 */
	private boolean checkChangePwdInput() {
		boolean result = false;
		if (!isValidPassword(oldPassword)) {
			Toast.makeText(getContext(), "原密码不符合规范", Toast.LENGTH_SHORT).show();
		} else if (!isValidPassword(newPassword)) {
			Toast.makeText(getContext(), "新密码不符合规范", Toast.LENGTH_SHORT).show();
		} else if (oldPassword == null) {
			Toast.makeText(getContext(), "原密码不能为空", Toast.LENGTH_SHORT).show();
		} else if (oldPassword.length() == 0) {
			Toast.makeText(getContext(), "请输入原密码", Toast.LENGTH_SHORT).show();
		} else if (newPassword == null) {
			Toast.makeText(getContext(), "新密码不能为空", Toast.LENGTH_SHORT).show();
		} else if (newPassword.length() == 0) {
			Toast.makeText(getContext(), "请输入新密码", Toast.LENGTH_SHORT).show();
		} else {
			result = true;
		}
		return result;
	}

	/**
	 * The phone format is enforced, but the password only needs to be non-empty; its length and
	 * characters are not checked.
	 */
	private boolean checkLoginInput() {
		boolean result = false;
		if ((loginAccount == null) || (loginAccount.length() == 0)) {
			Toast.makeText(getContext(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
		} else if (!isValidPhone(loginAccount)) {
			Toast.makeText(getContext(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
		} else if ((loginPassword == null) || (loginPassword.length() == 0)) {
			Toast.makeText(getContext(), "密码不能为空", Toast.LENGTH_SHORT).show();
		} else {
			result = true;
		}
		return result;
	}

	private void onSmsLoginClick() {
		doSmsLogin();
	}

	/**
	 * Posts the current nickname and portrait URL to the user-sync endpoint. It requires
	 * currentUserInfo, which loadCurrentUser sets just before calling here.
	 */
	private void syncUserToServer() {
		String loginName = currentUserInfo.getNickname();
		String imageUrl = currentUserInfo.getPortraitUrl();
		String[] paramKeys = { "nick_name", "image_url" };
		String[] paramValues = { loginName, imageUrl };
		// The two parallel arrays become one JSON string, which is sent as the single "jsondata"
		// request parameter.
		String requestBody = RequestUtils.toJsonString(paramKeys, paramValues);
		userSyncClient.startRequestWithParams(context,
				"wogame/syncUser.do",
				false, false, new String[] { "jsondata" },
				new String[] { requestBody },
				RequestUtils.buildHeaders(context, null),
				new LoginResponse(LoginDialog.this),
				new LoginErrorListener(LoginDialog.this));
	}

	/**
	 * Stores the id, token and phone in preferences with no empty-id check and no message alarm,
	 * unlike loadCurrentUser. It then syncs through accountSyncClient, with OnekeyLoginResponse
	 * and SilentLoginErrorListener handling the reply.
	 */
	protected void syncAccountUser() {
		accountUserInfo = UnipayAccountPlatform.getSilentAPI()
				.getCurrentUserInfo();
		String phone = UnipayAccountPlatform.getSilentAPI()
				.getCurrentUserAccount((String) PrefKeys.authClientId.get(),
						(String) PrefKeys.authClientKey.get());
		Log.d("userID", phone + " " + accountUserInfo);
		// Preferences are written before the request starts, so they hold the new user even if the
		// sync fails later.
		PrefKeys.userId.set(accountUserInfo.getUserId());
		PrefKeys.accessToken.set(accountUserInfo.getAccessToken());
		PrefKeys.phoneNum.set(phone);
		String loginName = accountUserInfo.getNickname();
		String imageUrl = accountUserInfo.getPortraitUrl();
		String[] paramKeys = { "nick_name", "image_url" };
		String[] paramValues = { loginName, imageUrl };
		String requestBody = RequestUtils.toJsonString(paramKeys, paramValues);
		accountSyncClient.startRequestWithParams(context,
				"wogame/syncUser.do",
				false, false, new String[] { "jsondata" },
				new String[] { requestBody },
				RequestUtils.buildHeaders(context, null),
				new OnekeyLoginResponse(LoginDialog.this),
				new SilentLoginErrorListener(LoginDialog.this));
	}

	/**
	 * Called from onResult on success. It reads the signed-in user from the silent API, and an
	 * empty user id is treated as no usable login.
	 */
	public void loadCurrentUser() {
		currentUserInfo = UnipayAccountPlatform.getSilentAPI()
				.getCurrentUserInfo();
		Log.d("userID", currentUserInfo.getUserId() + "");
		Log.d("userInfo", currentUserInfo + "");
		// After the reset the method returns, so no empty id or token is stored, no message alarm
		// is started and nothing is synced.
		if (currentUserInfo.getUserId().equals("")) {
			progressPanel.post(new ResetLoginButtonsTask(this));
			PrefKeys.userId.set("");
			PrefKeys.loginState.set(false);
			AppSettings.setFlag(false);
			PrefKeys.phoneNum.set("");
			return;
		}
		PrefKeys.accessToken.set(currentUserInfo.getAccessToken());
		PrefKeys.userId.set(currentUserInfo.getUserId());
		// The alarm starts after the token and id are stored.
		AlarmScheduler.startMsgFetchAlarm(context);
		// The account phone is looked up with the client id and key stored in preferences.
		String phone = UnipayAccountPlatform.getSilentAPI()
				.getCurrentUserAccount((String) PrefKeys.authClientId.get(),
						(String) PrefKeys.authClientKey.get());
		PrefKeys.phoneNum.set(phone);
		// Reached only for a non-empty id, after the token, id and phone have been written.
		syncUserToServer();
	}



	/**
	 * Accepts exactly 11 digits starting with 13, 14, 15, 17 or 18. "13812345678" passes,
	 * "12812345678" fails on the prefix, and "1381234567" fails with only ten digits. matches()
	 * requires the whole string to match.
	 */
	public boolean isValidPhone(String phoneNum) {
		if ((phoneNum == null) || (phoneNum.length() <= 0))
			return false;
		return Pattern
				.compile(
						"^(13[0-9]|15[0-9]|18[0-9]|14[0-9]|17[0-9])\\d{8}$")
				.matcher(phoneNum).matches();
	}

	public void showToast(String text) {
		Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Dispatches by comparing the clicked view with the stored fields, and the first match wins.
	 * The login, SMS-login and password-change buttons are disabled before their work starts to
	 * block double submits, and their check paths re-enable them on failure.
	 */
	@Override
	public void onClick(View v) {

		// The help button swaps the one-key form for the account-login form and reports the
		// account-login page.
		if (v == onekeyHelpButton) {
			StatReporter.reportAllClick(StatConstants.ACCOUNT_LOGIN_PAGE,
					-1, "", "", -1);
			onekeyPanel.setVisibility(View.GONE);
			normalLoginPanel.setVisibility(View.VISIBLE);

		} else if (v == loginButton) {
			loginButton.setClickable(false);
			doAccountLogin();
		} else if (v == onekeyLoginButton) {
			doOnekeyLogin();
		} else if (v == smsSendButton) {
			requestLoginSms();
		} else if (v == forgetPwdLink) {
			StatReporter.reportAllClick(StatConstants.FORGET_PASSWORD_PAGE,
					-1, "", "", -1);
			normalLoginPanel.setVisibility(View.GONE);
			forgetSmsPanel.setVisibility(View.VISIBLE);
		} else if (v == smsLoginButton) {
			smsLoginButton.setClickable(false);
			onSmsLoginClick();
		} else if (v == pwdChangeButton) {
			pwdChangeButton.setClickable(false);
			doChangePassword();
		} else if (v == registerLink) {
			StatReporter.reportAllClick(StatConstants.REGISTER_PAGE,
					-1, "", "", -1);
			onekeyPanel.setVisibility(View.GONE);
			registerPanel.setVisibility(View.VISIBLE);
		} else if (v == registerSmsButton) {
			String name = registerNameInput.getText().toString().trim();
			// The register code is requested only for a valid number; an invalid one is ignored
			// here without a toast.
			if (isValidPhone(name)) {
				requestRegisterSms();
			}
		} else if (v == registerCommitButton) {
			doRegister();
		} else if (v == smsLoginLink) {
			normalLoginPanel.setVisibility(View.GONE);
			smsLoginPanel.setVisibility(View.VISIBLE);
		} else if (v == closeButton) {

			dismissDialog();

		} else if (v == loginByOnekeyButton) {
			onekeyDefeatPanel.setVisibility(View.GONE);
			doOnekeyLogin();
		} else if (v == loginByHandButton) {
			onekeyDefeatPanel.setVisibility(View.GONE);
			registerPanel.setVisibility(View.VISIBLE);
		} else if (v == forgetSmsButton) {
			requestResetSms();
		}
		else if (v == forgetNextButton) {
			checkForgetPwdSms();
		}
		else if (v == resetCommitButton) {
			resetPassword();

		} else if (v == forgetBackButton) {
			// Every back button on these forms closes the whole dialog instead of returning to an
			// earlier panel.
			dismissDialog();

		}
		else if (v == resetBackButton) {
			dismissDialog();

		} else if (v == normalBackButton) {
			dismissDialog();
		} else if (v == smsLoginBackButton) {
			dismissDialog();
		} else if (v == registerBackButton) {
			dismissDialog();
		} else if (v == forgetPwdChangeLink) {
			StatReporter.reportAllClick(StatConstants.FORGET_PASSWORD_PAGE,
					-1, "", "", -1);
			pwdChangePanel.setVisibility(View.GONE);
			forgetSmsPanel.setVisibility(View.VISIBLE);
		} else if (v == ruleIntroLink) {
			ActivityLauncher.openRegisterRule(context);
		} else if (v == ruleDescLink) {
			ActivityLauncher.openRegisterRule(context);
		} else if (v == pwdChangeBackButton) {
			dismissDialog();
		} else if (v == registeredForgetButton) {
			// Hides both the register form and the already-registered panel before opening the
			// forgotten-password form, so neither stays visible behind it.
			registerPanel.setVisibility(View.GONE);
			registeredPanel.setVisibility(View.GONE);
			forgetSmsPanel.setVisibility(View.VISIBLE);
		} else if (v == registeredLoginButton) {
			registerPanel.setVisibility(View.GONE);
			normalLoginPanel.setVisibility(View.VISIBLE);
			registeredPanel.setVisibility(View.GONE);
		} else if (v == registerByHandLink) {
			normalLoginPanel.setVisibility(View.GONE);
			registerPanel.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Sets the full layout first, because initViews looks up its containers in it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		// The cast unboxes the stored Integer. State 2 builds the panels; any other value sends
		// the user to AccountManager's login and closes this dialog.
		int sdkInitState = (Integer) PrefKeys.sdkInitialize.get();
		// The Timer starts ticking at once, every 1000 ms, before the SDK state branch, so it is
		// scheduled even when the dialog is dismissed right afterwards.
		timer.scheduleAtFixedRate(timerTask, 0, 1000);
		if (sdkInitState == 2) {
			initViews();
		} else {
			AccountManager.getInstance(context).login();
			dismissDialog();
		}
	}

	/**
	 * After onStop the Timer is null, so a restart creates a new Timer and task. On the first
	 * start after onCreate the Timer already exists, so nothing is scheduled twice.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		if (timer == null) {
			timer = new Timer();
			timerTask = new CountdownTask(this);
			timer.scheduleAtFixedRate(timerTask, 0, 1000);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (timer != null) {
			timer.cancel();
			// Setting the field to null is what tells onStart to build a fresh Timer.
			timer = null;
		}
	}

	/**
	 * Account-login result callback: code 0 loads and stores the current user, and any other code
	 * only shows the message as a toast.
	 */
	@Override
	public void onResult(int code, String message) {
		if (code == 0) {
			loadCurrentUser();
		} else {
			showToast(message);
		}
	}
}
