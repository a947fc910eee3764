/*
 * Routes a click on the main message screen's back control to the activity's onBackKeyDown
 * handling.
 */
package com.unicom.android.message;

import android.view.View;

class MainBackClickListener implements View.OnClickListener {
    final MessageMainActivity activity;

    MainBackClickListener(MessageMainActivity messageMainActivity) {
        activity = messageMainActivity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackKeyDown();
    }
}
