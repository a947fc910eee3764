/*
 * Three-tab recommend card for one featured game, with game, article and coupon tabs. processItem
 * shows the module name and either binds data already cached in the item or calls loadData. The
 * reply reaches parseResponse, which stores the game and its JSON back into the item, rebuilds the
 * article and coupon lists and calls updateView. TabCheckedListener sets currentTab and calls
 * bindTab to swap the intro text, and TabItemClickListener opens whatever the current tab shows.
 */
package com.unicom.android.tabrecommend.recommend;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.unicom.android.base.BaseView;
import com.unicom.android.game.R;
import com.unicom.android.layout.PageStateContainer;
import com.unicom.android.log.Logger2;
import com.unicom.android.login.DialogLauncher;
import com.unicom.android.model.Article;
import com.unicom.android.model.Coupon;
import com.unicom.android.model.GameInfo;
import com.unicom.android.model.ModuleItem;
import com.unicom.android.network.ImageViewLoader;
import com.unicom.android.network.RequestStarter;
import com.unicom.android.network.RequestUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecommendMostInPage extends BaseView {

	/**
	 * The bound item; parseResponse writes the fetched game and JSON into it, so binding the same
	 * item again skips the request.
	 */
	RecommendItem2 item;

	private TextView titleView;

	RadioGroup tabGroup;
	RadioButton firstTab;
	RadioButton secondTab;
	RadioButton thirdTab;
	FrameLayout contentLayout;
	View divider1;
	View divider2;
	View divider3;

	/**
	 * One-shot flag used by TabCheckedListener's first-tab branch, which clears it instead of
	 * reporting.
	 */
	boolean ignoreCheckChange = false;

	private View titleBar;
	private TextView nameView;
	private ImageView iconView;
	private TextView moreView;
	DialogLauncher dataManager;

	private TextView introView;

	/**
	 * Articles parsed from the item JSON's "info" array; only element 0 is ever read.
	 */
	ArrayList infoList;
	/**
	 * Coupons parsed from the "gifts" array; only element 0 is ever read.
	 */
	ArrayList giftList;

	RequestStarter requestManager;
	ImageViewLoader imageLoader;
	PageStateContainer stateContainer;

	/**
	 * Click listeners act only while this is true. loadData clears it; a bound game or a result of
	 * 0 with a data array sets it.
	 */
	boolean loaded = false;

	/**
	 * Set by forcedRefresh so processItem reloads even when the item already holds data. Only a
	 * result of 0 with a data array clears it.
	 */
	boolean forceRefresh = false;

	/**
	 * The selected tab, from 0 to 2, or -1 until TabCheckedListener first runs;
	 * TabItemClickListener branches on it.
	 */
	int currentTab = -1;

	public RecommendMostInPage(Context context,
			LayoutInflater mLayoutInflater) {
		super(context, mLayoutInflater);
		init();
	}

	@Override
	protected int getLayout() {
		return R.layout.recommend_recommend_most_in2;
	}

	@Override
	protected void initData() {

		requestManager = new RequestStarter();
		imageLoader = new ImageViewLoader();
		dataManager = new DialogLauncher();
	}

	@Override
	protected void initInternetData() {
	}

	@Override
	protected void initView() {

		titleView = (TextView) mViewContainer.findViewById(R.id.tv_title);

		tabGroup = (RadioGroup) mViewContainer.findViewById(R.id.radiogroup);
		firstTab = (RadioButton) mViewContainer.findViewById(R.id.rb01);
		secondTab = (RadioButton) mViewContainer.findViewById(R.id.rb02);
		thirdTab = (RadioButton) mViewContainer.findViewById(R.id.rb03);

		contentLayout = (FrameLayout) mViewContainer
				.findViewById(R.id.frame_layout);
		divider1 = mViewContainer.findViewById(R.id.view1);
		divider2 = mViewContainer.findViewById(R.id.view2);
		divider3 = mViewContainer.findViewById(R.id.view3);

		nameView = (TextView) mViewContainer.findViewById(R.id.tv_name);
		iconView = (ImageView) mViewContainer.findViewById(R.id.iv);
		moreView = (TextView) mViewContainer.findViewById(R.id.more);
		titleBar = mViewContainer.findViewById(R.id.temp_title);
		introView = (TextView) mViewContainer.findViewById(R.id.tv_intro);

		stateContainer = (PageStateContainer) mViewContainer
				.findViewById(R.id.page_state_container);

	}

	@Override
	protected void initViewData() {

		tabGroup.setVisibility(View.VISIBLE);

		moreView.setVisibility(View.VISIBLE);
		moreView.setText("往期");

		// item is null until processItem runs, so nothing is bound before that.
		if(null != item) {
			updateView(item); 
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

		tabGroup.setOnCheckedChangeListener(new TabCheckedListener(this));

		// the initial programmatic check must not be reported as a user click
		ignoreCheckChange = true;
		firstTab.setChecked(true);

		titleBar.setOnClickListener(new GameClickListener(this));
		iconView.setOnClickListener(new TabItemClickListener(this));
	}
	

	/**
	 * Requires item to be set. It clears loaded, shows loading and starts a cached request for
	 * "wogame" plus the module's loadUrl, with a jsondata parameter asking for page 1 with page
	 * size 1, a single entry. MostInResponseListener or MostInErrorListener then handles the
	 * reply.
	 */
	final void loadData() {

		loaded = false;

		ModuleItem moduleItem = item.info;
		String url = moduleItem.loadUrl;

		final String[] postPramNames = new String[] { "jsondata" };
		final String[] postPramVals = new String[] { RequestUtils.toJsonString(
				new String[] { "page_num", "page_size" }, new Object[] {
						Integer.valueOf(1), Integer.valueOf(1) }) };

		stateContainer.showLoading();
		requestManager.startCachedRequest(mContext,
				"wogame" + url, true, false, postPramNames,
				postPramVals, new MostInResponseListener(this), new MostInErrorListener(this));
	}

	/**
	 * Fills the name, intro and banner image from item.data and sets loaded, then rebuilds both
	 * lists if item.json is present. The intro here always shows the game's text, whatever tab is
	 * selected.
	 */
	private void updateView(RecommendItem2 itemInfo) {

		if (itemInfo != null) {

			if (itemInfo.data != null) {
				loaded = true;
				
				final GameInfo game = (GameInfo) itemInfo.data;

				nameView.setText(game.gameName);

				introView.setText(game.intro);
				

				imageLoader.displayImage(mContext, game.bannerUrl, iconView,
						0, 0);

			}

			if (itemInfo.json != null) {

				JSONArray infoJsonArray = null;

				// Reads the item field, not the argument; every caller passes item, so both are
				// the same object.
				infoJsonArray = item.json.optJSONArray("info");
				infoList = Article.parseArticleList(infoJsonArray);

				JSONArray giftJsonArray = null;
				giftJsonArray = item.json.optJSONArray("gifts");
				giftList = Coupon.parseCouponList(giftJsonArray);
			}

		}
	}

	/**
	 * Sets the intro for tab 0 (the game's intro), tab 1 (the first article's intro) or tab 2 (the
	 * first coupon's desc followed directly by its description). Missing data or an empty list
	 * leaves the previous text in place.
	 */
	final void bindTab(RecommendItem2 itemInfo, int tab) {

		if (itemInfo != null) {

			if (tab == 0) {

				if (itemInfo.data != null) {

					GameInfo game = (GameInfo) itemInfo.data;

					if(game != null) {
						introView.setText(game.intro);
					}

				}

			} else if (tab == 1) {

				if (infoList != null && infoList.size() > 0) {

					Article information = (Article) infoList.get(0);
					introView.setText(information.intro);
				}

			} else if (tab == 2) {

				if (giftList != null && giftList.size() > 0) {
					Coupon gift = (Coupon) giftList.get(0);
					introView.setText(gift.desc + gift.description);
				}
			}

		}
	}

	/**
	 * Empty text is ignored. A result of 0 with a "data" array parses the array's first object:
	 * its "game" goes into item.data, the object itself into item.json, and both lists are rebuilt
	 * from it. A nonzero result, a missing array or malformed JSON shows the no-data state.
	 */
	void parseResponse(String response) {
		
		if(TextUtils.isEmpty(response)) {
			return;
		}
		
		try {
			
			JSONObject rootJson = new JSONObject(response);
			// optInt gives 0 when "result" is absent, so such a reply counts as success.
			int result = rootJson.optInt("result");
			
			if(result == 0) {
				
				if(rootJson.optJSONArray("data") == null) {
					stateContainer.showNoData();
					return;
				}
				
				// A failed reply never reaches this line, so the next processItem with cached data
				// reloads again.
				forceRefresh = false;
				
				// Also set for an empty array; that leaves item unchanged, so updateView rebinds
				// the old data.
				loaded = true;

				JSONArray gamesJsonArray = rootJson.optJSONArray("data");				
				if(item != null) {
					
					// "data" was checked above, so the array is present here.
					JSONObject json = gamesJsonArray.optJSONObject(0);
					
					if(json != null) {
						
						final JSONObject jsonGame = json.optJSONObject("game");
						
						GameInfo game = GameInfo.parseGame(jsonGame);
						item.data = game;
						item.json = json;
						JSONArray infoJsonArray = null;
						infoJsonArray = item.json.optJSONArray("info");
						infoList = Article.parseArticleList(infoJsonArray);
						JSONArray giftJsonArray = null;
						giftJsonArray = item.json.optJSONArray("gifts");
						giftList = Coupon.parseCouponList(giftJsonArray);
					
					}
	
				}
				
				updateView(item);
				
			} else {
				stateContainer.showNoData();
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
			stateContainer.showNoData();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * Besides reloading now, this leaves forceRefresh set, so later processItem calls with cached
	 * data also reload until a parse succeeds.
	 */
	@Override
	public void forcedRefresh() {
		super.forcedRefresh();
		forceRefresh = true;
		loadData();
	}

	@SuppressWarnings("unchecked")
	@Override
	public void processItem(Object dataItem, int position) {

		super.processItem(dataItem, position);

		item = (RecommendItem2) dataItem;
		ModuleItem moduleItem = item.info;

		titleView.setText(moduleItem.name);

		// Cached data is shown at once, and a pending forced refresh then also fetches fresh data;
		// an item without data always loads.
		if(item.data != null) {
			updateView(item);
			if(forceRefresh) {
				Logger2.info("最IN网游强制刷新");
				this.loadData();
			}
		} else {
			loadData();
		}

	}
}
