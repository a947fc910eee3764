/*
 * Opens the detail screen for the product named by the shown system message. A new GameInfo
 * carries only photoKeyS as its productId, and the system message detail screen is passed as the
 * stat source.
 */
package com.unicom.android.message;

import android.view.View;

import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.model.GameInfo;
import com.unicom.android.analytics.StatConstants;

class SysDetailActionClickListener implements View.OnClickListener {
    final SysMsgDetailActivity activity;

    SysDetailActionClickListener(SysMsgDetailActivity sysMsgDetailActivity) {
        activity = sysMsgDetailActivity;
    }

    @Override
    public void onClick(View view) {
        GameInfo info = new GameInfo();
        info.productId = activity.sysMessage.photoKeyS;
        ActivityLauncher.openDetail(activity, info, new String[]{StatConstants.SYS_MSG_DETAIL});
    }
}
