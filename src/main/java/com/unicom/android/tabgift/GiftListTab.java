/*
 * Builds the game gift tab from two POST requests whose replies share the gifts list. One asks for
 * recommended gifts, chosen from product ids in the local download records; the other asks for
 * pages of other gifts. RecommendResponseListener inserts at the front of gifts and
 * OtherGiftsResponseListener appends groups at the end, so either reply may arrive first. Both
 * call updateList to push gifts into the GiftAdapter. pageNum, pageSize and loadCount hold paging
 * state that the load-more, response and error listeners and forcedRefresh read or reset.
 */
package com.unicom.android.tabgift;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;

import com.android.volley.Response;
import com.unicom.android.cache.DatabaseHelper;
import com.unicom.android.cache.DownloadRecord;
import com.unicom.android.game.R;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.layout.PageStateContainer;
import com.unicom.android.log.Logger2;
import com.unicom.android.network.RequestStarter;
import com.unicom.android.network.RequestUtils;
import com.unicom.android.tab.TabPage;
import com.unicom.android.tabgift.view.GiftAdapter;
import com.unicom.android.tabgift.view.GiftListItem;
import com.unicom.android.widget.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class GiftListTab extends TabPage
{
	/**
	 * Separate starters for the two requests. Each response or error listener calls
	 * setRunning(false) on its own starter.
	 */
	RequestStarter recommendLoader;
	RequestStarter otherLoader;
	
	PageStateContainer pageState;
	
	Response.Listener recommendResponse = new RecommendResponseListener(this);
	Response.ErrorListener recommendError = new RecommendErrorListener(this);
	
	int pageNum;
	private int pageSize;
	
	XListView listView;
	private GiftAdapter adapter;
	private ViewPager viewPager;
	
	public GiftListTab(Context context, LayoutInflater inflater, ViewPager pager)
	{
		mContext=context;
		mLayoutInflater=inflater;
		viewPager=pager;
		// The layout is inflated through getView(null) before init, whose steps look views up in
		// it.
		getView(null);
		init();
	}

	@Override
    protected int getLayout() {
		return R.layout.gift_game_view;
	}

	@Override
    public void initData() {
		recommendLoader=new RequestStarter();
		otherLoader=new RequestStarter();
		
		gifts = new ArrayList<GiftListItem>();
		adapter = new GiftAdapter((Activity) mContext);
		
		pageState=(PageStateContainer) getView(null).findViewById(R.id.page_state_container);
		pageNum = 1;
		// Nine items per page. OtherGiftsResponseListener turns load-more off when a page has
		// fewer than nine.
		pageSize = 9;
		// 0 means no other-gifts reply or error has been counted yet. It gates the header item and
		// the error view, which appear only once.
		loadCount = 0;
	}

	@Override
    public void initInternetData() {
		// Both requests start together, and their replies may come back in either order.
		loadRecommendGifts();
		loadOtherGifts();
	}

	@Override
    public void initListener() {
		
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
	    listView.setXListViewListener(new GiftListLoadMoreListener(this));
	    listView.setPullLoadEnable(true);
	    listView.setPullRefreshEnable(false);
	}

	@Override
    public void initViewData() {
		listView.setAdapter(adapter);
		adapter.setListView(listView);
        adapter.setViewPager(viewPager);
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
    public void setTabSelected(boolean selected) {
		
	}
	
	// ------------------------------------------------------------------------
	
	private void refreshAll()
	{
		loadRecommendGifts();
		loadOtherGifts();
	}
	
	/** 获取可能感兴趣的礼包 */
	private String[] giftNames;
	ArrayList<GiftListItem> gifts;
	final void loadRecommendGifts()
	{
		// This empties the whole list, including other gifts already appended, before the
		// recommend reply rebuilds the front.
		if (gifts.size() > 0) {
			gifts.clear();
		}
		
		// 获取下载记录
		List<DownloadRecord> downloadRecords;
		try {
			downloadRecords = DatabaseHelper.getInstance((ApplicationTool.getInstance().getApplicationContext())).getDownloadRecordDao().findAll();
		} catch (Exception e) {
			// A failed database read is treated like having no records and yields an empty id
			// array.
			downloadRecords = null;
			e.printStackTrace();
		}

		// 从下载记录中抽一份productId
		if (downloadRecords != null && downloadRecords.size() > 0) {
			int count = downloadRecords.size();
			// Example: three records give an array of their three productIds, which is sent
			// wrapped as {"data":[...]}.
			giftNames = new String[count];
			for (int i = 0; i < count; i++) {
				DownloadRecord record = downloadRecords.get(i);
				String productId = record.productId;
				giftNames[i] = productId;
			}
		}else {
			giftNames = new String[0];
		}
		
		JSONArray jArray=RequestUtils.toJsonArray(giftNames);
		String jsonData = RequestUtils.toJsonString(new String[]{"data"},new Object[]{jArray});
		Logger2.info(jsonData);

		pageState.showLoading();

		recommendLoader.startPostRequest(mContext, "wogame/interestGifts.do", false, false, new String[]{"jsondata"}, new String[]{jsonData},
				recommendResponse, recommendError);
	}
	
	/**
	 * Hook called after each successful other-gifts reply. It is empty here.
	 */
	public void onOtherLoaded() {;}
	
	protected void updateList()
	{
		adapter.setDataList(gifts);
		adapter.notifyDataSetChanged();
	}
	
	private String[] otherParams;
	Response.Listener otherResponse = new OtherGiftsResponseListener(this);
	Response.ErrorListener otherError = new OtherGiftsErrorListener(this);
	protected void loadOtherGifts()
	{
        // Sent as one jsondata parameter holding page_num and page_size, e.g. page 2 and size 9.
        otherParams = new String[]{RequestUtils.toJsonIntString(new String[]{"page_num","page_size"}, new int[]{pageNum, pageSize})};
        otherLoader.startPostRequest(mContext, "wogame/otherGifts.do", false, false,
                new String[]{"jsondata"}, otherParams, otherResponse, otherError);
	}
	
	public void notifyRecommendChanged()
	{
	    // The null check covers calls made before initData has created the adapter.
	    if (adapter != null) {
	        adapter.notifyDataSetChanged();
	    }
	}
	
	@Override
    public void forcedRefresh()
	{
		// Resets paging to page 1 and re-arms the once-only header and error handling, then clears
		// the list and reloads both parts.
		loadCount = 0;
        pageNum=1;
        if (gifts.size() > 0) {
            gifts.clear();
        }
        refreshAll();
	}
	
	int loadCount;
}
