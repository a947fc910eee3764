/*
 * Shows a titled horizontal strip of game events for one recommend item. Loaded events are kept in
 * this view's items list, not on the bound item, and are shown through RecommendGridAdapter.
 * processItem reuses a non-empty list without a request; otherwise requestData posts the first
 * page of ten and DajiawanResponseListener returns the reply to parseResponse. Row taps go to
 * DajiawanItemClickListener and title taps go to DajiawanMoreClickListener. hasData is cleared
 * when a load starts and set once a non-empty list is bound.
 */
package com.unicom.android.tabrecommend.recommend;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.unicom.android.base.BaseView;
import com.unicom.android.game.R;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.layout.PageStateContainer;
import com.unicom.android.model.GameEvent;
import com.unicom.android.model.ModuleItem;
import com.unicom.android.network.ImageViewLoader;
import com.unicom.android.network.RequestStarter;
import com.unicom.android.network.RequestUtils;
import com.unicom.android.widget.HorizontialListView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DajiawanView extends BaseView {
	HorizontialListView listView;
	/**
	 * Owned by the view, so binding another item to this view shows the events already loaded
	 * instead of loading new ones.
	 */
	ArrayList items;
	private RecommendGridAdapter adapter;
	ViewPager parentPager;
	ListView parentListView;
	private TextView moreView;
	TextView titleView;
	private View titleBar;

	RequestStarter requestHelper;
	PageStateContainer pageState;

	ImageViewLoader imageLoader = ApplicationTool.getInstance().getImageViewLoader();
	RecommendItem2 channel;

	boolean hasData = false;

	public DajiawanView(Context context, LayoutInflater mInflater) {
		super(context, mInflater);
		init();
	}

	/**
	 * Posts page_num 0 and page_size 10 as an integer JSON object under jsondata, so at most the
	 * first page is requested.
	 */
	void requestData() {
		hasData = false;
		pageState.showLoading();
		ModuleItem item = channel.info;
		requestHelper.startPostRequest(mContext, "wogame" + item.loadUrl, true,
				false, new String[] { "jsondata" }, new String[] { RequestUtils
						.toJsonIntString(new String[] { "page_num",
								"page_size" }, new int[] { 0, 10 }) },
				new DajiawanResponseListener(this),
				new DajiawanErrorListener(this));
	}

	private void bindList(RecommendItem2 channel) {
		// The argument only decides whether to go on; the data comes from the view's items, not
		// from the item.
		if (channel != null && this.items != null && this.items.size() > 0) {
			hasData = true;
			adapter.setDataList(this.items);
			adapter.notifyDataSetChanged();
		}
	}

	// 供回调类转交响应
	static void deliverResponse(DajiawanView view, String response) {
		view.parseResponse(response);
	}

	private void parseResponse(String reponse) {
		if (!TextUtils.isEmpty(reponse)) {
			try {
				JSONObject json = new JSONObject(reponse);
				// A missing result key reads as 0 and counts as success.
				if (json.optInt("result") == 0) {
					JSONArray array = json.optJSONArray("data");
					// 解析JSON
					items = GameEvent.listFromJson(array);

					// The parent list and parent pager are handed to the strip again once data has
					// arrived.
					listView.setParentScollView(parentListView);
					listView.setParentScollView(parentPager);
					// items now points at the new list. If that list is empty, the adapter keeps
					// the list it was given before, so earlier rows stay on screen.
					if (items != null && items.size() > 0) {
						hasData = true;
						adapter.setDataList(items);
						adapter.notifyDataSetChanged();
					}
				} else {
					pageState.showEmpty();
				}
			} catch (JSONException e) {
				e.printStackTrace();
				pageState.showEmpty();
			}
		}
	}

	public void setParentPager(ViewPager parentPager) {
		this.parentPager = parentPager;
	}

	public void setParentListView(ListView parentListView) {
		this.parentListView = parentListView;
	}

	@Override
	protected int getLayout() {
		return R.layout.recommend_recommend_dajiawan;
	}

	@Override
	protected void initData() {
		requestHelper = new RequestStarter();
		// The context must be an Activity here, or the cast throws ClassCastException during init.
		adapter = new RecommendGridAdapter(this, (Activity) mContext);
		items = new ArrayList();
		// The adapter starts out holding this same empty list, so it has a non-null list before
		// the first load.
		adapter.setDataList(items);
	}

	@Override
	protected void initInternetData() {
	}

	@Override
	protected void initListener() {
		listView.setOnItemClickListener(new DajiawanItemClickListener(this));
		titleBar.setOnClickListener(new DajiawanMoreClickListener(this));
	}

	@Override
	protected void initTitle() {
	}

	@Override
	protected void initTitleView() {
	}

	@Override
	protected void initView() {
		listView = (HorizontialListView) mViewContainer.findViewById(R.id.hs);
		titleView = (TextView) mViewContainer.findViewById(R.id.tv_title);
		moreView = (TextView) mViewContainer.findViewById(R.id.more);
		titleBar = mViewContainer.findViewById(R.id.temp_module_title);
		pageState = (PageStateContainer) mViewContainer
				.findViewById(R.id.page_state_container);
	}

	@Override
	protected void initViewData() {
		listView.setAdapter(adapter);
		moreView.setVisibility(View.VISIBLE);
		pageState.setBackgroundDrawable(null);
	}

	@Override
	public void processItem(Object item, int position) {
		this.channel = (RecommendItem2) item;
		// 设置数据
		ModuleItem moduleItem = channel.info;
		titleView.setText(moduleItem.name);
		// Passes whatever setParentListView and setParentPager stored. If those setters have not
		// run yet, the values passed are null.
		listView.setParentScollView(parentListView);
		listView.setParentScollView(parentPager);
		// Any non-empty list, from whichever item loaded it, skips the request.
		if (items != null && items.size() > 0) {
			bindList(this.channel);
		} else {
			requestData();
		}
	}

}
