/*
 * Retry button for the star section: it reloads the star list with the loading overlay shown,
 * reaching the activity through the star error listener.
 */
package com.unicom.android.tabcommunity.member;

import android.view.View;

/**
 * Description: 重新加载星级成员的监听
 */
class RetryStarListListener implements View.OnClickListener {
    final StarListErrorListener parentListener;

    RetryStarListListener(StarListErrorListener parent) {
        parentListener = parent;
    }

    @Override
    public void onClick(View v) {
        parentListener.activity.loadStarList(false);
    }
}
