/*
 * When the gift dialog closes, removes the dialog's flowListener from the shared AppUpdateManager,
 * so that listener stops getting updates for a dialog that is gone.
 */
package com.unicom.android.login;

import android.content.DialogInterface;

import com.unicom.android.manager.appdata.AppUpdateManager;

class GiftDialogDismissListener implements DialogInterface.OnDismissListener {
    final GiftChangeDialog owner;

    GiftDialogDismissListener(GiftChangeDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        AppUpdateManager.getInstance().removeListener(owner.flowListener);
    }
}
