/*
 * Close handler for the banner dialog that only dismisses holder.bannerDialog. Unlike the content
 * and confirm listeners, it makes no report and no dispatch.
 */
package com.unicom.android.game;

import android.view.View;

/**
 * 点击 → 关闭横幅弹窗。
 */
class PopupDismissListener implements View.OnClickListener {

    final BannerDialogManager holder;

    PopupDismissListener(BannerDialogManager holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.bannerDialog.dismiss();
    }
}
