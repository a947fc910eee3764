/*
 * Sends a back-control click on the system message detail screen to the activity's onBackKeyDown.
 */
package com.unicom.android.message;

import android.view.View;

class SysDetailBackClickListener implements View.OnClickListener {
    final SysMsgDetailActivity activity;

    SysDetailBackClickListener(SysMsgDetailActivity sysMsgDetailActivity) {
        activity = sysMsgDetailActivity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackKeyDown();
    }
}
