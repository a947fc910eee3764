/*
 * Bottom-bar click handler that selects index 4 of MainActivity's tab host, the fifth tab.
 */
package com.unicom.android.game;

import android.view.View;

/**
 * 底部第五 Tab — 切换到Tab[4]。
 */
class FifthTabClickListener implements View.OnClickListener {

    final MainActivity activity;

    FifthTabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.tabHost.setCurrentTab(4);
    }
}
