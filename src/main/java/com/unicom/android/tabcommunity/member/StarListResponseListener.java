/*
 * Parses the star-member list and shows each entry in its slot. The running flag and state
 * container are reset first, so a parse failure still leaves them cleared.
 */
package com.unicom.android.tabcommunity.member;

import android.view.View;

import com.android.volley.Response;
import com.unicom.android.log.Logger2;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Description: 星级成员请求结束后的处理器
 */
class StarListResponseListener implements Response.Listener {
    final MemberListActivity activity;

    StarListResponseListener(MemberListActivity act) {
        activity = act;
    }

    public void parseStarList(String jsonString) {
        Logger2.info(jsonString);
        activity.starListStateHolder.setRunning(false);
        activity.starPageStateContainer.hide();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            int result = jsonObject.optInt("result");
            // A result other than 0 leaves the star section as it was.
            if (result == 0) {
                JSONArray stars = jsonObject.optJSONArray("data");

                // With no stars, the whole star section is hidden.
                if (stars == null || stars.length() == 0) {
                    activity.starMemberLayout.setVisibility(View.GONE);
                } else {
                    activity.starMemberLayout.setVisibility(View.VISIBLE);
                    JSONObject starJson = null;

                    // Index i becomes the slot number; entries past index 2 are still stored in
                    // starMembers, but showStarMember only logs and skips them.
                    for (int i = 0, size = stars.length(); i < size; i++) {
                        // getJSONObject throws for an element that is not an object, which ends
                        // the loop in the catch below with earlier stars already shown.
                        starJson = stars.getJSONObject(i);
                        if (starJson == null) {
                            Logger2.warn("Star member info is null, check the json string please");
                            return;
                        }
                        MemberBrief starInfo = new MemberBrief(starJson);

                        activity.starMembers.add(starInfo);
                        activity.showStarMember(i, starInfo);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResponse(Object jsonString) {
        parseStarList((String) jsonString);
    }
}
