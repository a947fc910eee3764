/*
 * Shows the AccountResult passed in the "result" extra as a title, message, status icon and action
 * button, then closes with a result code. The action button, the title-bar image and the back key
 * all end in finishWithResult. That method turns the result's success flag into RESULT_OK or
 * RESULT_CANCELED for the caller. A successful result with resultCode 103 also shows a toast and
 * records a login with the tracker before the screen closes.
 */
package com.unicom.android.game.auth;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.unicom.android.game.UnicomApp;

public class AuthResultActivity extends Activity implements View.OnClickListener {
    private Button actionButton;
    private boolean openedFromFragment;
    private AccountResult result;
    private ImageView statusIcon;
    private TextView titleView;
    private TextView messageView;

    /**
     * Success maps to RESULT_OK (-1) and failure to RESULT_CANCELED (0). SetPasswordActivity uses
     * this to decide whether to close itself too.
     */
    private void finishWithResult() {
        if (this.result.success) {
            // Of the success results, only code 103 (registration then login in
            // SetPasswordActivity) gets the toast and tracking. A code-102 success closes
            // silently.
            if (this.result.resultCode == 103) {
                Toast.makeText(this, 2131493334, Toast.LENGTH_SHORT).show();
                UnicomApp.getInstance().getLoginTracker().trackLogin("4");
            }
            setResult(-1);
        } else {
            setResult(0);
        }
        finish();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            // The title-bar image and the action button both close the screen the same way, so
            // either one reports the result.
            case 2131427931:
                finishWithResult();
                return;
            case 2131427901:
                finishWithResult();
                return;
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        // A window feature has to be requested before the content is set, so this call comes
        // before super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(2130968608);
        // Feature 7 is FEATURE_CUSTOM_TITLE. This installs the custom title layout, whose text
        // view and image are looked up on the next two lines.
        getWindow().setFeatureInt(7, 2130968606);
        ((TextView) findViewById(2131427932)).setText(2131493370);
        ((ImageView) findViewById(2131427931)).setOnClickListener(this);
        // The launcher has to supply this extra, because every later step dereferences result.
        this.result = ((AccountResult) getIntent().getParcelableExtra("result"));
        this.openedFromFragment = getIntent().getBooleanExtra("fromFragment", false);
        this.titleView = ((TextView) findViewById(2131427718));
        this.messageView = ((TextView) findViewById(2131427899));
        this.statusIcon = ((ImageView) findViewById(2131427900));
        this.actionButton = ((Button) findViewById(2131427901));
        // String.valueOf turns a null message or title into the text "null" rather than throwing.
        this.messageView.setText(new StringBuilder(String.valueOf(this.result.message)).toString());
        this.titleView.setText(new StringBuilder(String.valueOf(this.result.title)).toString());

        // A null or empty subtitle (always the case for success results) leaves the default label
        // on the button.
        if (TextUtils.isEmpty(this.result.subtitle)) {
            this.actionButton.setText(2131493331);
        } else {
            this.actionButton.setText(this.result.subtitle);
        }
        // The fragment flag on the account manager is set only for successful results opened with
        // "fromFragment".
        if (this.result.success) {
            if (this.openedFromFragment) {
                UnicomApp.getInstance().getAccountManager().fromFragmentLogin = true;
            }
            this.statusIcon.setImageResource(2130837813);
        } else {
            this.statusIcon.setImageResource(2130837807);
        }
        this.actionButton.setOnClickListener(this);
    }

    public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
        // Key code 4 is KEYCODE_BACK. It is consumed so the caller still gets a result instead of
        // a plain finish.
        if (paramInt == 4) {
            finishWithResult();
            return true;
        }
        return false;
    }
}
