/*
 * On focus it highlights the register code row and warns with a toast if the register name input
 * is not a valid phone number. On blur it restores the row's plain background.
 */
package com.unicom.android.login;

import android.view.View;
import android.widget.Toast;

import com.unicom.android.game.R;

class PhoneFocusListener implements android.view.View.OnFocusChangeListener {
	final LoginDialog outer;

	PhoneFocusListener(LoginDialog loginDialog) {
		this.outer = loginDialog;
	}

	public void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus) {
			this.outer.registerCodeRow
					.setBackgroundDrawable(this.outer.context.getResources()
							.getDrawable(R.drawable.edittext_after));
			// The number typed into the name field is checked only when this field gains focus,
			// after trimming surrounding spaces. The toast only warns; it does not keep focus from
			// moving.
			if (!this.outer.isValidPhone(outer.registerNameInput.getText().toString().trim())){
				Toast.makeText(this.outer.context, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
			}

		} else {
			this.outer.registerCodeRow
					.setBackgroundDrawable(this.outer.context.getResources()
							.getDrawable(R.drawable.edittext_before));
		}
	}
}
