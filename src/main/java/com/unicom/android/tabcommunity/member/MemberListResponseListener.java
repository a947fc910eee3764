/*
 * Parses one page of members and appends it to the activity's list. The running flag, load-more
 * indicator and state container are reset before parsing, so they are cleared even when the JSON
 * cannot be parsed.
 */
package com.unicom.android.tabcommunity.member;

import com.android.volley.Response;
import com.unicom.android.log.Logger2;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Description: 成员列表请求结束后的处理器
 */
class MemberListResponseListener implements Response.Listener {
    final MemberListActivity activity;

    MemberListResponseListener(MemberListActivity act) {
        activity = act;
    }

    public void parseMemberList(String jsonString) {
        Logger2.info(jsonString);
        activity.memberListStateHolder.setRunning(false);
        activity.listView.stopLoadMore();
        activity.memberPageStateContainer.hide();

        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            int result = jsonObject.optInt("result");
            if (result == 0) {
                // pageNum advances before the data is checked, so it reads 2 exactly when page 1
                // was just loaded. An empty page 1 then shows the empty view, while an empty later
                // page only stops further loading.
                activity.pageNum ++;
                JSONArray userSArray = jsonObject.optJSONArray("data");

                if (userSArray == null || userSArray.length() == 0) {
                    if (activity.pageNum == 2) {
                        activity.memberPageStateContainer.showEmpty();
                    }
                    activity.listView.setPullLoadEnable(false);
                    return;
                }

                // Fewer than 20 rows marks the last page; exactly 20 keeps loading enabled, so a
                // group of 40 members needs a third request that comes back empty.
                if (userSArray.length() > 0 && userSArray.length() < 20) {
                    activity.listView.setPullLoadEnable(false);
                } else {
                    activity.listView.setPullLoadEnable(true);
                }

                // 加载更多时追加到已有列表
                activity.members.addAll(MemberInfo.fromJsonArray(userSArray));
                // Appending rather than replacing keeps earlier pages; the adapter is given the
                // same list again before it is notified.
                activity.memberAdapter.setDataList(activity.members);
                activity.memberAdapter.notifyDataSetChanged();

            }
        } catch (Exception e) {
            // Parse failures are only printed; pageNum may already have advanced by then.
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object jsonString) {
        parseMemberList((String) jsonString);
    }
}
