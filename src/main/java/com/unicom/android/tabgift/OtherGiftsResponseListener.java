/*
 * Parses a page of other gifts and appends it to the tab's gifts, packing games into group items
 * of up to three. The first successful page adds a type 5 header item. Load-more stays on only for
 * full pages of nine or more entries. If the previous last item is a type 4 group with fewer than
 * three children, the first one or two new games fill that group, and GiftListItem.buildGroups
 * builds new groups from the remaining offset. A result code other than 0, or unparsable JSON,
 * just shows the content.
 */
package com.unicom.android.tabgift;

import android.util.Log;

import com.android.volley.Response;
import com.unicom.android.model.GameInfo;
import com.unicom.android.tabgift.view.GiftListItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class OtherGiftsResponseListener implements Response.Listener
{
	final GiftListTab owner;

	OtherGiftsResponseListener(GiftListTab owner) {
		this.owner = owner;
	}

	@Override
	public void onResponse(Object response) {
		handleResponse((String)response);
	}
	
	public void handleResponse(final String response)
	{
		owner.otherLoader.setRunning(false);
		try {
			JSONObject jobject = new JSONObject(response);
			int resultCode = jobject.optInt("result");
			if (resultCode == 0)
			{
			    owner.pageState.showContent();
				// The response text is parsed a second time to read the data array.
				JSONArray jsonArray = new JSONObject(response).getJSONArray("data");
				int size = jsonArray.length();
				Log.d("ooo其他礼包", "" + jsonArray);
				if(size > 0)
				{
					// Fewer than nine entries, the page size, means there are no more pages.
					if (size < 9) {
						owner.listView.setPullLoadEnable(false);
					} else {
						owner.listView.setPullLoadEnable(true);
					}
					
					// loadCount is 0 only for the first page after creation or forcedRefresh, so
					// the header is added once.
					if (owner.loadCount == 0) {
						owner.loadCount++;
						GiftListItem otherItem = new GiftListItem();
						otherItem.type = 5;
						owner.gifts.add(otherItem);
					}
					
					int size1 = owner.gifts.size();
					GiftListItem prevlastDataItem = owner.gifts.get(size1 - 1);
					ArrayList<GiftListItem> temDataList = null;
					// Example: the last group holds 2 games and 9 entries arrive. Entry 0 joins
					// that group, making 3, and buildGroups starts at index 1.
					if (prevlastDataItem.type == 4) {
						int childSizes = prevlastDataItem.children.size();
						if (childSizes == 3) {
							temDataList = GiftListItem.buildGroups(jsonArray, 0);
						} else if (childSizes == 2) {
							JSONObject jobject1 = jsonArray.optJSONObject(0);
							
							GameInfo gameInfo = GameInfo.parseGame(jobject1.optJSONObject("game"));
							gameInfo.giftCount = jobject1.optInt("gift_count");
							GiftListItem.setNewFlag(gameInfo, jobject1);
							prevlastDataItem.children.add(gameInfo);
							
							temDataList = GiftListItem.buildGroups(jsonArray, 1);
						} else if (childSizes == 1) {
							JSONObject jobject1 = jsonArray.optJSONObject(0);
							GameInfo gameInfo = GameInfo.parseGame(jobject1.optJSONObject("game"));
							gameInfo.giftCount = jobject1.optInt("gift_count");
							GiftListItem.setNewFlag(gameInfo, jobject1);
							prevlastDataItem.children.add(gameInfo);
							JSONObject jObject2 = jsonArray.optJSONObject(1);
							if (jObject2 != null) {
								GameInfo gameInfo2 = GameInfo.parseGame(jObject2.optJSONObject("game"));
								gameInfo2.giftCount = jObject2.optInt("gift_count");
								GiftListItem.setNewFlag(gameInfo2, jObject2);
								prevlastDataItem.children.add(gameInfo2);
							}
							
							temDataList = GiftListItem.buildGroups(jsonArray, 2);
						}
					} else {
						temDataList = GiftListItem.buildGroups(jsonArray, 0);
					}
					
					owner.gifts.addAll(temDataList);
					
					owner.updateList();
				}else {
					// An empty page stops offering load-more.
					owner.listView.setPullLoadEnable(false);
				}
				owner.onOtherLoaded();
			} else {
			    owner.pageState.showContent();
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
			owner.pageState.showContent();
		}
	}
}
