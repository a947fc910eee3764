/*
 * Collects a phone number and an SMS code, either for registration (verifyType 311, the default)
 * or for a password reset (310). The send-code button calls the matching silent-account API, and
 * onResult starts the resend countdown or gives up. The next button checks the agreement box,
 * phone and code, then hands all three to SetPasswordActivity with request 101. A fixed-rate timer
 * task, started in onCreate, and a UI handler read and change the countdown and codeSent state
 * through the static accessors. An SmsReceiver bound to the code field listens for incoming SMS
 * from onCreate until onDestroy.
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

import com.unicom.android.game.receivers.SmsReceiver;
import com.teltavik.account.AccountSilentAPI;
import com.teltavik.account.UnipayAccountPlatform;

import java.util.Timer;
import java.util.TimerTask;

import unnamed.PhoneNumberValidator;
import com.unicom.android.login.LoginDialog;
import unnamed.SmsCodeCountdownHandler;
import unnamed.SmsCodeCountdownTask;

public class GetSmsCodeActivity extends Activity implements View.OnClickListener,
        AccountSilentAPI.OnGetSMSCodeResultListener {

    private CheckBox agreeCheckBox;
    private EditText codeInput;
    private TextView registerRuleLink;
    private Button sendCodeButton;
    private TextView titleView;
    private EditText phoneInput;
    private Button nextButton;
    private BroadcastReceiver smsReceiver;
    private String phoneNumber;
    private String smsCode;
    private boolean codeSent;
    // 311: register, 310: reset password
    private int verifyType;
    /**
     * The timer runs for the activity's whole life and is cancelled in onDestroy. The task shares
     * state through the static accessors below.
     */
    private Timer countdownTimer = new Timer();
    TimerTask countdownTask = new SmsCodeCountdownTask(this);
    /**
     * Seconds left before a new code may be requested. It starts at 60 and goes back to 60 on each
     * successful request.
     */
    private int countdownSeconds = 60;
    @SuppressLint("HandlerLeak")
    public Handler uiHandler = new SmsCodeCountdownHandler(this);
    private String hintText;

    // Accessors for the countdown task and handler.
    public static int getCountdownSeconds(GetSmsCodeActivity activity) {
        return activity.countdownSeconds;
    }

    public static Button getSendCodeButton(GetSmsCodeActivity activity) {
        return activity.sendCodeButton;
    }

    public static String getHintText(GetSmsCodeActivity activity) {
        return activity.hintText;
    }

    public static void clearCodeSent(GetSmsCodeActivity activity) {
        activity.codeSent = false;
    }

    public static void setCountdownSeconds(GetSmsCodeActivity activity, int countdownSeconds) {
        activity.countdownSeconds = countdownSeconds;
    }

    public static boolean isCodeSent(GetSmsCodeActivity activity) {
        return activity.codeSent;
    }

    /**
     * Returns false and shows a toast when the shared validator rejects the number, so callers
     * only have to branch on the result.
     */
    private boolean validatePhone(String phone) {
        if (!PhoneNumberValidator.isValidPhone(phone)) {
            Toast.makeText(this, 2131493139, Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Needs the FEATURE_CUSTOM_TITLE request made in onCreate. It loads the custom title layout,
     * then sets its text and wires its image to onClick.
     */
    private void showTitle(int resId) {
        getWindow().setFeatureInt(7, 2130968606);
        ((TextView) findViewById(2131427932)).setText(resId);
        ((ImageView) findViewById(2131427931)).setOnClickListener(this);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // SetPasswordActivity returns RESULT_OK only when the whole flow has succeeded. This
        // screen then passes the success up and closes.
        if ((requestCode == 101) && (resultCode == -1)) {
            setResult(-1);
            finish();
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case 2131427931:
                finish();
                break;

            case 2131427891:
            {
                String num = phoneInput.getText().toString();

                // The button is disabled before the request, so repeated taps cannot send several
                // requests. onResult re-enables it only on failure.
                if (validatePhone(num)) {
                    phoneNumber = num;
                    sendCodeButton.setEnabled(false);
                    if (verifyType == 311) {
                        UnipayAccountPlatform.getSilentAPI()
                                .getSMSCodeForRegister(phoneNumber, this);
                    } else
                        if (verifyType == 310) {
                            UnipayAccountPlatform.getSilentAPI()
                                    .getSMSCodeForResetPasswd(phoneNumber, this);
                        }
                }
            }
            break;

            case 2131427930:
                startActivity(new Intent(this, RegisterRuleActivity.class));
                break;

            // The phone is read again here, not taken from the send-code step, so whatever is now
            // in the field is what gets validated and passed on.
            case 2131427811:
            {
                phoneNumber = phoneInput.getText().toString();
                smsCode = codeInput.getText().toString();

                boolean ok = true;
                // The agreement check comes first. If it fails, the phone and code checks are
                // skipped and only this toast is shown.
                if (!this.agreeCheckBox.isChecked()) {
                    ok = false;

                    Toast.makeText(this, 2131493336, Toast.LENGTH_SHORT).show();
                }

                // validatePhone shows its own toast, so each failing check produces exactly one
                // message.
                if (ok && validatePhone(phoneNumber)) {
                    ok = true;
                    if (!LoginDialog.isValidSmsCode(smsCode)) {
                        ok = false;
                        Toast.makeText(this, 2131493310, Toast.LENGTH_SHORT).show();
                    }

                    if (ok) {
                        Intent newIntent = new Intent(this, SetPasswordActivity.class);
                        newIntent.putExtra("phoneNum", phoneNumber);
                        newIntent.putExtra("smsCode", smsCode);
                        newIntent.putExtra("verifyType", verifyType);
                        // Request 101 is matched in onActivityResult, so this screen closes only
                        // after a successful result from the password step.
                        startActivityForResult(newIntent, 101);
                    }
                }
            }
        }

    }

    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(2130968674);

        // The first tick runs at once, then one tick every 1000 ms.
        this.countdownTimer.scheduleAtFixedRate(this.countdownTask, 0, 1000);

        // Any value other than 311 or 310 gets no title text. The rest of onCreate treats every
        // non-310 value like registration.
        this.verifyType = getIntent().getIntExtra("verifyType", 311);
        if (this.verifyType == 311) {
            showTitle(2131493317);
        } else
            if (this.verifyType == 310) {
                showTitle(2131493296);
            }

        this.hintText = getString(2131493274);
        this.titleView = ((TextView) findViewById(2131427570));

        this.phoneInput = ((EditText) findViewById(2131427889));
        this.codeInput = ((EditText) findViewById(2131427892));

        this.sendCodeButton = ((Button) findViewById(2131427891));
        this.sendCodeButton.setOnClickListener(this);

        this.nextButton = ((Button) findViewById(2131427811));
        this.nextButton.setOnClickListener(this);

        this.registerRuleLink = ((TextView) findViewById(2131427930));
        this.registerRuleLink.setOnClickListener(this);

        this.agreeCheckBox = ((CheckBox) findViewById(2131427929));
        // The checkbox calls onClick, but its id matches no case, so clicking it only toggles it.
        this.agreeCheckBox.setOnClickListener(this);

        // A reset hides the agreement box and rule link, because they only apply to registration.
        if (this.verifyType == 310) {
            this.registerRuleLink.setVisibility(View.GONE);
            this.agreeCheckBox.setVisibility(View.GONE);

            this.titleView.setText(2131493332);
        } else {
            this.registerRuleLink.setVisibility(View.VISIBLE);
            this.agreeCheckBox.setVisibility(View.VISIBLE);

            this.titleView.setText(2131493325);
        }

        // The receiver gets the code field so it can fill it in from an incoming SMS. It stays
        // registered until onDestroy.
        this.smsReceiver = new SmsReceiver(this.codeInput);
        IntentFilter iFilter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        registerReceiver(this.smsReceiver, iFilter);
    }

    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the countdown task from firing after the activity is gone. The receiver
        // must be unregistered because it was registered in onCreate.
        this.countdownTimer.cancel();
        unregisterReceiver(this.smsReceiver);
    }

    /**
     * Callback for both the register and the reset code requests. A result of 0 means the SMS was
     * sent.
     */
    public void onResult(int result, String desc) {
        if (result == 0) {
            // Resetting to 60 and setting codeSent lets the timer task and handler start the
            // resend countdown.
            this.countdownSeconds = 60;
            this.codeSent = true;
        } else {
            // On failure the button is usable again, then the screen closes with result 2004 and
            // no data.
            sendCodeButton.setEnabled(true);
            Toast.makeText(this, desc, Toast.LENGTH_SHORT).show();

            setResult(2004, null);
            finish();
        }
    }
}
