/*
 * Highlights the dialog's manualPwdRow while the watched view has focus and restores it when focus
 * leaves. On gaining focus, it also checks the trimmed loginNameInput text with isValidPhone. If
 * that check fails, it shows a toast asking for a valid phone number; focus is not blocked either
 * way.
 */
package com.unicom.android.login;

import android.view.View;
import android.widget.Toast;

import com.unicom.android.game.R;

class PhoneFocusValidator implements View.OnFocusChangeListener {
    final LoginDialog owner;

    PhoneFocusValidator(LoginDialog loginDialog) {
        this.owner = loginDialog;
    }

    @Override
    public void onFocusChange(View view, boolean z) {
        if (z) {
            owner.manualPwdRow.setBackgroundDrawable(owner.context.getResources().getDrawable(R.drawable.edittext_after));
            if (!owner.isValidPhone(owner.loginNameInput.getText().toString().trim())) {
                Toast.makeText(owner.context, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                return;
            }
            return;
        }
        owner.manualPwdRow.setBackgroundDrawable(owner.context.getResources().getDrawable(R.drawable.edittext_before));
    }
}
