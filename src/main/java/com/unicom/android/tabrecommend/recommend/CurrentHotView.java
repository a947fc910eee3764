/*
 * Shows a titled grid of hot games for one recommend item. processItem sets the title from the
 * module name and draws the grid when the item's children are non-null; otherwise it loads them.
 * The request goes through startCachedRequest with no parameters, and its listeners return the
 * reply to parseResponse. Parsed GameInfo entries are stored on the bound item and wrapped in a
 * new CurrentHotGridAdapter. A failed result or malformed JSON switches the page to its empty
 * state.
 */
package com.unicom.android.tabrecommend.recommend;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.unicom.android.base.BaseView;
import com.unicom.android.game.R;
import com.unicom.android.layout.PageStateContainer;
import com.unicom.android.model.ModuleItem;
import com.unicom.android.model.GameInfo;
import com.unicom.android.network.ImageViewLoader;
import com.unicom.android.network.RequestStarter;
import com.unicom.android.widget.MyGridLayout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CurrentHotView extends BaseView {
	RecommendItem2 channel;

	MyGridLayout gridView;

	RecommendAdapter host;
	private TextView titleView;

	RequestStarter requestHelper;

	ImageViewLoader imageLoader;

	PageStateContainer pageState;

	public CurrentHotView(Context context, LayoutInflater mInflater,
			RecommendAdapter host) {
		super(context, mInflater);
		this.host = host;
		init();
	}

	/**
	 * Loads from "wogame" plus the module's loadUrl without body parameters. The listener
	 * snapshots the currently bound item so a late reply can be recognised.
	 */
	final void requestData() {
		pageState.showLoading();

		ModuleItem item = channel.info;
		requestHelper.startCachedRequest(mContext, "wogame" + item.loadUrl,
				true, false, null, null, new CurrentHotResponseListener(this),
				new CurrentHotErrorListener(this));
	}

	private void bindGrid(RecommendItem2 channel) {
		// An empty but non-null list still gets an adapter, which draws an empty grid.
		if (channel != null && channel.subItems != null) {
			gridView.setGridAdapter(new CurrentHotGridAdapter(this,
					channel.subItems));
		}
	}

	// 供回调类转交响应
	static void deliverResponse(CurrentHotView view, String response) {
		view.parseResponse(response);
	}

	private void parseResponse(String reponse) {
		if (!TextUtils.isEmpty(reponse)) {
			try {
				JSONObject json = new JSONObject(reponse);
				// A missing result key reads as 0 through optInt and counts as success.
				if (json.optInt("result") == 0) {
					JSONArray array = json.optJSONArray("data");
					// 解析JSON
					ArrayList list = GameInfo.parseGameList(array);

					if (channel != null) {
						channel.subItems = list;
					}
					bindGrid(channel);
				} else {
					pageState.showEmpty();
				}
			} catch (JSONException e) {
				e.printStackTrace();
				pageState.showEmpty();
			}
		}
	}

	@Override
	protected int getLayout() {
		return R.layout.recommend_recommend_current_hot;
	}

	@Override
	protected void initData() {
		requestHelper = new RequestStarter();
		imageLoader = new ImageViewLoader();
	}

	@Override
	protected void initInternetData() {
	}

	@Override
	protected void initListener() {
	}

	@Override
	protected void initTitle() {
	}

	@Override
	protected void initTitleView() {
	}

	@Override
	protected void initView() {
		gridView = (MyGridLayout) getView(null).findViewById(R.id.mygrid);
		titleView = (TextView) mViewContainer.findViewById(R.id.tv_title);
		pageState = (PageStateContainer) mViewContainer
				.findViewById(R.id.page_state_container);
	}

	@Override
	protected void initViewData() {
		pageState.setBackgroundDrawable(null);
		// Binds only if an item was already set; a view that has not had processItem called has
		// nothing to draw yet.
		if (channel != null) {
			bindGrid(channel);
		}
	}

	@Override
	public void processItem(Object item, int position) {
		super.processItem(item, position);
		this.channel = (RecommendItem2) item;
		// 设置数据
		ModuleItem moduleItem = channel.info;
		titleView.setText(moduleItem.name);
		// Only a null list triggers a request. An item whose earlier reply parsed to an empty list
		// is treated as loaded.
		if (this.channel.subItems != null) {
			bindGrid(channel);
		} else {
			requestData();
		}
	}

}
