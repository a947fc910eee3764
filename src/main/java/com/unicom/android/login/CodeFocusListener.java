/*
 * Swaps the register password row's background between the focused and unfocused edit-text
 * drawables as the watched field gains or loses focus.
 */
package com.unicom.android.login;

import android.view.View;

import com.unicom.android.game.R;

class CodeFocusListener implements android.view.View.OnFocusChangeListener {
	final LoginDialog outer;

	CodeFocusListener(LoginDialog loginDialog) {
		this.outer = loginDialog;
	}

	/**
	 * The view argument is ignored. The row that changes is always registerPwdRow, whichever field
	 * this listener is attached to.
	 */
	public void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus) {
			this.outer.registerPwdRow
					.setBackgroundDrawable(this.outer.context.getResources()
							.getDrawable(R.drawable.edittext_after));
		} else {
			this.outer.registerPwdRow
					.setBackgroundDrawable(this.outer.context.getResources()
							.getDrawable(R.drawable.edittext_before));
		}
	}
}
