/*
 * Category tab page that loads the category list with one POST request and shows it in a list with
 * pull-to-refresh and pull-to-load both turned off. initData builds the item list, adapter and
 * request object. initView finds the list and the page-state container. initInternetData binds the
 * adapter, starts the request and shows loading. The response and error listeners call back into
 * the package-visible fields and handleCategoryResponse, and the error path offers a retry that
 * reruns initInternetData.
 */
package com.unicom.android.tabrecommend;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.unicom.android.game.R;
import com.unicom.android.layout.PageStateContainer;
import com.unicom.android.network.RequestStarter;
import com.unicom.android.tab.TabPage;
import com.unicom.android.tabrecommend.a.ClassificationAdapter;
import com.unicom.android.tabrecommend.a.ClassificationItem;
import com.unicom.android.widget.XListView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分类Tab
 * 
 */
public class CategoryTab extends TabPage{
	
	private XListView listView;
	ClassificationAdapter adapter;
	ArrayList items;
	RequestStarter httpRequest;
	PageStateContainer pageState;
	
	public CategoryTab(Context mContext,LayoutInflater mLayoutInflater){
		this.mContext = mContext;
		this.mLayoutInflater = mLayoutInflater;
		this.getView(null);
		init();
	}
	
	void stopRefreshing() {
        this.listView.stopRefresh();
    }
	
	/**
	 * A null or empty body is ignored. A parse error is printed and shows the error state.
	 */
	void handleCategoryResponse(String response) {
		if (!TextUtils.isEmpty(response)) {
			try {
				JSONObject result = new JSONObject(response);
				// optInt yields 0 when "result" is absent, so a body without it counts as success.
				int resultValue = result.optInt("result");
				if (resultValue == 0) {
					
					// Replaces items with the parsed list. An empty or missing list shows the
					// empty state, but the adapter still receives the new value below.
					items = ClassificationItem.parseList(result.optJSONArray("data"));
					if (items != null && items.size() > 0) {
						
					} else {
						
						pageState.showEmpty();
					}
					
					adapter.setDataList(items);
					adapter.notifyDataSetChanged();
				} else {
					
					// A non-zero result, for example 1, shows the error state and leaves the
					// adapter data unchanged.
					pageState.showError();
				}
			} catch (JSONException e) {
				e.printStackTrace();
				pageState.showError();
			}
		}
	}

	void stopLoadingMore() {
        this.listView.stopLoadMore();
    }
	
	@Override
    protected int getLayout() {
        return R.layout.recommend_tab_classification;
    }

	@Override
	public void initData() {
		items = new ArrayList<ClassificationItem>();
		adapter = new ClassificationAdapter((Activity) mContext);
		httpRequest = new RequestStarter();
	}

	/**
	 * Needs initData and initView to have run first, because it uses adapter, listView and
	 * pageState. Each call sends a new request, which is what the retry path depends on.
	 */
	@Override
	public void initInternetData() {
		adapter.setDataList(items);
		listView.setAdapter(adapter);

		httpRequest.startPostRequest(this.mContext, "wogame/categoryList.do",
				false, false, null, null,
				new CategoryResponseListener(this),
				new CategoryErrorListener(this));
		pageState.showLoading();
	}

	@Override
	public void initListener() {
		
		listView.setXListViewListener(new CategoryRefreshListener(this));
		
		adapter.setmMyOnClickListener(new CategoryClickListener(this));
	}

	@Override
	public void initTitle() {

	}

	@Override
	public void initTitleView() {

	}

	@Override
	public void initView() {
		View view = this.getView(null);
		listView = (XListView) view.findViewById(R.id.listview);
		// The state container is looked up in mListTabWrapper, not in the inflated page view used
		// for the list.
		pageState = (PageStateContainer) this.mListTabWrapper.findViewById(R.id.page_state_container);
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
	}

	@Override
	public void initViewData() {

	}

	@Override
	public void onDestroy() {

	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {

	}

	@Override
	public Bundle onSaveInstanceState() {
		return null;
	}

	@Override
	public void setTabSelected(boolean isSelected) {

	}

}
