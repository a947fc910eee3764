/*
 * Opens the account detail screen on click, passing the owner's current accountInfo, read at click
 * time, and an empty array of extra arguments.
 */
package com.unicom.android.tabme;

import android.view.View;

import com.unicom.android.actions.ActivityLauncher;

class ActionClickListener implements View.OnClickListener {

    final MineCenterActivity owner;

    ActionClickListener(MineCenterActivity c) {
        this.owner = c;
    }

    @Override
    public void onClick(View v) {
        ActivityLauncher.openAccountDetail(owner,
                owner.accountInfo, new String[0]);
    }

}
