/*
 * Shows the second tab item's background view when a status is positive and hides it for zero or
 * negative values, as an OnStatusChangedListener.
 */
package com.unicom.android.game;

import android.view.View;

/**
 * 状态值变化 → 大于0时显示底部Tab #2 提示图标，否则隐藏。
 */
class BadgeVisibilityListener implements OnStatusChangedListener {

    final MainActivity activity;

    BadgeVisibilityListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStatusChanged(int status) {
        if (status > 0) {
            activity.tabItems[1].bgView.setVisibility(View.VISIBLE);
        } else {
            activity.tabItems[1].bgView.setVisibility(View.GONE);
        }
    }
}
