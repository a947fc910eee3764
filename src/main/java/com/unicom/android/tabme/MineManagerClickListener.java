/*
 * Starts the manager screen when the bound view is clicked. It builds an explicit intent from the
 * application context and launches it from the owning mine activity.
 */
package com.unicom.android.tabme;

import android.content.Intent;
import android.view.View;

import com.unicom.android.manager.ManagerActivity;

class MineManagerClickListener implements View.OnClickListener {

    final MineActivity owner;

    MineManagerClickListener(MineActivity a) {
        this.owner = a;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(owner.getApplicationContext(), ManagerActivity.class);
        owner.startActivity(intent);
    }

}
