/*
 * Parses the recommended-gifts reply and puts its items at the front of the tab's gifts list,
 * ahead of anything that other-gifts replies have already appended. A result code other than 0, or
 * unparsable JSON, only shows the content.
 */
package com.unicom.android.tabgift;

import android.util.Log;

import com.android.volley.Response;
import com.unicom.android.tabgift.view.GiftListItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class RecommendResponseListener implements Response.Listener
{
	final GiftListTab owner;

	RecommendResponseListener(GiftListTab owner) {
		this.owner = owner;
	}

	@Override
	public void onResponse(Object response) {
		handleResponse((String)response);
	}
	
	public void handleResponse(String response)
	{
		owner.recommendLoader.setRunning(false);
	
		try {
			JSONObject jobject=new JSONObject(response);
			int result=jobject.optInt("result");
			
			if(result==0){
				JSONArray data=jobject.getJSONArray("data");
				boolean recommend = jobject.optBoolean("recommend");
				Log.d("ooo可能感兴趣的礼包", "" + recommend + " " + data);
				ArrayList<GiftListItem> recommendGifts = GiftListItem.buildList(data, recommend);
				if (recommendGifts != null && recommendGifts.size() > 0) {
				    int recommendGiftSize = recommendGifts.size();
				    // A single recommended item is followed by an extra type 6 item. It is
				    // inserted first so that it ends up after the recommendation.
				    if (recommendGiftSize == 1) {
				        GiftListItem temItem = new GiftListItem();
	                    temItem.type = 6;
				        owner.gifts.add(0, temItem);
				    }
					// Inserting at index 0 from the last item back keeps the reply's order. For
					// example, A, B, C are inserted as C, then B, then A, giving A, B, C at the
					// head.
					for (int i = recommendGiftSize - 1; i >= 0; i--)
					{
						owner.gifts.add(0, recommendGifts.get(i));
					}
				}
				
				owner.pageState.showContent();
				owner.updateList();
			}else {
				owner.pageState.showContent();
			}
			
		} catch (JSONException e) {
			owner.pageState.showContent();
			e.printStackTrace();
		}
	}
}
