/*
 * Parses a gift-list response string, appends its entries to the owner's gifts and hands the whole
 * list to the adapter. The running flag is cleared first, so it is reset even when the result code
 * is nonzero or parsing throws. A nonzero code then changes nothing else, and a JSONException is
 * only printed.
 */
package com.unicom.android.tabgift;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.unicom.android.tabgift.model.Gift;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class GiftListResponseListener implements Response.Listener {

	final MyGiftTab owner;

	GiftListResponseListener(MyGiftTab owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onResponse(Object response) {
		loadGifts((String) response);
	}

	public void loadGifts(String result) {
		owner.requestLoader.setRunning(false);
		try {
			int resultCode = new JSONObject(result).optInt("result");
			if (resultCode == 0) {
				JSONArray array = new JSONObject(result).getJSONArray("data");
				Log.d("我的礼包", "" + array);
				int len = array.length();
				if (len != 0) {
					// A page under 20 entries, e.g. 12, turns pull-to-load off; 20 or more leaves
					// it on for a next page.
					if (len < 20) {
						owner.listView.setPullLoadEnable(false);
					} else {
						owner.listView.setPullLoadEnable(true);
					}
					owner.emptyLayout.setVisibility(View.GONE);
				} else {
					// The empty layout appears only if no page has loaded yet, so an empty later
					// page keeps earlier gifts shown.
					if (!owner.loaded) {
						owner.emptyLayout.setVisibility(View.VISIBLE);
					}
					owner.listView.setPullLoadEnable(false);
					return;
				}
				for (int i = 0; i < len; i++) {
					JSONObject object = array.getJSONObject(i);
					Gift gift = new Gift();
					gift.setTitle(object.optString("title"));
					gift.setEndTime(object.optLong("end_time"));
					gift.setStartTime(object.optLong("start_time"));
					gift.setGiftId(object.optInt("gift_id"));
					gift.setIconUrl(object.optString("icon_url"));
					gift.setCoupon(object.optString("coupon"));
					owner.gifts.add(gift);
				}
				owner.adapter.setItems(owner.gifts);
				owner.adapter.notifyDataSetChanged();
				owner.loaded = true;
				return;
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
}
