/*
 * Routes a click on the bound view to the detail activity's back-key handling, so the button
 * behaves like the back key.
 */
package com.unicom.android.tabme;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final AccountDetailActivity activity;

    BackClickListener(AccountDetailActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.onBackKeyDown();
    }

}
