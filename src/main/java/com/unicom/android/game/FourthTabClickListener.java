/*
 * Selects tab index 3 and hides that tab's mark view. It also saves alreadyClickTabCommunity as
 * true, so the click is remembered in preferences beyond the hidden view.
 */
package com.unicom.android.game;

import android.view.View;

import com.unicom.android.actions.PrefKeys;

/**
 * 底部第四 Tab — 切换到Tab[3]，隐藏标记并持久化。
 */
class FourthTabClickListener implements View.OnClickListener {

    final MainActivity activity;

    FourthTabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.tabHost.setCurrentTab(3);
        activity.tabItems[3].markView.setVisibility(View.GONE);
        PrefKeys.alreadyClickTabCommunity.set(Boolean.valueOf(true));
    }
}
