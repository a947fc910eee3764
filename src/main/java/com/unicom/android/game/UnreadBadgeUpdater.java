/*
 * Unread-count listener for the fifth tab's badge. A count of zero hides the badge; any other
 * count shows it with the text from MessageManager.formatUnreadCount.
 */
package com.unicom.android.game;

import android.view.View;

import com.unicom.android.message.MessageManager;

/**
 * 未读消息数变化 → 更新底部Tab #5 角标显示 / 隐藏。
 */
class UnreadBadgeUpdater implements com.unicom.android.message.UnreadCountListener {

    final MainActivity activity;

    UnreadBadgeUpdater(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCountChanged(int count) {
        // Only exactly zero hides the badge, so a negative count would still show it.
        if (count == 0) {
            activity.tabItems[4].badgeView.setVisibility(View.GONE);
        } else {
            activity.tabItems[4].badgeView.setVisibility(View.VISIBLE);
            activity.tabItems[4].badgeView.setText(MessageManager.formatUnreadCount(count));
        }
    }
}
