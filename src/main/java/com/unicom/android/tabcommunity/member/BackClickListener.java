/*
 * Forwards title bar back-button clicks to the activity's onBackKeyDown.
 */
package com.unicom.android.tabcommunity.member;

import android.view.View;

/**
 * Description: 标题栏返回按钮监听
 */
class BackClickListener implements View.OnClickListener {
    final MemberListActivity activity;

    BackClickListener(MemberListActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.onBackKeyDown();
    }
}
