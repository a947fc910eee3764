/*
 * Reports state 2 when the update dialog is cancelled in mode -1, 0 or 1. Modes 2 and 3 do
 * nothing, which matches the dialog being non-cancellable in those modes, and closing it with
 * dismiss() does not reach this listener.
 */
package com.unicom.android.login;

import android.content.DialogInterface;

class UpdateDialogCancelListener implements DialogInterface.OnCancelListener {
    final UpdateManager owner;
    private final int action;

    UpdateDialogCancelListener(UpdateManager owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        switch (action) {
            case -1:
                if (owner.listener != null) {
                    owner.listener.onUpdateState(2);
                }
                break;
            case 0:
                if (owner.listener != null) {
                    owner.listener.onUpdateState(2);
                }
                break;
            case 1:
                if (owner.listener != null) {
                    owner.listener.onUpdateState(2);
                }
                break;
        }
    }
}
