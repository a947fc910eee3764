/*
 * Retry button for the member list: it reloads the current pageNum page with the loading overlay
 * shown, reaching the activity through the error listener.
 */
package com.unicom.android.tabcommunity.member;

import android.view.View;

/**
 * Description: 重新加载成员列表监听器
 */
class RetryMemberListListener implements View.OnClickListener {
    final MemberListErrorListener parentListener;

    RetryMemberListListener(MemberListErrorListener parent) {
        parentListener = parent;
    }

    @Override
    public void onClick(View v) {
        parentListener.activity.loadMembers(false);
    }
}
