/*
 * Parses the comment-list reply for DetailSummaryFragment: the running flag on commentRequest is
 * cleared first, then a successful JSON reply replaces commentList and re-renders the comment
 * section.
 */
package com.unicom.android.gamedetail.tabs;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.unicom.android.model.CommentInfo;

class CommentsResponseListener implements Response.Listener {
    final DetailSummaryFragment outer;

    CommentsResponseListener(DetailSummaryFragment fragment) {
        outer = fragment;
    }

    public void parseComments(String response) {
        outer.commentRequest.setRunning(false);
        JSONObject json = null;
        try {
            json = new JSONObject(response);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // optInt returns 0 when "result" is absent, so a reply without that key counts as success;
        // text that isn't JSON, or a non-zero result, leaves the old list shown.
        if (json != null && json.optInt("result") == 0) {
            outer.commentList = CommentInfo.listFromJson(json.optJSONArray("data"));
            outer.renderComments();
        }
    }

    @Override
    public void onResponse(Object obj) {
        parseComments((String) obj);
    }
}
