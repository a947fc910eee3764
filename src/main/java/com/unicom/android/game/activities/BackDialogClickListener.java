/*
 * Handles the no-network dialog's negative button by finishing the splash activity through
 * onBackKeyDown, the same exit as cancelling.
 */
package com.unicom.android.game.activities;

import android.content.DialogInterface;

class BackDialogClickListener implements DialogInterface.OnClickListener {

    final ErrorResponseListener errorListener;

    BackDialogClickListener(ErrorResponseListener errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        errorListener.activity.onBackKeyDown();
    }

}
