/*
 * Handles the string response of the activity request. It clears activityRequestManager's running
 * flag and parses the JSON. When result is 0 and data is non-empty, it turns each Placement into a
 * RecommendItem and inserts them, under a title row of type 0, at the head of the adapter's list.
 * Banner placements become view type 3, list placements become type 4, and any other type is
 * dropped.
 */
package com.unicom.android.tabrecommend.wangyou;

import com.android.volley.Response;
import com.unicom.android.log.Logger2;
import com.unicom.android.model.Placement;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class ActivityResponseListener implements Response.Listener {
	final WangYouActivity activity;
	ActivityResponseListener(WangYouActivity activity){
		this.activity = activity;
	}
	@Override
	public void onResponse(Object response) {
		this.handleResponse((String) response);
	}
	
	public void handleResponse(String response) {
		Logger2.info(response);
		// The flag is cleared before parsing, so it is reset even when the JSON is malformed and
		// the catch below takes the exception.
		activity.activityRequestManager.setRunning(false);
        try {
			JSONObject resObj = new JSONObject(response);
			// optInt returns 0 when the key is absent, so a response without a result field is
			// handled as success.
			int result = resObj.optInt("result");
			
			if (result == 0) {
				JSONArray data = resObj.optJSONArray("data");
				if(data != null && data.length() != 0){
					if (data.length() > 0)
						data.length();
					
					//解析对象
					ArrayList<Placement> list = Placement.parsePlacementList(data);
					if(list != null && list.size() > 0){
						//首先构建相应的数组对象
						final List<RecommendItem> recommendItems = new ArrayList<RecommendItem>();
						
						RecommendItem titleItem = new RecommendItem();
						titleItem.type = 0;
						titleItem.title = "精彩活动";
						recommendItems.add(titleItem);
						
						Placement bean = null;
						RecommendItem bannerDetailBean = null;
						for (int i = 0; i < list.size(); i++) {
							bean = list.get(i);
							if(bean.type.equals(Placement.BANNER_TYPE)){
								bannerDetailBean = new RecommendItem();
								bannerDetailBean.type = 3;
								bannerDetailBean.data = bean;
								recommendItems.add(bannerDetailBean);
							} else if(bean.type.equals(Placement.LIST_TYPE)){
								bannerDetailBean = new RecommendItem();
								bannerDetailBean.type = 4;
								bannerDetailBean.data = bean;
								recommendItems.add(bannerDetailBean);
							}
						}
						// Inserting at position 0 puts the title and activity rows above any rows
						// the recommend listener has already appended.
						activity.adapter.addItemsAt(recommendItems, 0);
					} 
					activity.adapter.notifyDataSetChanged();
				}
		}} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
