/*
 * Confirm-button handler of the banner dialog. It reports and dispatches holder.bannerInfo exactly
 * as the content-area listener does, and then also closes the dialog.
 */
package com.unicom.android.game;

import android.app.Activity;
import android.view.View;

import com.unicom.android.actions.ActionDispatcher;
import com.unicom.android.analytics.StatConstants;

/**
 * 浮窗确认按钮 → 记录上报 + 分发操作 + 关闭弹窗。
 */
class PopupConfirmListener implements View.OnClickListener {

    final BannerDialogManager holder;
    private final Activity activity;

    PopupConfirmListener(BannerDialogManager holder, Activity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ActionDispatcher.report(holder.bannerInfo, StatConstants.BANNER_EVENT, -1);
        ActionDispatcher.dispatch(activity, holder.bannerInfo, StatConstants.BANNER_SOURCE);
        // Dismissal comes last, so the report and the dispatch have both been issued before the
        // dialog closes.
        holder.bannerDialog.dismiss();
    }
}
