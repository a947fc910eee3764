/*
 * Callback handed to the login dialog; refreshUI does nothing, so logging in never resubmits the
 * comment.
 */
package com.unicom.android.gamedetail.tabs;

import com.unicom.android.login.UiRefreshCallback;

class LoginDialogListener implements UiRefreshCallback {
    final SubmitClickListener outer;

    LoginDialogListener(SubmitClickListener listener) {
        outer = listener;
    }

    @Override
    public void refreshUI() {
    }
}
