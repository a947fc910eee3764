/*
 * Routes a click on the system message screen's back control to the activity's onBackKeyDown.
 */
package com.unicom.android.message;

import android.view.View;

class SysActivityBackClickListener implements View.OnClickListener {
    final MessageSysActivity activity;

    SysActivityBackClickListener(MessageSysActivity messageSysActivity) {
        activity = messageSysActivity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackKeyDown();
    }
}
