/*
 * On focus it warns with a toast if the forgot-password phone input is not a valid number, then
 * highlights the forgot code row. On blur it restores that row's plain background.
 */
package com.unicom.android.login;

import android.view.View;
import android.widget.Toast;

import com.unicom.android.game.R;

class PhoneRetryFocusListener implements android.view.View.OnFocusChangeListener {
	final LoginDialog outer;

	PhoneRetryFocusListener(LoginDialog loginDialog) {
		this.outer = loginDialog;
	}

	public void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus) {
			// The phone field is checked only when this field gains focus, after trimming
			// surrounding spaces. The warning never stops the highlight from being applied.
			if (!this.outer.isValidPhone(outer.forgetPhoneInput
					.getText().toString().trim()))
				Toast.makeText(this.outer.context, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
			this.outer.forgetCodeRow
					.setBackgroundDrawable(this.outer.context.getResources()
							.getDrawable(R.drawable.edittext_after));

		} else {
			this.outer.forgetCodeRow
					.setBackgroundDrawable(this.outer.context.getResources()
							.getDrawable(R.drawable.edittext_before));
		}
	}
}
