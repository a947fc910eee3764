/*
 * Handles a failed star-list request by clearing its running flag, hiding the star state container
 * and offering a retry only if the loading overlay was shown. It also stops the member list's
 * load-more indicator.
 */
package com.unicom.android.tabcommunity.member;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Description: 星级成员请求失败处理器
 */
class StarListErrorListener implements Response.ErrorListener {
    final MemberListActivity activity;
    private final boolean hideStatePage;

    StarListErrorListener(MemberListActivity act, boolean hide) {
        activity = act;
        hideStatePage = hide;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.starListStateHolder.setRunning(false);
        activity.listView.stopLoadMore();
        activity.starPageStateContainer.hide();
        if (!hideStatePage) {
            activity.starPageStateContainer.showError(new RetryStarListListener(this));
        }
    }
}
