/*
 * Click target of the login link in the tipType 2 video tip: closes the tip and opens a
 * LoginDialog with mode 0 and a refresh callback that does nothing.
 */
package com.unicom.android.actions;

import android.view.View;

class OrderDialogListener implements View.OnClickListener{
	final VideoPlayTipDialog dialog;
	
	OrderDialogListener(VideoPlayTipDialog dialog){
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		com.unicom.android.login.LoginDialog loginDialog = new com.unicom.android.login.LoginDialog(dialog.getContext(), 0, new EmptyRefreshCallback(this));
		loginDialog.show();
	}
	
	

}
