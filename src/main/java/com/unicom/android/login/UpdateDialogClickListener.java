/*
 * Download-button handler for the update dialog. Only mode 1 acts: it runs the owner's handleState
 * on the current download state and then dismisses the dialog, while every other mode ignores the
 * tap.
 */
package com.unicom.android.login;

import android.view.View;

/**
 * 进入下载模式
 */
class UpdateDialogClickListener implements View.OnClickListener {
    final UpdateManager owner;
    private final int action;

    UpdateDialogClickListener(UpdateManager owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 1:
                // 流量模式才会到这
                owner.handleState();
                owner.dialog.dismiss();
                break;
            case 0:
            case -1:
            case 2:
            case 3:
            default:

                break;
        }
    }
}
