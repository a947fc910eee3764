/*
 * Cancelling the no-network dialog, for example with the back key, closes the splash activity
 * through onBackKeyDown.
 */
package com.unicom.android.game.activities;

import android.content.DialogInterface;

class BackDialogCancelListener implements DialogInterface.OnCancelListener {

    final ErrorResponseListener errorListener;

    BackDialogCancelListener(ErrorResponseListener errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        errorListener.activity.onBackKeyDown();
    }
}
