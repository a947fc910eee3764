/*
 * Bottom-bar click handler that selects index 0 of MainActivity's tab host, the first tab.
 */
package com.unicom.android.game;

import android.view.View;

/**
 * 底部第一 Tab — 切换到Tab[0]。
 */
class FirstTabClickListener implements View.OnClickListener {

    final MainActivity activity;

    FirstTabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.tabHost.setCurrentTab(0);
    }
}
