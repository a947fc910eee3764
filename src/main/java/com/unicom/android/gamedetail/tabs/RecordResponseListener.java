/*
 * Handles the gift-list reply for the summary page: it clears page.giftRequest's running flag,
 * parses "data" into page.giftList with Coupon.parseCouponList and calls renderGifts.
 */
package com.unicom.android.gamedetail.tabs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.unicom.android.model.Coupon;

//礼包
class RecordResponseListener implements Response.Listener{
	final DetailSummaryFragment page;
	
	RecordResponseListener(final DetailSummaryFragment page){
		this.page=page;
	}
	
	public void handleListB(final String result){
		page.giftRequest.setRunning(false);
		JSONObject jsonObj = null;
		try {
			jsonObj = new JSONObject(result);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (jsonObj != null) {
			// optInt treats a missing "result" as 0, which means success; a reply that fails to
			// parse leaves giftList as it was.
			if (jsonObj.optInt("result") == 0) {
				JSONArray jsonArray = jsonObj.optJSONArray("data");
				page.giftList = Coupon.parseCouponList(jsonArray);
				page.renderGifts();
			}
		}
	}
	
	@Override
	public void onResponse(Object arg0) {
		handleListB((String) arg0);
	}
}
