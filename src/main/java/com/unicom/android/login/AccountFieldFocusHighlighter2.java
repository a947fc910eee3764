/*
 * Swaps the dialog's smsPhoneRow background to edittext_after while the watched view has focus,
 * and back to edittext_before when it loses focus.
 */
package com.unicom.android.login;

import android.view.View;

import com.unicom.android.game.R;

class AccountFieldFocusHighlighter2 implements View.OnFocusChangeListener {
    final LoginDialog owner;

    AccountFieldFocusHighlighter2(LoginDialog loginDialog) {
        this.owner = loginDialog;
    }

    @Override
    public void onFocusChange(View view, boolean z) {
        if (z) {
            owner.smsPhoneRow.setBackgroundDrawable(owner.context.getResources().getDrawable(R.drawable.edittext_after));
        } else {
            owner.smsPhoneRow.setBackgroundDrawable(owner.context.getResources().getDrawable(R.drawable.edittext_before));
        }
    }
}
