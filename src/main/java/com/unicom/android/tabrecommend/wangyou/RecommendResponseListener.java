/*
 * Handles the string response of a recommend page request. After clearing the running flag and
 * stopping the loading indicators, it parses the JSON. On result 0 it advances activity.pageNum
 * and appends the page's Placements to the adapter as RecommendItems. Banner placements become
 * view type 2 and list placements become type 1. A title row of type 0 is added first only when
 * isRefresh is false. An empty or short page turns pull-to-load off.
 */
package com.unicom.android.tabrecommend.wangyou;

import com.android.volley.Response;
import com.unicom.android.log.Logger2;
import com.unicom.android.model.Placement;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class RecommendResponseListener implements Response.Listener {
	final WangYouActivity activity;
	private final boolean isRefresh;
	RecommendResponseListener(WangYouActivity activity,boolean isRefresh){
		this.activity = activity;
		this.isRefresh = isRefresh;
	}

	@Override
	public void onResponse(Object response) {
		this.handleResponse((String) response);
	}
	
	public void handleResponse(String response) {
		Logger2.info(response);
		activity.requestManager.setRunning(false);
		activity.listView.stopLoadMore();
        activity.pageStateContainer.hideLoading();
        try {
			JSONObject resObj = new JSONObject(response);
			int result = resObj.optInt("result");
			
			if (result == 0) {
				// pageNum rises before data is checked, so if it was 1 before this response it is
				// now 2; only in that case does an empty page show the empty state.
				activity.pageNum++;
				JSONArray data = resObj.optJSONArray("data");
				if(data == null || data.length() == 0){
					if(activity.pageNum == 2){
						activity.pageStateContainer.showEmpty();
					}
					activity.listView.setPullLoadEnable(false);
				} else {
					// A page with fewer than 20 entries is taken as the last one: 12 entries turns
					// load-more off, while exactly 20 leaves it on.
					if (data.length() > 0 && data.length() < 20)
						activity.listView.setPullLoadEnable(false);
					//解析对象
					ArrayList<Placement> list = Placement.parsePlacementList(data);
					if(list != null && list.size() > 0){
						//首先构建相应的数组对象
						final List<RecommendItem> recommendItems = new ArrayList<RecommendItem>();
						if(!isRefresh){
							RecommendItem titleItem = new RecommendItem();
							titleItem.type = 0;
							titleItem.title = "精品网游";
							recommendItems.add(titleItem);
						}
						Placement bean = null;
						RecommendItem bannerDetailBean = null;
						for (int i = 0; i < list.size(); i++) {
							bean = list.get(i);
							if(bean.type.equals(Placement.BANNER_TYPE)){
								bannerDetailBean = new RecommendItem();
								bannerDetailBean.type = 2;
								bannerDetailBean.data = bean;
								recommendItems.add(bannerDetailBean);
							} else if(bean.type.equals(Placement.LIST_TYPE)){
								bannerDetailBean = new RecommendItem();
								bannerDetailBean.type = 1;
								bannerDetailBean.data = bean;
								recommendItems.add(bannerDetailBean);
							}
						}
						// addItems appends, so each page lands after the rows already in the list,
						// including any activity rows inserted at the head.
						activity.adapter.addItems(recommendItems);
					} 
					activity.adapter.notifyDataSetChanged();
				}
		}} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
