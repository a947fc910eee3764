/*
 * Handles a failed member-page request. It clears the running flag, stops the load-more indicator
 * and hides the state container, then shows a retry view only if the request had shown the loading
 * overlay. pageNum is left unchanged, so the next attempt asks for the same page.
 */
package com.unicom.android.tabcommunity.member;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Description: 成员列表请求失败处理器
 */
class MemberListErrorListener implements Response.ErrorListener {
    final MemberListActivity activity;
    private final boolean hideStatePage;

    MemberListErrorListener(MemberListActivity act, boolean hide) {
        activity = act;
        hideStatePage = hide;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.memberListStateHolder.setRunning(false);
        activity.listView.stopLoadMore();
        activity.memberPageStateContainer.hide();
        if (!hideStatePage) {
            activity.memberPageStateContainer.showError(new RetryMemberListListener(this));
        }
    }
}
