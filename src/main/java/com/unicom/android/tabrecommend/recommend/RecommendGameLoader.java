/*
 * Fetches the RECOMMEND_GAME module's placements as soon as it is constructed and splices them
 * into RecommendDataManager's shared list right after the module's title item. Responses reach
 * handleResponse through RecommendGameResponseListener, and failures go to
 * RecommendGameErrorListener, whose retry calls requestData. The adapter keeps one instance and
 * reattaches it to each recycled title view with bindHolder.
 */
package com.unicom.android.tabrecommend.recommend;

import android.content.Context;
import android.text.TextUtils;

import com.unicom.android.base.BaseView;
import com.unicom.android.log.Logger2;
import com.unicom.android.login.LoginState;
import com.unicom.android.model.Placement;
import com.unicom.android.network.RequestStarter;
import com.unicom.android.network.RequestUtils;
import com.unicom.android.tabrecommend.RecommendDataManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加载 RECOMMEND_GAME 模块的数据，插入到该模块标题项之后
 * 
 */
public class RecommendGameLoader extends RecommendBase {
	RecommendAdapter adapter;
	Context context;
	RequestStarter requestHelper;
	ModularTitleView loadingHolder;
	RecommendItem2 item;
	/**
	 * Set back to false after each successful response; while it is true, refresh sends a new
	 * request.
	 */
	boolean forceRefresh = false;
	
	/**
	 * The view is used as the loading holder only when it is a ModularTitleView; otherwise loading
	 * states are skipped until bindHolder supplies one.
	 */
	public RecommendGameLoader(Context context, RecommendAdapter adapter, RecommendItem2 item, BaseView o) {
		this.context = context;
		this.adapter = adapter;
		this.item = item;
		requestHelper = new RequestStarter();
		if (o instanceof ModularTitleView) {
			loadingHolder = (ModularTitleView) o;
		}
		load();
	}
	
	/**
	 * Replaces the rows after this module's title in the shared list with the new placements. An
	 * empty response is ignored, and a non-zero result or a JSON parse failure shows the error
	 * state.
	 */
	void handleResponse(String response) {
		boolean empty = TextUtils.isEmpty(response);
		try {
			if (!empty) {
				JSONObject json = new JSONObject(response);
				int result = json.optInt("result");
				if (result == 0) {
					forceRefresh = false;
					// drop the old banner and list items that follow the title, new data goes there
					int titleIndex = RecommendDataManager.getInstance().getItems().indexOf(item);
					// Nothing is removed when the title is at index 0 or is not in the list.
					if (titleIndex > 0) {
						// Following rows are removed while they are banners (17) or list items
						// (0), and removal stops at the first other type. For example, a title at
						// 4 followed by types 17, 0, 3 loses rows 5 and 6, which leaves the type 3
						// row at 5.
						while (titleIndex + 1 < RecommendDataManager.getInstance().getItems().size()) {
							RecommendItem2 newItem = (RecommendItem2) RecommendDataManager.getInstance().getItems().get(titleIndex + 1);
							if (newItem.viewType != 17 && newItem.viewType != 0) {
								break;
							}
							RecommendDataManager.getInstance().getItems().remove(titleIndex + 1);
						}
					}
					JSONArray array = json.optJSONArray("data");
					int len = array.length();
					for (int i = 0; i < len; i++) {
						JSONObject o = array.optJSONObject(i);
						Placement placement = Placement.parsePlacement(o);
						// Each placement goes right after the previous one, so response order is
						// kept. LIST_TYPE placements become game rows (18) that carry the game,
						// and every other type becomes a banner row (17) that carries the
						// placement.
						if (placement.type.equals(Placement.LIST_TYPE)) {
							RecommendItem2 m = new RecommendItem2();
							m.viewType = 18;
							m.data = placement.game;
							// A list placement without a game ends the loop, so no later placement
							// in this response is inserted.
							if (m.data == null)
								break;
							titleIndex++;
							RecommendDataManager.getInstance().insertItem(m, titleIndex);
						} else {
							RecommendItem2 n = new RecommendItem2();
							n.viewType = 17;
							n.data = placement;
							titleIndex++;
							RecommendDataManager.getInstance().insertItem(n, titleIndex);
						}
					}
					adapter.setDataList(RecommendDataManager.getInstance().getItems());
					adapter.notifyDataSetChanged();
				} else {
					if (loadingHolder != null)
						loadingHolder.pageState.showError();
				}
			} 
		} catch (JSONException e) {
			e.printStackTrace();
			if (loadingHolder != null)
				loadingHolder.pageState.showError();
		}
	}
	
	final void requestData() {
		String userId = LoginState.getInstance().getUserId(context);
		String jsonString = "";
		if (!TextUtils.isEmpty(userId)) {
			jsonString = RequestUtils.toJsonString(new String[] { "user_id" }, new String[] { userId });
		}
		// Loading is shown on the attached title, if there is one, and the response or error
		// listener hides it.
		if (loadingHolder != null)
			loadingHolder.pageState.showLoading();
		
		// jsonString is not passed on, the request is sent without parameters
		requestHelper.startPostRequest(context, "wogame" + item.info.loadUrl, true, false, null, null, new RecommendGameResponseListener(this),
				new RecommendGameErrorListener(this));
	}
	
	/**
	 * Hides the title view in every case; while forceRefresh is set, a new request is sent first.
	 */
	public void refresh() {
		if (forceRefresh) {
			Logger2.info("给力礼包强制刷新");
			requestData();
		}
		if (loadingHolder != null)
			loadingHolder.hide();
	}
	
	public void bindHolder(BaseView o) {
		if (o instanceof ModularTitleView) {
			loadingHolder = (ModularTitleView) o;
			loadingHolder.hide();
		}
	}
	
	public void load() {
		requestData();
	}
}
