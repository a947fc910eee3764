/*
 * Reports the result of requesting an SMS code for phone binding: it logs the code and message and
 * shows the message as a toast from the BindPhoneDialog's context.
 */
package com.unicom.android.login;

import android.util.Log;
import android.widget.Toast;

import com.teltavik.account.AccountSilentAPI;

class SmsCodeListener2 implements AccountSilentAPI.OnGetSMSCodeResultListener {
	final BindPhoneDialog owner;

	SmsCodeListener2(final BindPhoneDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(final int arg0, final String arg1) {
		Log.v(BindPhoneDialog.class.getSimpleName(), "getSMSCodeForBoundPhone arg0=" + arg0 + ",arg1=" + arg1);
		Toast.makeText(owner.context, arg1, Toast.LENGTH_SHORT).show();
	}
}
