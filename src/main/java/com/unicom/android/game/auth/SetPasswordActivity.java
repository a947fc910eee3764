/*
 * Takes the phone number, SMS code and verifyType from GetSmsCodeActivity, then registers (311) or
 * resets the password (310) with the entered password. On success it logs in with the new
 * password. Three listener interfaces share one onResult, and loginPending tells the
 * register/reset outcome apart from the login outcome. Each final outcome is shown by
 * AuthResultActivity under request 102. A RESULT_OK coming back closes this screen with RESULT_OK,
 * which in turn closes GetSmsCodeActivity.
 */
package com.unicom.android.game.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.unicom.android.game.UnicomApp;
import com.teltavik.account.AccountSilentAPI;
import com.teltavik.account.UnipayAccountPlatform;
import com.teltavik.account.UserInfo;

import com.unicom.android.login.LoginDialog;
import unnamed.UserSessionHolder;

public class SetPasswordActivity extends Activity implements View.OnClickListener,
        AccountSilentAPI.OnAccountLoginResultListener,
        AccountSilentAPI.OnAccountRegisterResultListener,
        AccountSilentAPI.OnResetPasswdResultListener {
    private EditText passwordInput;
    private Button nextButton;
    // false while registering or resetting, true during the login that follows
    private boolean loginPending;
    private String phoneNumber;
    private String smsCode;
    private String password;
    // 311: register, 310: reset password
    private int verifyType;

    private void showTitle(int resId) {
        getWindow().setFeatureInt(7, 2130968606);
        ((TextView) findViewById(2131427932)).setText(resId);
        ((ImageView) findViewById(2131427931)).setOnClickListener(this);
    }

    /**
     * AuthResultActivity returns RESULT_OK only for success results, so after a failure this
     * screen stays open for another try.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if ((requestCode == 102) && (resultCode == -1)) {
            setResult(-1);
            finish();
        } else {
            if ((requestCode == 103) && (resultCode == -1)) {
                setResult(-1);
                finish();
            }
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case 2131427931:
                finish();
                break;
            case 2131427811:
            {
                this.password = this.passwordInput.getText().toString();

                // An invalid password shows a toast and sends nothing.
                if ((LoginDialog.isValidPassword(this.password))) {
                    // Cleared so that the coming callback is read as the register or reset
                    // outcome.
                    this.loginPending = false;

                    if (this.verifyType == 311) {
                        UnipayAccountPlatform.getSilentAPI().accountRegister(phoneNumber,
                                this.password, this.smsCode, this);
                    } else
                        if (this.verifyType == 310) {
                            UnipayAccountPlatform.getSilentAPI().resetPasswd(phoneNumber,
                                    this.password, this.smsCode, this);
                        }
                } else {
                    Toast.makeText(this, 2131493313,
                            Toast.LENGTH_SHORT).show();
                }
            }
            break;
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(2130968775);

        this.phoneNumber = getIntent().getStringExtra("phoneNum");
        this.smsCode = getIntent().getStringExtra("smsCode");

        // Defaults to registration. Any value other than 311 gets the reset title.
        this.verifyType = getIntent().getIntExtra("verifyType", 311);
        if (this.verifyType == 311) {
            showTitle(2131493338);
        } else {
            showTitle(2131493339);
        }

        this.passwordInput = ((EditText) findViewById(2131427902));

        this.nextButton = ((Button) findViewById(2131427811));
        this.nextButton.setOnClickListener(this);
    }

    /**
     * The first success (register or reset) starts a login. The second success (that login) stores
     * the user and shows the result screen.
     */
    public void onResult(int result, String desc) {
        if (result == 0) {
            // Set only after a register or reset call has succeeded, so this branch handles the
            // login that follows it.
            if (this.loginPending) {
                UserInfo userInfo = UnipayAccountPlatform.getSilentAPI().getCurrentUserInfo();

                UnicomApp.getInstance().getAccountManager().userInfo = userInfo;

                // The user info is stored even when it is null. The session id, login tracking and
                // session refresh happen only when it is present.
                if (userInfo != null) {
                    UserSessionHolder.session.setUserId(userInfo.getUserId());

                    UnicomApp.getInstance().getLoginTracker().trackLogin("2");
                    UnicomApp.getInstance().getSessionRefresher().refresh();
                }

                String title;
                String message;

                title = getString(2131493327);
                if (this.verifyType == 311) {
                    message = getString(2131493393);

                    // Code 103 makes AuthResultActivity show a toast and record a login when the
                    // user closes it.
                    AccountResult accountResult = new AccountResult(103, "0", title, message);

                    UnicomApp.getInstance().notifyLoginSuccess();

                    Intent newIntent = new Intent(this, AuthResultActivity.class);
                    newIntent.putExtra("result", accountResult);
                    startActivityForResult(newIntent, 102);

                    return;
                }

                // Every non-311 type takes this path. The message is built by formatting the phone
                // number into a resource string.
                title = getString(2131493305);
                message = String.format(getString(2131493302), phoneNumber);

                // Code 102 is a success that AuthResultActivity closes without the extra toast or
                // tracking.
                AccountResult accountResult = new AccountResult(102, "0", title, message);

                UnicomApp.getInstance().notifyLoginSuccess();

                Intent newIntent = new Intent(this, AuthResultActivity.class);
                newIntent.putExtra("result", accountResult);
                startActivityForResult(newIntent, 102);

                return;
            }

            // Register or reset succeeded: the flag is set before accountLogin so that its
            // callback takes the login branch.
            Toast.makeText(this, getString(2131493340), Toast.LENGTH_SHORT).show();

            this.loginPending = true;

            UnipayAccountPlatform.getSilentAPI().accountLogin(phoneNumber, password, this);
        } else if (this.loginPending) {
            // A failed login after a register or reset.
            UnicomApp.getInstance().getLoginTracker().trackLoginFailure(1, "login failure");

            String title;
            String message;
            String subtitle;
            if (this.verifyType == 311) {
                title = getString(2131493328);
                subtitle = getString(2131493329);

                // The account manager maps the numeric result to a message and falls back to the
                // given string.
                message = UnicomApp.getInstance().getAccountManager().getErrorMessage(Integer.valueOf(result).intValue(),
                        getString(2131493328));


                // The five-argument constructor marks this as a failure, and the subtitle becomes
                // the result screen's button label.
                AccountResult accountResult = new AccountResult(103, String.valueOf(result), title, message, subtitle);

                Intent newIntent = new Intent(this, AuthResultActivity.class);
                newIntent.putExtra("result", accountResult);
                startActivityForResult(newIntent, 102);
            } else {
                title = getString(2131493335);
                subtitle = getString(2131493373);

                message = UnicomApp.getInstance().getAccountManager().getErrorMessage(Integer.valueOf(result).intValue(),
                        getString(2131493372));

                AccountResult accountResult = new AccountResult(103, String.valueOf(result), title, message, subtitle);

                Intent newIntent = new Intent(this, AuthResultActivity.class);
                newIntent.putExtra("result", accountResult);
                startActivityForResult(newIntent, 102);
            }

            Toast.makeText(this, getString(2131493335), Toast.LENGTH_SHORT).show();
        } else {
            // The register or reset call itself failed, so the service's desc text is shown
            // directly, under code 300.
            String title = getString(2131493285);
            String subtitle = getString(2131493288);

            AccountResult accountResult = new AccountResult(300, String.valueOf(result),
                    title, desc, subtitle);

            Intent newIntent = new Intent(this, AuthResultActivity.class);
            newIntent.putExtra("result", accountResult);
            startActivityForResult(newIntent, 102);
        }
    }
}
