/*
 * Click handler for the banner dialog's content area. It reports a banner event for
 * holder.bannerInfo with -1 as the third argument, then has ActionDispatcher run the banner's
 * action under the banner source tag. The dialog stays open.
 */
package com.unicom.android.game;

import android.app.Activity;
import android.view.View;

import com.unicom.android.actions.ActionDispatcher;
import com.unicom.android.analytics.StatConstants;

/**
 * 浮窗内容区点击 → 记录上报 + 分发操作。
 */
class PopupActionListener implements View.OnClickListener {

    final BannerDialogManager holder;
    private final Activity activity;

    PopupActionListener(BannerDialogManager holder, Activity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ActionDispatcher.report(holder.bannerInfo, StatConstants.BANNER_EVENT, -1);
        ActionDispatcher.dispatch(activity, holder.bannerInfo, StatConstants.BANNER_SOURCE);
    }
}
