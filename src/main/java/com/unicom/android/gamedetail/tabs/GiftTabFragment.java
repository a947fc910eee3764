/*
 * Tab page that lists a game's gift coupons twenty at a time from wogame/gameGifts.do.
 * initInternetData posts the product id and current pageNum; the reply arrives in onResponse or
 * onErrorResponse, which append coupons to gifts, feed them to the adapter and switch the state
 * container between loading, empty, error and retry. pageNum is the shared paging cursor: it
 * advances on each parsed reply, forcedRefresh resets it to 1, and retries and load-more reuse
 * whatever value it holds.
 */
package com.unicom.android.gamedetail.tabs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.unicom.android.game.R;
import com.unicom.android.layout.PageStateContainer;
import com.unicom.android.model.Coupon;
import com.unicom.android.model.GameInfo;
import com.unicom.android.network.RequestStarter;
import com.unicom.android.tab.TabPage;
import com.unicom.android.widget.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GiftTabFragment extends TabPage implements Response.ErrorListener,
		Response.Listener {
	private GameDetailAdapter adapter;

	/**
	 * 1-based number of the next page to request.
	 */
	private int pageNum = 1;

	private PageStateContainer stateContainer;
	private RequestStarter requester;
	XListView listView;

	private GameInfo product;

	/**
	 * All coupons loaded so far, in page order; also handed to the adapter and read by
	 * GiftItemClickListener.
	 */
	ArrayList gifts;

	public GiftTabFragment(Context context, LayoutInflater layoutInflater,
			GameInfo product) {
		// Fields are stored before getView(null) and init() are called, so code those calls run
		// can use them.
		this.mContext = context;
		this.product = product;
		this.mLayoutInflater = layoutInflater;
		getView(null);
		init();
	}

	public void handleGiftsResponse(final String result) {
		requester.setRunning(false);
		listView.stopLoadMore();
		// pageNum advances before parsing and goes back if the reply cannot be parsed, so it is 2
		// after the first reply; the empty check below depends on this.
		pageNum++;
		stateContainer.hideLoading();
		JSONObject jsonObj = null;
		try {
			jsonObj = new JSONObject(result);
		} catch (JSONException e) {
			e.printStackTrace();
			pageNum--;
			stateContainer.showRetry(new RetryClickListener(GiftTabFragment.this));
		}
		if (jsonObj != null) {
			int resultCode = jsonObj.optInt("result");
			if (resultCode == 0) {// 不失败即成功
				JSONArray jsonArray = jsonObj.optJSONArray("data");
				if (jsonArray != null) {
					final List giftsArray = Coupon
							.parseCouponList(jsonArray);
					// An empty page ends loading; the empty state is shown only when it was the
					// first page, so an empty later page leaves earlier gifts on screen.
					if (giftsArray == null || giftsArray.size() == 0) {
						listView.setPullLoadEnable(false);
						if (pageNum == 2) {
							stateContainer.showEmpty();
						}
					} else {
						gifts.addAll(giftsArray);
						adapter.setDataList(gifts);
						adapter.notifyDataSetChanged();
						// Fewer than the page size of 20 means this was the last page, e.g. a
						// reply of 7 coupons turns off pull-to-load.
						if (giftsArray.size() < 20) {
							listView.setPullLoadEnable(false);
						}
					}
				}
			} else {
				stateContainer.showError();
			}
		}
	}

	final void loadNextPage() {
		initInternetData();
	}

	@Override
	public void onErrorResponse(VolleyError arg0) {
		// pageNum is left alone here, so a retry asks for the same page again.
		requester.setRunning(false);
		listView.stopLoadMoreForError();
		stateContainer.hideLoading();
		stateContainer.showRetry(new RetryClickListener(GiftTabFragment.this));
	}

	@Override
	public void onResponse(Object arg0) {
		handleGiftsResponse((String) arg0);
	}

	@Override
	protected int getLayout() {
		return R.layout.gamedetail_tab_gift;
	}

	@Override
	public void forcedRefresh() {
		// Clearing gifts and resetting pageNum starts the list over from page 1 with pull-to-load
		// enabled again.
		if (gifts != null) {
			gifts.clear();
		}
		pageNum = 1;
		listView.setPullLoadEnable(true);
		initInternetData();
	}

	@Override
	public void initData() {
		requester = new RequestStarter();
		gifts = new ArrayList();
		adapter = new GameDetailAdapter((Activity) mContext);
	}

	@Override
	public void initTitle() {

	}

	@Override
	public void initTitleView() {

	}

	@Override
	public void initView() {
		listView = (XListView) this.getView(null).findViewById(R.id.listview);
		stateContainer = (PageStateContainer) this.getView(null).findViewById(
				R.id.page_state_container);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(false);

	}

	@Override
	public void initListener() {
		listView.setXListViewListener(new GiftListViewListener(this));
		listView.setOnItemClickListener(new GiftItemClickListener(this));
		stateContainer.setOnClickListener(new GiftEmptyClickListener(this));
	}

	@Override
	public void initInternetData() {
		// JSON errors from put are ignored, so the body is sent with whatever keys were added.
		final JSONObject body = new JSONObject();
		try {
			body.put("product_id", product.productId);
			body.put("page_num", pageNum);
			body.put("page_size", 20);
		} catch (final JSONException e) {
		}
		listView.showLoadMore();
		requester
				.startPostRequest(mContext, "wogame/gameGifts.do", false, false,
						new String[] { "jsondata" },
						new String[] { body.toString() }, this, this);
		// Only the first page covers the screen with the loading state; later pages show progress
		// through the list footer from showLoadMore.
		if (pageNum == 1) {
			stateContainer.showLoading();
		}
	}

	@Override
	public void initViewData() {
		listView.setAdapter(adapter);
	}

	@Override
	public void setTabSelected(boolean selected) {

	}

	@Override
	public void onDestroy() {

	}

	@Override
	public Bundle onSaveInstanceState() {
		return null;
	}

	@Override
	public void onRestoreInstanceState(Bundle bundle) {

	}

}
