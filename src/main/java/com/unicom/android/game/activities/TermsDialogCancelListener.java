/*
 * Cancelling the terms dialog counts as refusing: the dialog is dismissed and the splash activity
 * closes.
 */
package com.unicom.android.game.activities;

import android.content.DialogInterface;

class TermsDialogCancelListener implements DialogInterface.OnCancelListener {

    final SplashActivity activity;

    TermsDialogCancelListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dialog.dismiss();
        activity.onBackKeyDown();
    }

}
