package com.unicom.android.gamedetail;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.unicom.android.model.GameInfo;

class DetailResponseListener implements Response.Listener<String> {

	final DetailActivity owner;

	DetailResponseListener(DetailActivity detailactivity) {
		owner = detailactivity;
	}

	/**
	 * pageNum advances before parsing, so a failed reply still counts as a page; a malformed
	 * reply takes the increment back so the same page is requested again.
	 */
	public void onDetailLoaded(String json) {
		owner.requester.setRunning(false);
		owner.listView.stopLoadMore();
		owner.pageStateContainer.hideLoading();
		owner.pageNum += 1;
		JSONObject jsonobject = null;
		try {
			// Malformed JSON leaves jsonobject null and shows the error state.
			jsonobject = new JSONObject(json);
		} catch (JSONException jsonexception) {
			jsonexception.printStackTrace();
			owner.pageNum -= 1;
			owner.pageStateContainer.showError();
		}
		if (jsonobject != null) {
			if (jsonobject.optInt("result") == 0) {
				JSONArray jsonarray = jsonobject.optJSONArray("data");
				// A success reply without a "data" array changes nothing.
				if (jsonarray != null) {
					ArrayList arraylist = GameInfo.parseGameList(jsonarray);
					if (arraylist == null || arraylist.size() == 0) {
						owner.listView.setPullLoadEnable(false);
						// Empty state only for the first page, when pageNum was 1 before the
						// increment.
						if (owner.pageNum == 2)
							owner.pageStateContainer.showEmpty();
					} else {
						// Pages are appended, so recommendList grows across loads.
						owner.recommendList.addAll(arraylist);
						owner.recommendAdapter
								.setDataList(owner.recommendList);
						owner.recommendAdapter.notifyDataSetChanged();
						// Fewer than 20 items marks the last page.
						if (arraylist.size() < 20)
							owner.listView.setPullLoadEnable(false);

					}
				}
			} else {
				owner.pageStateContainer.showError();
			}
		}
	}

	@Override
	public void onResponse(String response) {
		onDetailLoaded(response);
	}
}
