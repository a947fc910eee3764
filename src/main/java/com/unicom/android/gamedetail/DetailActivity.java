/*
 * Shows a game's detail page: initData reads the GameInfo, start tab, push flag and statistics
 * path from the intent, and initInternetData posts the product id to the detail endpoint.
 * handleDetailResponse then either rebuilds the tab pager, title, images, size line and category
 * tags from the returned game (result 0), shows a server error (result 1), or hides the tabs and
 * download bar and pages a recommended-games list instead (result 2). The two download buttons are
 * synced from the download manager on every resume and otherwise follow the DownloadListener4
 * callbacks. In video mode, ParentStickyNavLayout reports its scroll to onScrolledTo, which fades
 * in the title bar and detaches the play button. A broadcast receiver for login, logout and gift
 * changes is registered in initViewData and unregistered in onDestroy.
 */
package com.unicom.android.gamedetail;

import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unicom.android.base.BaseActivity;
import com.unicom.android.download.DownloadItem;
import com.unicom.android.download.DownloadListener4;
import com.unicom.android.download.DownloadManager2;
import com.unicom.android.download.DownloadProgress;
import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.analytics.StatReporter;
import com.unicom.android.downloadextool.DownloadResumer;
import com.unicom.android.game.R;
import com.unicom.android.gamedetail.views.SummaryBasicInfoView;
import com.unicom.android.layout.PageStateContainer;
import com.unicom.android.layout.PlayTabContainer;
import com.unicom.android.log.Logger2;
import com.unicom.android.model.GameCategory;
import com.unicom.android.model.GameInfo;
import com.unicom.android.network.ImageViewLoader;
import com.unicom.android.network.RequestStarter;
import com.unicom.android.push.PushDispatcher;
import com.unicom.android.tabrecommend.recommend.RecommendItem2;
import com.unicom.android.widget.DownloadActionButtonBig;
import com.unicom.android.widget.FlowLayout;
import com.unicom.android.widget.TopTitleBar;
import com.unicom.android.widget.XListView;
import com.unicom.push.shell.model.UnipushInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailActivity extends BaseActivity implements
		DialogInterface.OnDismissListener, ViewPager.OnPageChangeListener,
		com.android.volley.Response.ErrorListener, com.android.volley.Response.Listener, PageIndexListener,
		DownloadListener4 {

	/**
	 * Read from INTENT_KEY_IS_PUSH; when true, the back key opens the main tab before finishing,
	 * and a push click is reported in initData.
	 */
	private boolean fromPush = false;

	private static final String pageTitle = "游戏详情";

	ImageView startPlayButton;

	private RelativeLayout tempIncludeLayout;
	// 标题栏下方分割线
	private View titleBottomLine;

	/** Invisible placeholder view, to fill the vertical space */
	private View invisibleInclude;

	private ParentStickyNavLayout scrollLayout;

	int scrollOffset = 0;// 记录ScrollView的滚动值，初始值：滚动到顶部时为0

	/**
	 * True from initData until the first onResume, which uses it to disable the action buttons
	 * exactly once; bindGameInfo re-enables them when detail data arrives.
	 */
	private boolean firstResume;

	/**
	 * Statistics path parts split from INTENT_KEY_PATH_SOURCE, passed to both download buttons
	 * when they sync their state.
	 */
	String[] pathSource;

	/** Bottom action buttons. */
	private RelativeLayout downloadLayout;
	DownloadActionButtonBig downloadButton;
	DownloadActionButtonBig incompleteDownloadButton;
	Button newbiePlanButton;
	PageStateContainer pageStateContainer;
	private ImageView newbiePlanIcon;

	DetailTabsAdapter pagerAdapter;

	private FlowLayout categoriesLayout;

	private TextView titleText;
	private TextView sizeText;

	private ImageViewLoader imageLoader;

	RequestStarter requester;

	private ImageView bannerView;

	/** Recommended list. */
	private LinearLayout recAppTitleLayout;
	private TextView recommendTitleView;

	/** Display video detail */
	private RelativeLayout videoLayout;

	XListView listView;
	RecAppListAdapter recommendAdapter;

	/**
	 * Starts as the intent's GameInfo and must be present, because initInternetData reads its
	 * productId; result 0 replaces it with the parsed server game, while result 2 keeps the intent
	 * copy.
	 */
	GameInfo gameInfo;

	private ImageView thumbnail;

	private ViewPager viewPager;

	private PlayTabContainer tabContainer;

	/**
	 * Tab to open, from INTENT_KEY_TAB_INDEX (default 0); only applied by setupTabs.
	 */
	private int initialTab;

	ArrayList recommendList;

	private View.OnTouchListener touchListener;

	/**
	 * Divisor for the title bar fade in onScrolledTo; bindGameInfo sets it only in video mode, and
	 * removes the scroll listener otherwise, so onScrolledTo is not called with the 0 value.
	 */
	private int maxScroll = 0;

	/**
	 * Attached to the play button in initView and re-attached or removed by onScrolledTo depending
	 * on the scroll position.
	 */
	private GiftClickListener playClickListener = new GiftClickListener(this);

	private Handler handler = new Handler();

	private BroadcastReceiver actionReceiver = new LoginStateReceiver(this);

	/**
	 * Page index sent with each recommend request; only page 1 shows the full-page loading state.
	 */
	int pageNum = 1;

	/**
	 * Load-more by pulling is enabled and pull-to-refresh disabled; the pull events reach
	 * DetailListViewListener, set in initListener.
	 */
	private void setupRecommendList() {
		recommendAdapter = new RecAppListAdapter(this);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(false);
		listView.setAdapter(recommendAdapter);
	}

	/**
	 * Only the newbie plan and main download buttons are toggled; incompleteDownloadButton is left
	 * as it is.
	 */
	private void setButtonsEnabled(boolean enabled) {
		newbiePlanButton.setEnabled(enabled);
		downloadButton.setEnabled(enabled);
	}

	private void setupTitleBar() {
		mTopTitleBar.setTitle(pageTitle);
		mTopTitleBar.setLeftIcon(R.drawable.btn_back_res,
				new DetailBackClickListener(this));
	}

	private void bindGameInfo() {
		// Display download state and update action buttons
		downloadButton.syncDownloadState(gameInfo, this, pathSource);

		setButtonsEnabled(true);

		// Display icon & banner
		imageLoader.displayImage(this, gameInfo.iconUrl, thumbnail,
				R.drawable.default_icon_96, 0);
		// Falls back to the default banner when pics is null, empty, or its first entry is empty.
		String bannerUrl = "";
		if (gameInfo.pics != null && gameInfo.pics.length > 0
				&& !TextUtils.isEmpty(gameInfo.pics[0])) {
			bannerUrl = gameInfo.pics[0];
			imageLoader.displayImage(this, bannerUrl, bannerView,
					R.drawable.default_normal, 0);
		} else {
			bannerView.setImageResource(R.drawable.default_normal);
		}

		// Title
		titleText.setText(gameInfo.gameName);

		// Without a video, the placeholder gets the title bar's measured height so content starts
		// below a fully opaque title bar, and maxScroll stays 0; with a video, the title bar
		// starts transparent over the video.
		maxScroll = 0;
		if (TextUtils.isEmpty(gameInfo.videoUrl)) {
			scrollLayout.setOnScrollListener(null);
			invisibleInclude.setVisibility(View.INVISIBLE);
			invisibleInclude.setLayoutParams(
					new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							tempIncludeLayout.getMeasuredHeight()));
			scrollLayout.setVideoMode(false);
			videoLayout.setVisibility(View.GONE);
			mTopTitleBar.getBackground().setAlpha(255);
			titleBottomLine.setVisibility(View.VISIBLE);
		} else {
			scrollLayout.setOnScrollListener(this);
			invisibleInclude.setVisibility(View.GONE);
			scrollLayout.setVideoMode(true);
			videoLayout.setVisibility(View.VISIBLE);
			mTopTitleBar.getBackground().setAlpha(0);
			titleBottomLine.setVisibility(View.INVISIBLE);
			// Example: video bottom at 600 px and title bar 120 px give maxScroll 480, the same
			// range ParentStickyNavLayout scrolls over. Both values come from the last layout
			// pass, so they are 0 if the views have not been laid out yet.
			maxScroll = videoLayout.getBottom() - tempIncludeLayout.getMeasuredHeight();
		}
		scrollLayout.setTitleLayoutHeight(tempIncludeLayout.getMeasuredHeight());
		// The same value is added to the height measure of the details child, letting it fill the
		// space uncovered when the header scrolls away.
		scrollLayout.setMeasureHeightDelta(maxScroll);

		// Example: a size text "12M" with versionName "1.2" becomes "12M  1.2版"; an empty version
		// leaves only the size.
		String str = gameInfo.formatSize();

		if (!TextUtils.isEmpty(gameInfo.versionName)) {
			str += "  " + gameInfo.versionName + "版";
		}

		sizeText.setText(str);

		if (gameInfo.categories != null && gameInfo.categories
				.size() > 0) {
			addCategoryTags();
		} else {
			categoriesLayout.setVisibility(View.GONE);
		}

		// The newbie plan icon and button are only hidden here, never shown again, so a later game
		// on this page keeps them hidden.
		if (gameInfo.inGrowPlan <= 0) {
			newbiePlanIcon.setVisibility(View.GONE);
			newbiePlanButton.setVisibility(View.GONE);
		}
	}

	/**
	 * The summary page is looked up by the tag 0 inside the pager; if that page or its summary
	 * view does not exist yet, a DetailRefreshRunnable is posted to the pager with a 200 ms delay
	 * instead of binding.
	 */
	final void bindSummaryView() {
		SummaryBasicInfoView summaryv = null;

		View summary = viewPager.findViewWithTag(0);

		if (summary != null) {
			summaryv = (SummaryBasicInfoView) summary
					.findViewById(R.id.details_summary);
		}

		if (summaryv != null) {
			summaryv.bind(gameInfo);
		} else {
			viewPager.postDelayed(new DetailRefreshRunnable(this), 200);
		}
	}

	private void addCategoryTags() {
		final int defaultHeight = 602;
		List<GameCategory> tags = gameInfo.categories;

		final int len = tags.size();

		for (int i = len - 1; i >= 0; i--) {
			GameCategory entry = tags.get(i);
			// Tags are inserted at the front in reverse, so they end up in list order.
			TextView tagView = FlowLayout.getTextView(this,
					entry.categoryName, defaultHeight);
			categoriesLayout.addView(tagView, 0);
		}
	}

	/**
	 * Links the tab strip to the pager and moves to initialTab, notifying the strip of the
	 * selected page both before and after the smooth scroll starts.
	 */
	final void setupTabs() {
		tabContainer.setViewPager(viewPager);
		tabContainer.onPageSelected(initialTab);
		tabContainer.setSelectedIndicatorColor(getResources().getColor(
				R.color.pager_tab_text_color));
		tabContainer.setTabStripTextColor(getResources().getColor(
				R.color.pager_tab_text_color));
		viewPager.setCurrentItem(initialTab, true);
		tabContainer.onPageSelected(initialTab);
	}

	/**
	 * Requests one page of 20 recommended games from the path built from
	 * RecommendItem2.recommendId; its results go to DetailResponseListener and DetailErrorListener
	 * rather than this activity's own Volley callbacks.
	 */
	final void loadRecommendPage() {
		DetailErrorListener errorListener = new DetailErrorListener(this);
		DetailResponseListener responseListener = new DetailResponseListener(this);

		JSONObject jsonData = new JSONObject();
		try {
			jsonData.put("page_num", pageNum);
			jsonData.put("page_size", 20);
		} catch (JSONException e) {
		}

		requester.startPostRequest(this, "wogame" + RecommendItem2.recommendId, false, false,
				new String[]{"jsondata"},
				new String[]{jsonData.toString()}, responseListener,
				errorListener);

		// Later pages come from the list's pull-to-load, so they do not cover the page with the
		// loading view.
		if (pageNum == 1) {
			pageStateContainer.showLoading();
		}
	}

	/**
	 * Opens the video play screen for the current game with an empty third argument.
	 */
	final void shareGame() {
		ActivityLauncher.openVideoPlay(this, gameInfo, "");
	}

	/**
	 * Each button looks up the DownloadItem by the parsed product id; when no download exists, the
	 * new state is applied with null info.
	 */
	@Override
	public void onStatusChanged(int state) {
		if (downloadButton != null) {
			DownloadItem download = DownloadManager2.getInstance()
					.findById(gameInfo.parseProductId());
			if (download != null) {
				downloadButton.setDownloadState(state, download.getInfo(),
						gameInfo.flowDownload);
			} else {
				downloadButton.setDownloadState(state, null, gameInfo.flowDownload);
			}
		}

		if (incompleteDownloadButton != null) {
			DownloadItem download = DownloadManager2.getInstance()
					.findById(gameInfo.parseProductId());
			if (download != null) {
				incompleteDownloadButton.setDownloadState(state, download.getInfo(),
						gameInfo.flowDownload);
			} else {
				incompleteDownloadButton.setDownloadState(state, null, gameInfo.flowDownload);
			}
		}
	}

	/**
	 * Forwards the same progress object to whichever of the two buttons exists.
	 */
	@Override
	public void onInfoChanged(DownloadProgress progress) {
		if (downloadButton != null) {
			downloadButton.setDownloadProgress(progress);
		}
		if (incompleteDownloadButton != null) {
			incompleteDownloadButton.setDownloadProgress(progress);
		}
	}

	/**
	 * Marks the request finished and hides loading before parsing. An unparsable body offers a
	 * retry. An unknown result code leaves the page with neither loading nor error shown.
	 */
	public void handleDetailResponse(final String data) {
		Logger2.debug(data);

		// Runs before parsing, so even a failed parse leaves the requester idle and the loading
		// view hidden.
		requester.setRunning(false);
		pageStateContainer.hideLoading();

		JSONObject json = null;

		/**
		 *  0--正常<br>
		 *	1--服务器异常<br>
		 *  2--只显示推荐列表
		 */
		try {
			json = new JSONObject(data);
		} catch (JSONException e) {
			e.printStackTrace();
			// json stays null after this, so none of the result branches run.
			pageStateContainer.showRetry(new InternetRetryClickListener(this));
		}

		if (json != null) {
			int result = json.optInt("result");
			switch (result) {
				case 0:
					// success
					JSONObject object = json.optJSONObject("data");
					if (object != null) {
						gameInfo = GameInfo.parseGame(object);

						// reset ui
						pagerAdapter = new DetailTabsAdapter(this,
								getLayoutInflater(), gameInfo, viewPager,
								gameInfo.isGame,
								new DetailCallbackListener(this)
						);
						viewPager.setAdapter(pagerAdapter);
						// For isGame 1 the tab strip is hidden, yet setupTabs still runs so the
						// pager moves to initialTab.
						if (gameInfo.isGame == 1) {
							tabContainer.setVisibility(View.GONE);
							setupTabs();
						}
						setupTitleBar();
						bindGameInfo();
						bindSummaryView();
						// A successful detail response hides the recommend list, its title and the
						// incomplete download button.
						incompleteDownloadButton.setVisibility(View.GONE);
						listView.setVisibility(View.GONE);
						recAppTitleLayout.setVisibility(View.GONE);
					}
					break;
				case 1:
					pageStateContainer.showError(getString(R.string.server_error_detail));
					break;
				// Result 2 carries no game data; bindGameInfo binds the GameInfo passed in the
				// intent, then the first recommend page is requested.
				case 2:
					pageStateContainer.hideLoading();
					bindGameInfo();
					loadRecommendPage();
					tabContainer.setVisibility(View.GONE);
					viewPager.setVisibility(View.GONE);
					downloadLayout.setVisibility(View.GONE);
					setButtonsEnabled(true);
					break;
				default:
					break;
			}
		}
	}

	@Override
	public void onScrolledTo(int scrollY) {
		// Example: maxScroll 480 and scrollY 240 give alpha 127, a half-opaque title bar; negative
		// results are raised to 0.
		int alpha = scrollY * 255 / maxScroll;
		if (alpha < 0) {
			alpha = 0;
		}
		mTopTitleBar.getBackground().setAlpha(alpha);

		try {
			scrollOffset = scrollY;
			if (scrollY > 0) {
				// 当上面的视频部分已经被划出屏幕，禁用播放按钮点击事件
				startPlayButton.setOnClickListener(null);
			} else {
				startPlayButton.setOnClickListener(playClickListener);
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected int getLayout() {
		return R.layout.activity_game_detail;
	}

	@Override
	protected View getLayoutView() {
		return null;
	}

	/**
	 * The detail view is reported to statistics only when the intent has both a GameInfo and a
	 * non-empty path source.
	 */
	@Override
	protected void initData() {
		firstResume = true;

		gameInfo = (GameInfo) getIntent().getSerializableExtra(
				"INTENT_KEY_DATA");
		initialTab = getIntent().getIntExtra("INTENT_KEY_TAB_INDEX", 0);

		requester = new RequestStarter();
		imageLoader = new ImageViewLoader();

		fromPush = getIntent().getBooleanExtra("INTENT_KEY_IS_PUSH", false);
		String pathSourceFromIntent = getIntent().getStringExtra("INTENT_KEY_PATH_SOURCE");
		String source[];
		source = StatReporter.splitParts(pathSourceFromIntent);

		if (gameInfo != null && !TextUtils.isEmpty(pathSourceFromIntent)) {
			StatReporter.reportDetail(gameInfo.productId,
					gameInfo.gameName, source);
		}
		pathSource = source;

		UnipushInfo info = (UnipushInfo) getIntent().getSerializableExtra("unipush");
		if (fromPush && info != null) {
			PushDispatcher.reportClick(this, info);
		}
		recommendList = new ArrayList();
	}

	/**
	 * The request's success and failure both come back to this activity through onResponse and
	 * onErrorResponse.
	 */
	@Override
	protected void initInternetData() {
		JSONObject jsonData = new JSONObject();
		try {
			jsonData.put("product_id", gameInfo.productId);
		} catch (JSONException e) {
		}


		requester.startPostRequest(this, "wogame/gameDetail.do", false, false,
				new String[]{"jsondata"},
				new String[]{jsonData.toString()}, this, this);
		pageStateContainer.showLoading();
	}

	@Override
	protected void initListener() {
		viewPager.setOnPageChangeListener(this);
		listView.setXListViewListener(new DetailListViewListener(this));
	}

	@Override
	protected void initTitle() {
		setupTitleBar();

	}

	/**
	 * mTopTitleBar is a BaseActivity field assigned here; setupTitleBar relies on it.
	 */
	@Override
	protected void initTitleView() {
		tempIncludeLayout = (RelativeLayout) findViewById(R.id.temp_include);
		titleBottomLine = findViewById(R.id.title_bottom_line);
		mTopTitleBar = (TopTitleBar) findViewById(R.id.title);
		newbiePlanIcon = (ImageView) findViewById(R.id.newbie_plan);
		sizeText = (TextView) findViewById(R.id.li_size);
		categoriesLayout = (FlowLayout) findViewById(R.id.flow_layout_categories);
		newbiePlanButton = (Button) findViewById(R.id.to_newbie_plan);
		downloadButton = (DownloadActionButtonBig) findViewById(R.id.download_action_button);
		pageStateContainer = (PageStateContainer) findViewById(R.id.page_state_container);
		downloadLayout = (RelativeLayout) findViewById(R.id.download_view);
	}

	@Override
	protected void initView() {
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		tabContainer = (PlayTabContainer) findViewById(R.id.pager_tab_container);
		tabContainer.setVisibility(View.VISIBLE);
		thumbnail = (ImageView) findViewById(R.id.li_thumbnail);
		titleText = (TextView) findViewById(R.id.li_title);
		recommendTitleView = (TextView) findViewById(R.id.tv_title);
		incompleteDownloadButton = (DownloadActionButtonBig) findViewById(R.id.download_incomplete);
		listView = (XListView) findViewById(R.id.listview);
		recAppTitleLayout = (LinearLayout) findViewById(R.id.rec_app_title);
		scrollLayout = (ParentStickyNavLayout) findViewById(R.id.temp_scrollview);
		invisibleInclude = findViewById(R.id.temp_include_invisible);
		videoLayout = (RelativeLayout) findViewById(R.id.game_video_view);
		// INVISIBLE keeps the video area's space until bindGameInfo chooses VISIBLE or GONE.
		videoLayout.setVisibility(View.INVISIBLE);
		startPlayButton = (ImageView) findViewById(R.id.iv_start_play);
		startPlayButton.setOnClickListener(playClickListener);
		bannerView = (ImageView) findViewById(R.id.iv_banner_view);
		touchListener = new DetailTouchListener(this);
		startPlayButton.setOnTouchListener(touchListener);
		// Taken before layout, so it is usually 0; bindGameInfo recomputes it once data arrives.
		maxScroll = videoLayout.getBottom();
	}

	@Override
	protected void initViewData() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.unicom.android.game.ACTION_BROADCAST_LOGIN_CALL_BACK");
		intentFilter
				.addAction("com.unicom.android.game.ACTION_BROADCAST_LOGIN_OUT_CALL_BACK");
		intentFilter
				.addAction("com.unicom.android.game.ACTION_BROADCAST_DETAIL_GIFT_CHANGE");

		// Must stay paired with the unregisterReceiver in onDestroy.
		this.registerReceiver(actionReceiver, intentFilter);
		recommendTitleView.setText("你可能喜欢以下游戏");
		setupRecommendList();
		// Both singletons receive listeners that refer to this activity.
		GameDetailManager.getInstance().setListener(new DetailDownloadStateListener(this));
		DownloadResumer.getInstance().setCallback(
				new ExtoolDownloadStateListener(this));
	}

	@Override
	protected boolean onBackKeyDown() {
		// Returning true marks the back key as consumed after finish.
		if (fromPush) {
			ActivityLauncher.openMainTab(this, 0);
		}
		finish();
		return true;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(actionReceiver);
		super.onDestroy();
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// Refresh the download button state shortly after the dialog closes.
		downloadButton.postDelayed(
				new DownloadStateRunnable(this),
				1000);
	}

	/**
	 * Only the detail request lands here; the retry view replaces the loading view.
	 */
	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		requester.setRunning(false);
		pageStateContainer.hideLoading();
		pageStateContainer.showRetry(new InternetRetryClickListener(this));
	}

	/**
	 * The three pager callbacks below forward every event to the tab strip so its indicator
	 * follows the pager.
	 */
	@Override
	public void onPageScrollStateChanged(int state) {
		tabContainer.onPageScrollStateChanged(state);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
							   int positionOffsetPixels) {
		tabContainer.onPageScrolled(position, positionOffset,
				positionOffsetPixels);
	}

	@Override
	public void onPageSelected(int position) {
		tabContainer.onPageSelected(position);
	}

	@Override
	public void onResponse(Object obj) {
		// The response body is expected to be a String and goes through the same path as every
		// detail response.
		handleDetailResponse((String) obj);
	}

	/*
	 * Called on UI after onCreate and onRestart.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		Logger2.info(DetailActivity.class.getSimpleName(), "onResume()");

		// Check download state and update action buttons only when
		// activity is resumed. We process further download state events
		// in callback methods when the activity is not visible.
		downloadButton.syncDownloadState(gameInfo, this, pathSource);
		incompleteDownloadButton.syncDownloadState(gameInfo, this, pathSource);

		// Buttons start disabled on the first resume and are enabled by bindGameInfo after the
		// detail response.
		if (firstResume) {
			firstResume = false;

			this.setButtonsEnabled(false);
		}

	}

	/*
	 * Called on UI when activity is invisible to user.
	 */
	@Override
	protected void onStop() {
		super.onStop();
	}

}
