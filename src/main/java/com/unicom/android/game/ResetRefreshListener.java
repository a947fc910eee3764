/*
 * On any refresh, whatever its type, asks BannerDialogManager to show the banner if it is ready.
 * It then stores isFirstInForVpn as false, so later image responses open the dialog at once.
 */
package com.unicom.android.game;

import com.unicom.android.actions.PrefKeys;
import com.solnevex.android.tool.RefreshListener;

/**
 * 刷新回调 → 交由 BannerDialogManager 处理横幅 + 重置首次标志。
 */
class ResetRefreshListener implements RefreshListener {

    final MainActivity activity;

    ResetRefreshListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void refresh(int type) {
        BannerDialogManager.getInstance().showIfReady();
        PrefKeys.isFirstInForVpn.set(Boolean.valueOf(false));
    }
}
