/*
 * Loads the RECOMMEND module's games 20 per page and appends each one as a type 0 row to
 * RecommendDataManager's shared list. The constructor requests the first page right away, and
 * setListView stores the list and then requests the current page as a load-more. pageNum moves
 * forward only on a zero result, so a failed page is asked for again on the next request.
 */
package com.unicom.android.tabrecommend.recommend;

import android.content.Context;
import android.text.TextUtils;

import com.unicom.android.base.BaseView;
import com.unicom.android.model.GameInfo;
import com.unicom.android.network.RequestStarter;
import com.unicom.android.network.RequestUtils;
import com.unicom.android.tabrecommend.RecommendDataManager;
import com.unicom.android.widget.XListView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分页加载 RECOMMEND 模块的游戏列表
 * 
 */
public class RecommendListLoader extends RecommendBase {
	RecommendAdapter adapter;
	Context context;
	RequestStarter requestHelper;
	ModularTitleView loadingHolder;
	int pageNum = 1;
	XListView listView;

	public RecommendListLoader(Context context, RecommendAdapter adapter, BaseView o) {
		this.context = context;
		this.adapter = adapter;
		requestHelper = new RequestStarter();
		if (o instanceof ModularTitleView) {
			loadingHolder = (ModularTitleView) o;
		}
		load();
	}

	final void handleResponse(String response, boolean loadMore) {
		if (!TextUtils.isEmpty(response)) {
			try {
				JSONObject json = new JSONObject(response);
				int result = json.optInt("result");
				if (result == 0) {
					pageNum++;
					JSONArray array = json.optJSONArray("data");
					if (array != null && array.length() != 0) {
						// A page with fewer than 20 games means the end has been reached, so
						// pull-to-load is turned off; a full page of 20 keeps it on. For example,
						// 13 games turn it off.
						if (array == null || array.length() < 20) {
							RecommendDataManager.getInstance().getListView().setPullLoadEnable(false);
						} else {
							RecommendDataManager.getInstance().getListView().setPullLoadEnable(true);
						}
						int size = array.length();
						for (int i = 0; i < size; i++) {
							JSONObject o = array.optJSONObject(i);
							RecommendItem2 item = new RecommendItem2();
							item.viewType = 0;
							item.data = GameInfo.parseGame(o);
							// Rows are appended at the end of the shared list, after every other
							// row.
							RecommendDataManager.getInstance().addItem(item);
						}
						adapter.setDataList(RecommendDataManager.getInstance().getItems());
						adapter.notifyDataSetChanged();
					} else {
						// 没数据了 不显示加载更多
						RecommendDataManager.getInstance().getListView().setPullLoadEnable(false);
						// Empty and error states only show for a first-page request; a failed
						// load-more leaves the existing rows as they are.
						if (!loadMore && loadingHolder != null) {
							loadingHolder.pageState.showEmpty();
						}
					}
				} else {
					// error
					if (!loadMore && loadingHolder != null)
						loadingHolder.pageState.showError();
				}

			} catch (JSONException e) {
				e.printStackTrace();
				if (!loadMore && loadingHolder != null)
					loadingHolder.pageState.showError();
			}
		}
	}

	void requestPage(boolean loadMore) {
		if (!loadMore) {
			// A first-page request turns pull-to-load off until the response decides whether more
			// pages exist, and it shows loading on the title.
			RecommendDataManager.getInstance().getListView().setPullLoadEnable(false);
			if (loadingHolder != null)
				loadingHolder.pageState.showLoading();
		}
		boolean immediately = !loadMore;
		// Page parameters are sent as a single jsondata field, for example page 2 with size 20.
		// The url comes from RecommendItem2.recommendId, so it depends on fromInfo having seen a
		// RECOMMEND module.
		String jsonData = RequestUtils.toJsonIntString(new String[] { "page_num", "page_size" }, new int[] { pageNum, 20 });

		requestHelper.startCachedRequest(context, "wogame" + RecommendItem2.recommendId, immediately, false, new String[] { "jsondata" }, new String[] { jsonData }, new RecommendListResponseListener(this,
				loadMore), new RecommendListErrorListener(this, loadMore));
	}

	public void refresh() {
		if (loadingHolder != null)
			loadingHolder.hide();
	}

	public void bindHolder(BaseView o) {
		if (o instanceof ModularTitleView) {
			loadingHolder = (ModularTitleView) o;
			loadingHolder.hide();
		}
	}

	public void setListView(XListView listView) {
		this.listView = listView;
		requestPage(true);
	}

	public void load() {
		requestPage(false);
	}
}
