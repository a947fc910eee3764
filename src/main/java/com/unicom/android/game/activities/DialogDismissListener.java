/*
 * Dismiss handler for the terms dialog that takes no action, so leaving or accepting is driven by
 * the button and cancel listeners.
 */
package com.unicom.android.game.activities;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener {

    final SplashActivity activity;

    DialogDismissListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
