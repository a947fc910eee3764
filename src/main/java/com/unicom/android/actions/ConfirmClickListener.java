/*
 * Click handler that closes a DownloadTipDialog and opens a LoginDialog in its place, using the
 * dialog's context and a DialogRefreshListener as the login callback.
 */
package com.unicom.android.actions;

import android.view.View;

import com.unicom.android.login.LoginDialog;

class ConfirmClickListener implements View.OnClickListener {
	final DownloadTipDialog dialog;
	
	ConfirmClickListener(DownloadTipDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		LoginDialog mLoginDialog = new LoginDialog(dialog.getContext(), 0, new DialogRefreshListener(this));
		mLoginDialog.show();
	}

}
