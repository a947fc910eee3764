/*
 * Handles the no-network dialog's positive button by opening the settings screen
 * ErrorResponseListener chose, with request code 32, which onActivityResult checks on return.
 */
package com.unicom.android.game.activities;

import android.content.DialogInterface;

class SettingsDialogListener implements DialogInterface.OnClickListener {

    final ErrorResponseListener errorListener;

    SettingsDialogListener(ErrorResponseListener errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        errorListener.activity.startActivityForResult(errorListener.activity.settingsIntent,
                32);
    }
}
