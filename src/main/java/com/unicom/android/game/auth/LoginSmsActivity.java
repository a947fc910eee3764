/*
 * Signs a user in with a phone number and an SMS code. One onResult callback serves both the code
 * request and the code login, and smsLoginInProgress tells them apart. It is false while a code is
 * requested and true once a login is sent. The resend countdown works as in GetSmsCodeActivity: a
 * fixed-rate timer task and a UI handler share countdownSeconds and codeSent through the static
 * accessors. An SmsReceiver fills in the code field. The receiver and timer live from onCreate to
 * onDestroy.
 */
package com.unicom.android.game.auth;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.receivers.SmsReceiver;
import com.teltavik.account.AccountSilentAPI;
import com.teltavik.account.UnipayAccountPlatform;

import java.util.Timer;
import java.util.TimerTask;

import unnamed.PhoneNumberValidator;
import com.unicom.android.login.LoginDialog;
import unnamed.LoginSmsCountdownHandler;
import unnamed.LoginSmsCountdownTask;

public class LoginSmsActivity extends Activity implements View.OnClickListener,
        AccountSilentAPI.OnGetSMSCodeResultListener, AccountSilentAPI.OnSMSCodeLoginResultListener {

    private EditText codeInput;
    private EditText phoneInput;
    // true while an SMS code login is running, false while a code is requested
    private boolean smsLoginInProgress;
    private Button sendCodeButton;
    private Button loginButton;
    private TextView registerRuleLink;
    private CheckBox agreeCheckBox;
    private BroadcastReceiver smsReceiver;
    private String phoneNumber;
    private String smsCode;
    private boolean codeSent;
    private Timer countdownTimer = new Timer();
    TimerTask countdownTask = new LoginSmsCountdownTask(this);
    /**
     * Seconds left before another code may be requested. It goes back to 60 each time a code is
     * sent.
     */
    private int countdownSeconds = 60;
    @SuppressLint("HandlerLeak")
    public Handler uiHandler = new LoginSmsCountdownHandler(this);
    private String hintText;

    // Accessors for the countdown task and handler.
    public static int getCountdownSeconds(LoginSmsActivity activity) {
        return activity.countdownSeconds;
    }

    public static Button getSendCodeButton(LoginSmsActivity activity) {
        return activity.sendCodeButton;
    }

    public static String getHintText(LoginSmsActivity activity) {
        return activity.hintText;
    }

    public static void clearCodeSent(LoginSmsActivity activity) {
        activity.codeSent = false;
    }

    public static void setCountdownSeconds(LoginSmsActivity activity, int countdownSeconds) {
        activity.countdownSeconds = countdownSeconds;
    }

    public static boolean isCodeSent(LoginSmsActivity activity) {
        return activity.codeSent;
    }

    private boolean validatePhone(String phone) {
        if (!PhoneNumberValidator.isValidPhone(phone)) {
            Toast.makeText(this, 2131493139,
                    Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case 2131427931:
                finish();
                break;
            case 2131427891: {
                String num = phoneInput.getText().toString();

                if (validatePhone(num)) {
                    phoneNumber = num;
                    // The flag is cleared so that onResult reads the coming callback as a
                    // code-request outcome, not a login outcome.
                    sendCodeButton.setEnabled(false);
                    smsLoginInProgress = false;
                    UnipayAccountPlatform.getSilentAPI().getSMSCodeForLogin(phoneNumber, this);
                }
            }
            break;

            case 2131427930:
                startActivity(new Intent(this, RegisterRuleActivity.class));
                break;
            // Checks run in order: agreement, then phone, then SMS code format. The first failure
            // shows its toast and stops the login.
            case 2131427927:
            {
                phoneNumber = phoneInput.getText().toString();
                smsCode = codeInput.getText().toString();

                boolean ok = true;

                if ((ok) && (!this.agreeCheckBox.isChecked())) {
                    ok = false;
                    Toast.makeText(this,
                            2131493336,
                            Toast.LENGTH_SHORT).show();
                }

                if ((ok) && (validatePhone(this.phoneNumber))) {
                    ok = true;
                    if (!LoginDialog.isValidSmsCode(this.smsCode)) {
                        ok = false;
                        Toast.makeText(this, 2131493310,
                                Toast.LENGTH_SHORT).show();
                    }

                    if (ok) {
                        // The flag is set before the call, so the callback is routed to the login
                        // branches of onResult.
                        this.smsLoginInProgress = true;
                        UnipayAccountPlatform.getSilentAPI().smsCodeLogin(phoneNumber, smsCode, this);
                    }
                }
            }
            break;
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(2130968607);

        getWindow().setFeatureInt(7, 2130968606);
        ((TextView) findViewById(2131427932)).setText(2131493316);
        ((ImageView) findViewById(2131427931)).setOnClickListener(this);

        // Ticks once a second, starting at once, until onDestroy cancels the timer.
        this.countdownTimer.scheduleAtFixedRate(this.countdownTask, 0, 1000);

        this.hintText = getString(2131493274);

        this.phoneInput = ((EditText) findViewById(2131427889));
        this.codeInput = ((EditText) findViewById(2131427892));

        this.sendCodeButton = ((Button) findViewById(2131427891));
        this.sendCodeButton.setOnClickListener(this);

        this.loginButton = ((Button) findViewById(2131427927));
        this.loginButton.setOnClickListener(this);

        this.registerRuleLink = ((TextView) findViewById(2131427930));
        this.registerRuleLink.setOnClickListener(this);

        this.agreeCheckBox = ((CheckBox) findViewById(2131427929));
        // The checkbox id matches no case in onClick, so clicking it only toggles the box.
        this.agreeCheckBox.setOnClickListener(this);

        // The receiver writes an incoming code into the code field. It is unregistered first in
        // onDestroy.
        this.smsReceiver = new SmsReceiver(this.codeInput);
        IntentFilter iFilter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        registerReceiver(this.smsReceiver, iFilter);
    }

    protected void onDestroy() {
        unregisterReceiver(this.smsReceiver);
        this.countdownTimer.cancel();
        super.onDestroy();
    }

    /**
     * A result of 0 is success for either call. smsLoginInProgress decides whether the call was a
     * login or a code request.
     */
    public void onResult(int result, String desc) {
        if (result == 0) {
            // A successful login tells the app, shows a toast and closes with RESULT_OK.
            if (smsLoginInProgress) {
                UnicomApp.getInstance().notifyLoginSuccess();
                Toast.makeText(this, 2131493334, Toast.LENGTH_SHORT).show();
                setResult(-1);
                finish();
            } else {
                this.countdownSeconds = 60;

                this.codeSent = true;
            }

        } else if (smsLoginInProgress) {
            // A failed login only shows a toast. The screen stays open so the user can correct the
            // code and try again.
            Toast.makeText(this, 2131493335,
                    Toast.LENGTH_SHORT).show();

        } else {
            // A failed code request re-enables the button, shows the service's message and closes
            // with result 2005.
            sendCodeButton.setEnabled(true);
            Toast.makeText(this, desc, Toast.LENGTH_SHORT).show();
            setResult(2005, null);
            finish();
        }
    }
}
