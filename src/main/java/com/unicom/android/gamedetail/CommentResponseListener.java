package com.unicom.android.gamedetail;

import org.json.JSONArray;
import org.json.JSONObject;

import com.android.volley.Response;
import com.unicom.android.log.Logger2;
import com.unicom.android.model.CommentInfo;

class CommentResponseListener implements Response.Listener<String> {

	final CommentListActivity owner;

	CommentResponseListener(CommentListActivity commentlistactivity) {
		owner = commentlistactivity;
	}

	/**
	 * Indicators are stopped before parsing so they clear even when the body is not valid JSON.
	 */
	public void onCommentsLoaded(String json) {
		Logger2.info(json);
		owner.requester.setRunning(false);
		owner.listView.stopLoadMore();
		owner.pageStateContainer.hideLoading();
		try {
			JSONObject obj = new JSONObject(json);
			// Any other result code leaves the list as it was.
			if (obj.optInt("result") == 0) {
				owner.pageNum += 1;
				JSONArray array = obj.optJSONArray("data");
				if (array != null && array.length() != 0) {
					// A short page, such as 15 of 20, is taken as the last one and turns load-more
					// off; a full page turns it back on after the first load switched it off.
					if (array.length() > 0 && array.length() < 20) {
						owner.listView.setPullLoadEnable(false);
					} else {
						owner.listView.setPullLoadEnable(true);
					}
					// The first page replaces the list; later pages are appended to it.
					if (owner.pageNum == 2 || owner.comments == null) {
						owner.comments = CommentInfo.listFromJson(array);
					} else {
						owner.comments.addAll(CommentInfo.listFromJson(array));
					}
					owner.adapter.setDataList(owner.comments);
					owner.listView.setAdapter(owner.adapter);
				} else {
					// Empty state shows only when pageNum was 1 before this response.
					if (owner.pageNum == 2) {
						owner.pageStateContainer.showEmpty();
					}
					owner.listView.setPullLoadEnable(false);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onResponse(String response) {
		onCommentsLoaded(response);
	}

}
