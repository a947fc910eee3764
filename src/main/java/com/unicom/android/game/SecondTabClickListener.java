/*
 * Bottom-bar click handler that selects index 1 of MainActivity's tab host, the second tab.
 */
package com.unicom.android.game;

import android.view.View;

/**
 * 底部第二 Tab — 切换到Tab[1]。
 */
class SecondTabClickListener implements View.OnClickListener {

    final MainActivity activity;

    SecondTabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.tabHost.setCurrentTab(1);
    }
}
