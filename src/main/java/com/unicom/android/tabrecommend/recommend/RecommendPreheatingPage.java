/*
 * Recommend card for one upcoming game. processItem shows the module name and binds item.data if
 * present, otherwise it calls loadData, whose response listener passes the reply to parseResponse.
 * parseResponse parses the game, stores it in item.data and calls bindGame. bindGame fills in the
 * name, launch time, reason, image and tags, sets loaded and installs the click listener, or
 * empties the card when there is no game.
 */
package com.unicom.android.tabrecommend.recommend;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.unicom.android.base.BaseView;
import com.unicom.android.game.R;
import com.unicom.android.layout.PageStateContainer;
import com.unicom.android.model.GameInfo;
import com.unicom.android.model.ModuleItem;
import com.unicom.android.network.ImageViewLoader;
import com.unicom.android.network.RequestStarter;
import com.unicom.android.widget.FlowLayout;

import org.json.JSONException;
import org.json.JSONObject;

public class RecommendPreheatingPage extends BaseView {

	RecommendItem2 item;

	private ImageView iconView;
	private TextView titleView;
	private TextView nameView;
	private TextView timeView;
	private TextView reasonView;
	FlowLayout tagLayout;

	RequestStarter requestManager;
	ImageViewLoader imageLoader;
	PageStateContainer stateContainer;

	/**
	 * Gates PreheatingItemClickListener; loadData clears it, and both bindGame with a game and a
	 * result of 0 set it.
	 */
	boolean loaded = false;

	public RecommendPreheatingPage(Context context,
			LayoutInflater mLayoutInflater) {
		super(context, mLayoutInflater);
		init();
	}

	@Override
	protected int getLayout() {
		return R.layout.recommend_recommend_new_preheating;
	}

	@Override
	protected void initData() {
		requestManager = new RequestStarter();
		imageLoader = new ImageViewLoader();
	}

	@Override
	protected void initInternetData() {

	}

	@Override
	protected void initView() {

		iconView = (ImageView) mViewContainer.findViewById(R.id.iv_icon);
		titleView = (TextView) mViewContainer.findViewById(R.id.tv_title);
		nameView = (TextView) mViewContainer.findViewById(R.id.preheating_name);
		timeView = (TextView) mViewContainer
				.findViewById(R.id.expected_to_launch_time);
		reasonView = (TextView) mViewContainer
				.findViewById(R.id.recommended_reason);
		tagLayout = (FlowLayout) mViewContainer
				.findViewById(R.id.temp_flow_layout);
		stateContainer = (PageStateContainer) mViewContainer
				.findViewById(R.id.page_state_container);

	}

	@SuppressWarnings("unchecked")
	@Override
	protected void initViewData() {

		// item stays null until processItem, so nothing is bound before then.
		if (item != null) {
			GameInfo game = (GameInfo) item.data;
			bindGame(game);
		}

	}

	@Override
	protected void initTitleView() {
	}

	@Override
	protected void initTitle() {
	}

	@Override
	protected void initListener() {
	}

	final void loadData() {

		loaded = false;

		// Requires item, so this must not run before processItem.
		ModuleItem moduleItem = item.info;
		String url = moduleItem.loadUrl;

		stateContainer.showLoading();
		// Sends no request parameters; the reply reaches PreheatingResponseListener or
		// PreheatingErrorListener.
		requestManager.startCachedRequest(mContext,
				"wogame" + url, true, false, null, null,
				new PreheatingResponseListener(this), new PreheatingErrorListener(this));

	}

	private void bindGame(GameInfo game) {

		if (game != null) {

			loaded = true;

			nameView.setText(game.gameName);
			timeView.setText("预计上线时间：" + game.publishTimeText() + "上线");
			reasonView.setText(game.reason);
			imageLoader.displayImage(mContext, game.bannerUrl, iconView, 0, 0);

			// Cleared first, since the layout may still hold tags from an earlier bind.
			tagLayout.removeAllViews();

			if (game.tagArray != null) {
				// Walks backward and inserts each tag at index 0, so the tags end up in array
				// order; for ["a","b","c"] it inserts c, then b, then a in front, giving a b c.
				for (int i = game.tagArray.length - 1; i >= 0; i--) {

					TextView textView = FlowLayout.getTextView(mContext,
							game.tagArray[i], 3);
					tagLayout.addView(textView, 0);
				}
			}

			// A new listener on each bind, holding this game.
			mViewContainer.setOnClickListener(new PreheatingItemClickListener(
					this, game));

		} else {
			// With no game, every child of the card is removed, and nothing here adds them back.
			mViewContainer.removeAllViews();
		}
	}

	void parseResponse(String response) {
		
		if(TextUtils.isEmpty(response)) {
			return;
		}
		
		try {
			
			JSONObject rootJson = new JSONObject(response);
			int result = rootJson.optInt("result");
			
			if(result == 0) {

				// Set before the game is parsed, so it stays true even if bindGame then gets no
				// game.
				loaded = true;
				
				final JSONObject jsonData = rootJson.optJSONObject("data");
				GameInfo game = GameInfo.parseGameLoose(jsonData);	
				if(item != null) {
					item.data = game;
				}
				
				bindGame(game);
				
			} else {
				stateContainer.showNoData();
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
			stateContainer.showNoData();
		}
		
	}

	@SuppressWarnings("unchecked")
	@Override
	public void processItem(Object dataItem, int position) {

		super.processItem(dataItem, position);

		item = (RecommendItem2) dataItem;
		ModuleItem moduleItem = item.info;

		titleView.setText(moduleItem.name);

		if (item.data != null) {
			GameInfo game = (GameInfo) item.data;
			bindGame(game);
		} else {
			loadData();
		}

	}
}
