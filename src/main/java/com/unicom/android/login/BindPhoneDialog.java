/*
 * Full-screen form that binds a phone number to the current account. Sending the code requires a
 * valid phone number, starts a countdown on the send button and requests the SMS code. Submitting
 * shows a loading dialog, validates phone, code and password, and calls boundPhone only if all
 * three pass. A validation failure dismisses the loading dialog here; dismissLoading is left
 * package-visible. Back dismisses the form and notifies the ActionCallback.
 */
package com.unicom.android.login;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.unicom.android.actions.LoadingDialog;
import com.unicom.android.game.R;
import com.teltavik.account.AccountSilentAPI;
import com.teltavik.account.UnipayAccountPlatform;
import com.solnevex.android.tool.Tool;

public class BindPhoneDialog extends Dialog implements View.OnClickListener {
    Context context;
    ActionCallback listener;
    ImageView titleImage;
    private Button sendSmsButton;
    private RelativeLayout commitLayout;
    private RelativeLayout backLayout;
    private SmsCountdown countdownTimer;

    LoadingDialog loadingDialog;
	private RelativeLayout phoneLayout;

	private RelativeLayout codeLayout;

	private RelativeLayout passwordLayout;

	private EditText nameEdit;

	private EditText smsEdit;

	private EditText passwordEdit;
    
    /**
     * Toasts and the back button read context and listener, and only the two-argument constructor
     * sets them.
     */
    public BindPhoneDialog(Context context) {
        super(context, R.style.Fullscreen);
    }

    public BindPhoneDialog(Context context, ActionCallback actioncallback) {
        this(context);
        this.context = context;
        listener = actioncallback;
    }

    private void bindViews() {
        titleImage = (ImageView) findViewById(R.id.img_register_title);
        sendSmsButton = (Button) findViewById(R.id.btn_send_register_ms);
        sendSmsButton.setOnClickListener(this);
        commitLayout = (RelativeLayout) findViewById(R.id.rl_register_commit);
        commitLayout.setOnClickListener(this);
        backLayout = (RelativeLayout) findViewById(R.id.rl_register_back);
        backLayout.setOnClickListener(this);
        
    
        phoneLayout =(RelativeLayout) findViewById(R.id.rl_shoudongzhuce_phone);
        
        
        codeLayout =(RelativeLayout) findViewById(R.id.rl_shoudongzhuce_code);
        
        
        passwordLayout =(RelativeLayout) findViewById(R.id.rl_shoudongzhuce_mima);
        
        
        nameEdit =(EditText)findViewById(R.id.et_register_name);
        
        
        smsEdit =(EditText)findViewById(R.id.et_register_sms);
        
        
        passwordEdit =(EditText)findViewById(R.id.et_register_pwd);
        
        
    }

    /**
     * Checks phone, then SMS code, then password, and stops at the first failure so only one toast
     * appears. It returns true only when all three pass.
     */
    private boolean validateInput(String s, String s1, String s2) {
        boolean validate = false;
        if (!Tool.isPhoneNumber(s) ) {
        	Toast.makeText(context, "手机号格式不正确", Toast.LENGTH_SHORT).show();
        }
        else if (!Tool.isSmsCode(s1)) {
        	Toast.makeText(context, "请输入你接受的验证码", Toast.LENGTH_SHORT).show();
        } else if (!Tool.isPassword(s2)) {
        	Toast.makeText(context, "请输入6到12位数字或英文的密码", Toast.LENGTH_SHORT).show();
        } else {
            validate = true;
        }
        return validate;
    }

    /**
     * Each click creates a new SmsCountdown and replaces the one held in the field.
     */
    private void startCountdown() {
        countdownTimer = new SmsCountdown(sendSmsButton);
        countdownTimer.startCountdown();
    }

    /**
     * Any earlier loading dialog is dismissed first, so repeated submits never leave two on
     * screen.
     */
    private void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = new LoadingDialog(context, "");
        loadingDialog.show();
    }

    
     /**
      * The field is not nulled, so the next showLoading dismisses this same dialog again before
      * replacing it.
      */
     final void dismissLoading() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    private void submitBind() {
        showLoading();
        // Phone and SMS code are trimmed, but the password is taken as typed, so leading or
        // trailing spaces count in its validation.
        String phone = nameEdit.getText().toString().trim();

        String password = passwordEdit.getText().toString();

        String sms = smsEdit.getText().toString().trim();


        if (validateInput(phone, sms, password)) {
            AccountSilentAPI accountapi = UnipayAccountPlatform.getSilentAPI();
            accountapi.boundPhone(phone, sms, password, new BoundPhoneListener(
                    this));
        } else {
            dismissLoading();
        }
    }

    public void onClick(View view) {
        if (view == sendSmsButton) {
            String s1 = nameEdit.getText().toString().trim();
            // Only a number accepted by Tool.isPhoneNumber starts the countdown and the SMS
            // request; otherwise a toast asks for a correct number.
            if (Tool.isPhoneNumber(s1)) {
                startCountdown();
                AccountSilentAPI accountapi1 = UnipayAccountPlatform.getSilentAPI();
                accountapi1.getSMSCodeForBoundPhone(s1, new SmsCodeListener2(this));
            } else
            {
            	Toast.makeText(context, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
            }
        } else if (view == commitLayout) {
            submitBind(); 
        } else if (view == backLayout) {
            dismiss();
            listener.onDone();
        }
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.bindphonenum);
        bindViews();
    }

}
