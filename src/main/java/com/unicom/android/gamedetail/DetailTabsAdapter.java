/*
 * Builds the game detail tab pager. The summary tab is always added, and when the type is 0, three
 * POST requests for gifts, infos and strategy decide which further tabs appear. Each request's
 * response or error listener stores its result, sets its loaded flag and calls onTabDataReady.
 * That method acts only once all three flags are set, and then adds a tab for each reply that
 * holds a non-empty data array. Pages are created lazily in instantiateItem and kept on their
 * TabEntry, so a tab that is shown again reuses its page object.
 */
package com.unicom.android.gamedetail;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.unicom.android.gamedetail.tabs.DetailSummaryFragment;
import com.unicom.android.gamedetail.tabs.GiftTabFragment;
import com.unicom.android.gamedetail.tabs.InfoTabFragment;
import com.unicom.android.gamedetail.tabs.StrategyTabFragment;
import com.unicom.android.model.GameInfo;
import com.unicom.android.network.RequestStarter;
import com.unicom.android.tab.TabEntry;
import com.unicom.android.tab.TabPage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetailTabsAdapter extends com.unicom.android.tab.TabPagerAdapter {

	private GameInfo detail;
	/**
	 * Raw reply bodies, set only by the response listeners. A failed request leaves its body null,
	 * which hasItems treats as no tab.
	 */
	String giftsJson;
	String infosJson;
	String strategyJson;
	/**
	 * Each flag is set by both the response listener and the error listener of its request, so an
	 * error still counts as settled; onTabDataReady waits until all three are true.
	 */
	boolean giftsLoaded;
	boolean infosLoaded;
	boolean strategyLoaded;
	/**
	 * Kept so each listener can clear its own request's running flag when it settles.
	 */
	RequestStarter giftsRequest;
	RequestStarter infosRequest;
	RequestStarter strategyRequest;
	com.android.volley.Response.ErrorListener giftsErrorListener;
	com.android.volley.Response.ErrorListener infosErrorListener;
	com.android.volley.Response.ErrorListener strategyErrorListener;
	com.android.volley.Response.Listener<String> giftsResponseListener;
	com.android.volley.Response.Listener<String> infosResponseListener;
	com.android.volley.Response.Listener<String> strategyResponseListener;
	private ViewPager viewPager;
	/**
	 * Only type 0 fetches the extra tab data; any other value leaves the pager with just the
	 * summary tab.
	 */
	private int tabType;
	/**
	 * Last created summary and gift pages, the only pages that refreshChildren reaches.
	 */
	DetailSummaryFragment summaryPage;
	GiftTabFragment giftPage;
	/**
	 * May be null; onTabDataReady then only notifies the pager.
	 */
	private DetailCallback callback;

	public DetailTabsAdapter(Context context, LayoutInflater inflater,GameInfo gameinfo, 
			ViewPager viewpager, int type, DetailCallback detailcallback) {
		super(context,inflater);
		giftsLoaded = false;
		infosLoaded = false;
		strategyLoaded = false;
		// The listeners are created before addTabs runs, because addTabs may start the requests
		// that use them.
		giftsErrorListener = new GiftsErrorListener(this);
		infosErrorListener = new InfosErrorListener(this);
		strategyErrorListener = new StrategyErrorListener(this);
		giftsResponseListener = new GiftsResponseListener(this);
		infosResponseListener = new InfosResponseListener(this);
		strategyResponseListener = new StrategyResponseListener(this);
		detail = gameinfo;
		viewPager = viewpager;
		tabType = type;
		callback = detailcallback;
		addTabs();
	}

	/**
	 * Returns true only for a body that parses as JSON, has result 0 and has a non-empty data
	 * array. For example, a reply with result 0 and an empty data array gives false, so that tab
	 * is not added.
	 */
	private boolean hasItems(String json) {
		if (json == null)
			return false;
		JSONObject jsonobject = null;
		try {
			jsonobject = new JSONObject(json);
		} catch (JSONException jsonexception) {
			return false;
		}
		if (jsonobject == null)
			return false;
		if (jsonobject.optInt("result") == 0) {

			JSONArray jsonarray = jsonobject.optJSONArray("data");
			if (jsonarray != null && jsonarray.length() > 0)
				return true;
		}

		return false;
	}

	/**
	 * The summary tab, type 0, is added before any request starts, so it comes before every tab
	 * added later.
	 */
	private void addTabs() {
		addTabType(new TabEntry(0));
		this.addTabTitle("详情");

		if (tabType == 0){
			requestTabData();
		}
	}

	private void requestTabData() {
		// All three requests send the same body: this product's id, page 1 and page size 20, under
		// the single parameter jsondata.
		JSONObject jsonobject = new JSONObject();
		try {
			jsonobject.put("product_id", detail.productId);
			jsonobject.put("page_num", 1);
			jsonobject.put("page_size", 20);
		} catch (JSONException jsonexception) {
		}
		// The three requests finish in any order. Whichever settles last, by response or error, is
		// the call of onTabDataReady that actually adds tabs.
		giftsRequest = new RequestStarter();
		giftsRequest.startPostRequest(mContext, "wogame/gameGifts.do", false, false,
				new String[] { "jsondata" },
				new String[] { jsonobject.toString() }, giftsResponseListener,
				giftsErrorListener);
		infosRequest = new RequestStarter();
		infosRequest.startPostRequest(mContext, "wogame/gameInfos.do", false, false,
				new String[] { "jsondata" },
				new String[] { jsonobject.toString() }, infosResponseListener,
				infosErrorListener);
		strategyRequest = new RequestStarter();
		strategyRequest.startPostRequest(mContext, "wogame/gameStrategyList.do", false,
				false, new String[] { "jsondata" },
				new String[] { jsonobject.toString() },
				strategyResponseListener, strategyErrorListener);
	}

	/**
	 * Returns early until gifts, infos and strategy have all settled. It then adds tabs in the
	 * fixed order gifts, infos, strategy, skipping any without items; with only strategy data, the
	 * pager ends up with the summary tab and then the strategy tab.
	 */
	final void onTabDataReady() {
		if (!giftsLoaded || !infosLoaded || !strategyLoaded)
			return;
		if (hasItems(giftsJson)) {
			addTabType(new TabEntry(1));
			this.addTabTitle("礼包");
		}
		if (hasItems(infosJson)) {
			addTabType(new TabEntry(2));
			this.addTabTitle("活动");
		}
		if (hasItems(strategyJson)) {
			addTabType(new TabEntry(3));
			this.addTabTitle("攻略");
		}
		// The pager is notified again after the callback, so it also picks up any changes the
		// callback made.
		this.notifyDataSetChanged();
		if(callback != null){
			callback.onCallback();
			this.notifyDataSetChanged();
		}
	}

	public Object getTabData(ViewGroup viewgroup, int position) {
		return ((TabEntry) mTabDataList.get(position)).page;
	}

	/**
	 * Forces a refresh of the summary and gift pages once they have been created; the info and
	 * strategy pages are not refreshed here.
	 */
	public void refreshChildren() {
if(summaryPage!=null)
	summaryPage.forcedRefresh();
if(giftPage!=null)
		giftPage.forcedRefresh();
	}
	@Override
	public Object instantiateItem(ViewGroup viewgroup, int position) {
		// A page is created once for each entry and stored on it. Later calls for the same
		// position reuse that page and only ask it for a view again.
		TabEntry entry = (TabEntry) mTabDataList.get(position);
		TabPage pageFactory = entry.page;
		switch ( entry.type ) {
		case 0:
			if(pageFactory == null ){
				pageFactory = new DetailSummaryFragment(mContext,mLayoutInflater,detail,viewPager);
				entry.page = pageFactory;
				summaryPage = (DetailSummaryFragment)pageFactory;
			}
			break;
			
		case 1:
			if(pageFactory == null ){
				pageFactory = new GiftTabFragment(mContext,mLayoutInflater,detail);
				entry.page = pageFactory;
				giftPage = (GiftTabFragment)pageFactory;
			}
			break;
			
		case 2:
			if(pageFactory == null ){
				pageFactory = new InfoTabFragment(mContext,mLayoutInflater,detail);
				entry.page = pageFactory;
			}
			break;
			
		case 3:
			if(pageFactory == null ){
				pageFactory = new StrategyTabFragment(mContext,mLayoutInflater,detail);
				entry.page = pageFactory;
			}
			break;
			
		}
		View view = pageFactory.getView(null);
		// Tags the view with its tab type: 0 summary, 1 gifts, 2 infos, 3 strategy.
		view.setTag(entry.type);
		
		viewgroup.addView(view);
		return pageFactory;
	}
}
