/*
 * Bottom-bar click handler that selects index 2 of MainActivity's tab host, the third tab.
 */
package com.unicom.android.game;

import android.view.View;

/**
 * 底部第三 Tab — 切换到Tab[2]。
 */
class ThirdTabClickListener implements View.OnClickListener {

    final MainActivity activity;

    ThirdTabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.tabHost.setCurrentTab(2);
    }
}
