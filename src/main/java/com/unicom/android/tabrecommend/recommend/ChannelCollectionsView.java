/*
 * Shows a grid of channel shortcuts for one recommend item. processItem binds the item and draws
 * the grid at once if the item already holds child entries. Otherwise requestData posts to the
 * item's load address, and ChannelResponseListener or ChannelErrorListener calls back into this
 * view. A successful reply is parsed into a TypeItem list, stored on the bound item's subItems,
 * and ChannelGridAdapter reads that list through this view's channel field.
 */
package com.unicom.android.tabrecommend.recommend;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.unicom.android.base.BaseView;
import com.unicom.android.game.R;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.layout.PageStateContainer;
import com.unicom.android.model.ModuleItem;
import com.unicom.android.model.TypeItem;
import com.unicom.android.network.ImageViewLoader;
import com.unicom.android.network.RequestStarter;
import com.unicom.android.widget.MyGridLayout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChannelCollectionsView extends BaseView {
	/**
	 * The bound item. It is package-private because the grid adapter, the click listener and the
	 * response listener all read it through this view, so rebinding changes what they see.
	 */
	RecommendItem2 channel;

	MyGridLayout gridView;

	private RecommendAdapter host;

	private ArrayList list;

	RequestStarter requestHelper;

	ImageViewLoader imageLoader;

	PageStateContainer pageState;

	public ChannelCollectionsView(Context context, LayoutInflater mInflater,
			RecommendAdapter host) {
		super(context, mInflater);
		this.host = host;
		init();
	}

	/**
	 * Shows the loading state and posts to "wogame" plus the module's loadUrl, sending an empty
	 * JSON object under the key jsondata. The reply comes back through the two listeners, which
	 * hold this view.
	 */
	final void requestData() {
		pageState.showLoading();

		ModuleItem item = channel.info;
		JSONObject array = new JSONObject();
		requestHelper.startPostRequest(mContext, "wogame" + item.loadUrl, true,
				false, new String[] { "jsondata" },
				new String[] { array.toString() }, new ChannelResponseListener(this),
				new ChannelErrorListener(this));
	}

	private void bindGrid(RecommendItem2 channel) {
		if (channel != null) {
			// The argument only decides whether to go on. The size check and the adapter both read
			// the field, so bindGrid(null) does nothing.
			if (this.channel.subItems != null && this.channel.subItems.size() > 0) {
			gridView.setGridAdapter(new ChannelGridAdapter(this));
		}}
	}

	// 供回调类转交响应
	static void deliverResponse(ChannelCollectionsView view, String response) {
		view.parseResponse(response);
	}

	private void parseResponse(String reponse) {
		if (!TextUtils.isEmpty(reponse)) {
			try {
				JSONObject json = new JSONObject(reponse);
				// optInt yields 0 when result is absent, so a reply without that key is handled as
				// a success.
				if (json.optInt("result") == 0) {
					JSONArray array = json.optJSONArray("data");
					// 解析JSON
					list = TypeItem.listFromJson(array);

					if (channel != null) {
						channel.subItems = list;
					}
					bindGrid(channel);
				} else {
					bindGrid(null);
				}
			} catch ( JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected int getLayout() {
		return R.layout.recommend_recommend_channelcollections;
	}

	@Override
	protected void initData() {
		requestHelper = new RequestStarter();
		imageLoader = ApplicationTool.getInstance().getImageViewLoader();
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
		pageState = (PageStateContainer) mViewContainer
				.findViewById(R.id.page_state_container);
	}

	@Override
	protected void initViewData() {
		pageState.setBackgroundDrawable(null);
	}

	@Override
	public void processItem(Object item, int position) {
		super.processItem(item, position);
		this.channel = (RecommendItem2) item;
		// 设置数据
		ModuleItem moduleItem = channel.info;

		// Items that already carry children, such as ones filled by an earlier reply, are drawn
		// without a new request. Items with null or empty children trigger a load.
		if (this.channel.subItems != null && this.channel.subItems.size() > 0) {
			bindGrid(channel);
		} else {
			requestData();
		}
	}

}
