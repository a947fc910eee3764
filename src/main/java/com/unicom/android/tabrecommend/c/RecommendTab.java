/*
 * Recommendation tab page that shows a looping banner header above a paged list of online games.
 * initData creates the two request starters, the item list and the adapter. initView finds the
 * list and its page-state container, and initViewData adds the banner header, which starts the
 * banner request, then attaches the adapter. initInternetData requests the first page. Page
 * requests go out through loadList and return through RecommendResponseListener or
 * RecommendErrorListener to handleListResponse, which advances pageNum, appends games to items and
 * switches the page state.
 */
package com.unicom.android.tabrecommend.c;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.unicom.android.analytics.StatConstants;
import com.unicom.android.game.R;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.layout.LoopBannerViewer;
import com.unicom.android.layout.PageStateContainer;
import com.unicom.android.log.Logger2;
import com.unicom.android.model.BannerInfo;
import com.unicom.android.model.GameInfo;
import com.unicom.android.network.ImageViewLoader;
import com.unicom.android.network.RequestStarter;
import com.unicom.android.network.RequestUtils;
import com.unicom.android.tab.TabPage;
import com.unicom.android.widget.XListView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecommendTab extends TabPage {
	public RecommendTab(Context context, LayoutInflater inflater, ViewPager pager) {
		mContext = context;
		mLayoutInflater = inflater;
		this.pager = pager;
		getView(null);
		init();
	}
	/**
	 * Starts at 1 and is sent as page_num; it rises by one on every response with result 0, even
	 * one with an empty data array.
	 */
	int pageNum = 1;

	/**
	 * Called on pull-to-load-more. pageNum already points at the next page, since it is raised only
	 * after a successful response.
	 */
	final void loadNextPage() {
		loadList(true);
	}

	/**
	 * Banners are shown only when the body parses as JSON with result 0; an empty body, another
	 * result or a parse failure leaves the header as it was.
	 */
	void handleBannerResponse(String response) {
		if (!TextUtils.isEmpty(response)) {
			try {
				JSONObject jobj = new JSONObject(response);
				if (jobj.optInt("result") == 0) {

					ArrayList<BannerInfo> list = BannerInfo
							.listFromJson(jobj.optJSONArray("data"));
					showBanners(list);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	final void handleListResponse(String response, boolean loadMore) {
		if (!TextUtils.isEmpty(response)) {
			try {
				JSONObject jobj = new JSONObject(response);
				if (jobj.optInt("result") == 0) {

					pageNum++;

					JSONArray jarr = jobj.optJSONArray("data");

					Logger2.info(RecommendTab.class.getSimpleName(), "jobj.length=" + (jarr == null ? 0 : jarr.length()));

					// On load-more an empty page only turns load-more off and keeps the rows
					// already shown; on a first load the empty state is shown as well.
					if (jarr == null || jarr.length() == 0) {
						// 没有数据

						if(loadMore) {
							listView.setPullLoadEnable(false);
						} else {
							pageState.showEmpty();
							listView.setPullLoadEnable(false);
						}
					} else {

						// 20 matches the page_size sent by loadList: a full page of 20 keeps
						// load-more on, while 19 or fewer marks the last page.
						if (jarr.length() < 20) {
							listView.setPullLoadEnable(false);
						} else {
							listView.setPullLoadEnable(true);
						}

						ArrayList<GameInfo> games = GameInfo.parseGameList(jarr);

						Logger2.info(RecommendTab.class.getSimpleName(), "ll.length=" + games.size());

						// Pages are appended in arrival order to the same items list, which is
						// handed to the adapter again before the redraw.
						items.addAll(games);

						adapter.setDataList(items);

						adapter.notifyDataSetChanged();
					}
				} else {

					// Failures on load-more show no state, so the rows already loaded stay
					// visible.
					if(!loadMore) {
						pageState.showFailed();
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
				if(!loadMore) {
					pageState.showFailed();
				}
			}
		} else if(!loadMore) {
			pageState.showFailed();
		}
	}
	
	RequestStarter listLoader;
	RequestStarter bannerLoader;
	ImageViewLoader cache;
	ArrayList items;
	XListView listView;
	RecommendAdapter adapter;
	private PageStateContainer bannerPageState;
	PageStateContainer pageState;
	LoopBannerViewer banner;
	ViewPager pager;
	/**
	 * Each banner gets resType 6 before reaching the banner view; a null or empty list changes
	 * nothing.
	 */
	private void showBanners(ArrayList<BannerInfo> list) {
		if (list!=null && list.size()> 0) {

			for (BannerInfo item : list) {
				item.resType = 6;
			}

			if (list == null) {
				ArrayList<BannerInfo> placeholders = new ArrayList<BannerInfo>();
				for (int i = 0; i < 6; i++) {
					placeholders.add(new BannerInfo());
				}
				banner.setBannerData(placeholders, cache, StatConstants.RECOMMEND_BANNER);
			} else {

				banner.setBannerData(list, cache, StatConstants.RECOMMEND_BANNER);
			}

			banner.setParentScrollView(listView);
			banner.setParentScrollView(pager);
		}

	}
	
	void loadList(final boolean loadMore) {
		
		// The body is a JSON object holding the current pageNum and a page size of 20, so after
		// two successful pages page_num is 3.
		String jsonData = RequestUtils.toJsonIntString(new String[]{"page_num", "page_size"}, new int[]{pageNum, 20});
		
		listLoader.startPostRequest(mContext, "wogame/h5/gameList.do", false, false,  
				
				new String[]{"jsondata"}, new String[]{jsonData},
				new RecommendResponseListener(this, loadMore), new RecommendErrorListener(this, loadMore));
		// Only a first-page load shows the loading state and turns load-more off until
		// handleListResponse decides again; a load-more leaves the list visible.
		if(!loadMore) {
			pageState.showLoading();
			listView.setPullLoadEnable(false);
		}
	}
	/**
	 * Reads listView and bannerLoader, so it needs initView and initData to have run first; it
	 * adds the banner layout as a list header and starts the banner request.
	 */
	private void addBannerHeader() {
		View contentView = mLayoutInflater.inflate(
				R.layout.recommend_recommend_loopbannerview, null);

		banner = (LoopBannerViewer) contentView
				.findViewById(R.id.loop_banner_container);

		bannerPageState = (PageStateContainer) contentView
				.findViewById(R.id.page_state_container);
		listView.addHeaderView(contentView);
		loadBanners();
	}
	private void loadBanners() {
		bannerLoader.startCachedRequest(mContext, "wogame/h5/bannerList.do", true, false,
				null, null,
				new BannerResponseListener(this),
				new BannerErrorListener(this));
	}
	
	@Override
	public void setTabSelected(boolean selected) {
	}

	@Override
	protected int getLayout() {
		return R.layout.chess_tab;
	}

	@Override
	public void initData() {
		listLoader = new RequestStarter();
		bannerLoader = new RequestStarter();
		cache = ApplicationTool.getInstance().getImageViewLoader();

		items = new ArrayList();

		adapter = new RecommendAdapter((Activity) mContext);
	}

	@Override
	public void initInternetData() {
		loadList(false);

	}

	@Override
	public void initListener() {
		listView.setXListViewListener(new LoadMoreListener(this));
	}

	@Override
	public void initTitle() {
	}

	@Override
	public void initTitleView() {
	}

	@Override
	public void initView() {
		listView = (XListView) getView(null).findViewById(R.id.listview);

		pageState = (PageStateContainer) getView(null).findViewById(
				R.id.page_state_container);
		// Load-more starts enabled, but loadList turns it off for the first page until a full page
		// arrives; pull-to-refresh stays off.
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(false);
	}

	@Override
	public void initViewData() {
		addBannerHeader();
		// The header is added before setAdapter because ListView on older Android versions accepts
		// header views only before an adapter is set.
		listView.setAdapter(adapter);
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
	}

	@Override
	public Bundle onSaveInstanceState() {
		return null;
	}

	@Override
	public void onDestroy() {
	}

}
