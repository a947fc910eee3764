/*
 * Receives phone-binding results for a BindPhoneDialog. Each result or state change is logged and
 * the owner's loading indicator is dismissed, and a result also shows its message as a toast from
 * the owner's context.
 */
package com.unicom.android.login;

import android.util.Log;
import android.widget.Toast;

import com.teltavik.account.AccountSilentAPI;

class BoundPhoneListener implements AccountSilentAPI.OnBoundPhoneResultListener {
	final BindPhoneDialog owner;

	BoundPhoneListener(final BindPhoneDialog owner) {
		this.owner = owner;
	}

	public void onResult(final int arg0, final String arg1, final int arg2) {
		Log.v(BindPhoneDialog.class.getSimpleName(), "boundPhone onResult arg0=" + arg0 + ",arg1=" + arg1 + ",arg2=" + arg2);
		Toast.makeText(owner.context, arg1, Toast.LENGTH_SHORT).show();
		owner.dismissLoading();
	}

	public void onStateChanged(final int arg0) {
		Log.v(BindPhoneDialog.class.getSimpleName(), "boundPhone onStateChanged arg0=" + arg0);
		// Loading is dismissed here as well as in onResult, so either callback ends it.
		owner.dismissLoading();
	}
}
