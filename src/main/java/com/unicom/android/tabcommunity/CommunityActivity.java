/*
 * Shows the community tab as a paged list. initInternetData seeds two fixed header rows, and
 * getCommunityList then posts to the topic group endpoint and appends one LIST_COMMUNITY row per
 * returned topic to mCommunityPagerItemList, which CommunityPagerAdapter renders. pageNum is reset
 * to 1 on each full reload and advances only after a result-0 response; XListView's load-more
 * callback asks for the next page. A NameHolder event on the EventBus triggers a full reload.
 * initInternetData dereferences mAdapter and mListView, so initData and initView must have run
 * before it.
 */
package com.unicom.android.tabcommunity;

import android.content.Intent;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.unicom.android.base.BaseActivity;
import com.unicom.android.download.DownloadManager2;
import com.unicom.android.actions.PrefKeys;
import com.unicom.android.game.R;
import com.unicom.android.game.TempConfigActivity;
import com.unicom.android.layout.PageStateContainer;
import com.unicom.android.log.Logger2;
import com.unicom.android.manager.ManagerActivity;
import com.unicom.android.model.Topic;
import com.unicom.android.network.RequestStarter;
import com.unicom.android.network.RequestUtils;
import com.unicom.android.search.SearchActivity;
import com.unicom.android.tabcommunity.model.NameHolder;
import com.unicom.android.tabrecommend.RecommendActivity;
import com.unicom.android.widget.CommenTitle;
import com.unicom.android.widget.XListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommunityActivity extends BaseActivity {

	private CommenTitle commenTitleBar;
	
	ArrayList mCommunityPagerItemList;
	
	XListView mListView;
	
	CommunityPagerAdapter mAdapter;

	RequestStarter mStateHolderGet;
	PageStateContainer mPageStateContainer;
	
	/**
	 * isLoadMore decides how failures look. A first load (false) shows the full-page loading state
	 * and, on failure, a retry button that restarts from a full load. A load-more (true) only
	 * stops the footer. The request body is a single jsondata form field holding page_num and a
	 * page_size of 20.
	 */
	final void getCommunityList(final boolean isLoadMore) {
		if(!isLoadMore){
			mPageStateContainer.showLoading();
		}
		
		mStateHolderGet
		.startPostRequest(
				this,
				"wogame/topicGroup/topicGroupList.do",
				false,
				false,
				new String[] { "jsondata" },
				new String[] { RequestUtils
						.toJsonString(
								new String[] { "page_num", "page_size" },
								new Object[] { pageNum, 20 }) },
								new Response.Listener() {

									@Override
									public void onResponse(Object arg0) {
										onResponse((String) arg0);
									}

									public void onResponse(String response) {
										Logger2.info(response);
										// The running flag is cleared and the footer stopped
										// before parsing, so the list is usable again even if
										// parsing throws.
										mStateHolderGet.setRunning(false);
										mListView.stopLoadMore();
										mPageStateContainer.showContent();
										try {
											JSONObject o = new JSONObject(response);
											int result = o.optInt("result");
											// Only result 0 counts as success. Any other code
											// leaves pageNum and the rows untouched, so the next
											// load-more asks for the same page again.
											if (result == 0) {
												// pageNum advances even when the page comes back
												// empty.
												pageNum++;
												JSONArray array = o.optJSONArray("data");
												// Paging ends with any page shorter than 20. For
												// example, 20 entries keep load-more on, while 7 or
												// 0 entries turn it off.
												if (array == null
														|| array.length() == 0) {
													mListView.setPullLoadEnable(false);
												} else {
													if(array.length()>0 && array.length()<20){
														mListView.setPullLoadEnable(false);
													}else{
														mListView.setPullLoadEnable(true);
													}
													List<Topic> list = Topic
															.parseList(array);
													for (int i = 0; i < list.size(); i++) {
														Topic topic = list.get(i);
														CommunityItemObject communityItemObject = new CommunityItemObject();
														communityItemObject.type = CommunityItemObject.LIST_COMMUNITY;
														communityItemObject.title = "话题列表项";
														communityItemObject.object = topic;
														mCommunityPagerItemList
																.add(communityItemObject);
													}
													// The adapter always receives the same list object.
													// It holds the two header rows at positions 0 and 1,
													// followed by every topic appended so far.
													mAdapter.setDataList(mCommunityPagerItemList);
													mAdapter.notifyDataSetChanged();
												}
											}
										} catch (Exception e) {
											// A parse failure on a first load replaces the content
											// with a retry view; during load-more it is only
											// logged.
											e.printStackTrace();
											if(!isLoadMore){
												mPageStateContainer.showRetry(new View.OnClickListener() {
													
													@Override
													public void onClick(View v) {
														getCommunityList(false);
													}
												});
											}
										}
									}

								}, new Response.ErrorListener() {

									@Override
									public void onErrorResponse(VolleyError error) {
										// Network errors are handled the same way as parse
										// failures: the content is shown first, and a first load
										// then gets the retry view.
										mStateHolderGet.setRunning(false);
										mListView.stopLoadMore();
										mPageStateContainer.showContent();
										if(!isLoadMore){
											mPageStateContainer.showRetry(new View.OnClickListener() {
												
												@Override
												public void onClick(View v) {
													getCommunityList(false);
												}
											});
										}
									}
								});
	}
	
	
	

	/**
	 * The 1-based page requested next. initInternetData resets it to 1 and each result-0 response
	 * increments it.
	 */
	int pageNum;
	final void loadMore(){
		getCommunityList(true);
	}
	
	
	
	@Override
	protected int getLayout() {
		return R.layout.activity_community;
	}

	@Override
	protected void initTitle() {

		commenTitleBar.setManagerBtn(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(getApplicationContext(), ManagerActivity.class);
				startActivity(intent);
			}
		});

		commenTitleBar.setSearchBtn(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(getApplicationContext(), SearchActivity.class);
				startActivity(intent);
			}
		});
		// The red point counts pending manager updates plus all tracked downloads. For example, 2
		// updates and 3 downloads show 5.
		int count = (Integer) PrefKeys.managerUpdateCount.getValue();
		int downloadNum = DownloadManager2.getInstance().getNotifier().countAll();
		Logger2.info(RecommendActivity.class.getSimpleName(), "count="
				+ count + ",downloadNum=" + downloadNum);
		commenTitleBar.setRightButton2RedPoint(count + downloadNum);
		TempConfigActivity.setupDebugListeners(commenTitleBar.getLeftIcon(), this);
	}

	@Override
	protected void initData() {
		mAdapter =  new CommunityPagerAdapter(this);
		mStateHolderGet = new RequestStarter();
	}

	@Override
	protected void initTitleView() {
		commenTitleBar = (CommenTitle) findViewById(R.id.me_title_include);
	}

	@Override
	protected void initView() {
		mListView = (XListView) findViewById(R.id.listview);
		mPageStateContainer = (PageStateContainer) findViewById(R.id.page_state_container);
		// Pull-to-refresh is off and load-more starts off; the first successful response decides
		// whether load-more gets enabled.
		mListView.setPullRefreshEnable(false);
		mListView.setPullLoadEnable(false);
	}

	@Override
	protected View getLayoutView() {
		return null;
	}

	@Override
	protected void initListener() {
		mListView.setXListViewListener(new XListView.IXListViewListener(){

			@Override
			public void onRefresh() {
				// Refresh is disabled, but if it fires anyway it only stops the indicator without
				// reloading.
				mListView.stopRefresh();
			}

			@Override
			public void onLoadMore() {
				loadMore();
			}});
		// This registration is paired with the unregister call in onDestroy.
		EventBus.getDefault().register(this);
	}
	
	/**
	 * EventBus delivers NameHolder events to this method on the main thread. Any such event
	 * rebuilds the list from page 1.
	 */
	public void onEventMainThread(NameHolder nameHolder){
		initInternetData();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	protected void initViewData() {
		mAdapter.setListView(mListView);
	}

	@Override
	protected void initInternetData() {
		// A fresh list replaces the old one, so previously loaded topics are dropped before page 1
		// is fetched.
		pageNum = 1;
		mCommunityPagerItemList = new ArrayList();
		CommunityItemObject communityItemObject = new CommunityItemObject();
		communityItemObject.type = CommunityItemObject.LOOP_BANNER;
		communityItemObject.title = "轮播列表";
		mCommunityPagerItemList.add(communityItemObject);
		communityItemObject = new CommunityItemObject();
		communityItemObject.type = CommunityItemObject.LOOP_PLAYER_DYNAMICS;
		communityItemObject.title = "玩家动态";
		mCommunityPagerItemList.add(communityItemObject);
		
		// The adapter is reattached on every reload and shows the two header rows until the topic
		// response arrives.
		mListView.setAdapter(mAdapter);
		mAdapter.setDataList(mCommunityPagerItemList);
		getCommunityList(false);
	}

	@Override
	protected boolean onBackKeyDown() {
		return false;
	}
}
