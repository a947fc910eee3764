/*
 * Exit-button handler for the update dialog: it reports state 5 to the listener if one is set,
 * then dismisses the owner's current dialog, which does not fire its cancel listener.
 */
package com.unicom.android.login;

import android.view.View;

class UpdateCancelClickListener implements View.OnClickListener {
    final UpdateManager owner;

    UpdateCancelClickListener(UpdateManager owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onUpdateState(5);
        }
        owner.dialog.dismiss();
    }
}
