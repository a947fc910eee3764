/*
 * Parses the gift-list response string as JSON and, when result is 0, replaces the activity's gift
 * list with rows parsed from data and refreshes the adapter; a parse error is only printed.
 */
package com.unicom.android.member;

import android.util.Log;

import com.android.volley.Response;
import com.unicom.android.member.adapter.GiftItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class GiftListResponseListener implements Response.Listener {
	final MemberGift gift;

	GiftListResponseListener(MemberGift gift) {
		this.gift = gift;
	}

	public void handleResponse(String response) {
		gift.requester.setRunning(false);

		try {
			gift.stateContainer.showContent();
			Log.d("会员礼包总共",""+response);
			JSONObject jsonData = new JSONObject(response);
			// optInt gives 0 when result is absent, so a response without that field is also taken
			// as success.
			if (jsonData.optInt("result") == 0) {
				JSONArray jsonArray = jsonData.getJSONArray("data");
				Log.d("会员礼包", "" + jsonArray);
				ArrayList list = GiftItem.parseList(jsonArray);
				// Clearing first makes each successful load replace the old rows instead of
				// appending to them.
				gift.gifts.clear();
				gift.gifts.addAll(list);
				gift.updateList();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onResponse(Object response) {
		handleResponse((String) response);
	}

}
