/*
 * Tab page that lists a game's news articles twenty at a time from wogame/gameInfos.do.
 * initInternetData posts the product id and pageNum; onResponse parses the reply, appends articles
 * to infos, refreshes the adapter and picks the empty, error or retry state, while onErrorResponse
 * shows retry. pageNum advances on each parsed reply and is the page that the next load-more or
 * retry requests.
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
import com.unicom.android.model.Article;
import com.unicom.android.model.GameInfo;
import com.unicom.android.network.RequestStarter;
import com.unicom.android.tab.TabPage;
import com.unicom.android.widget.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoTabFragment extends TabPage implements Response.ErrorListener,
		Response.Listener {
	private InfoAdapter adapter;

	/**
	 * 1-based number of the next page to request.
	 */
	private int pageNum = 1;

	private PageStateContainer stateContainer;
	private RequestStarter requester;
	XListView listView;

	private GameInfo product;

	/**
	 * Every article loaded so far, in page order; the adapter is given this same list.
	 */
	ArrayList infos;

	public InfoTabFragment(Context context, LayoutInflater layoutInflater,
			GameInfo product) {
		// Fields are stored before getView(null) and init() are called, so code run from those
		// calls can use them.
		this.mContext = context;
		this.product = product;
		this.mLayoutInflater = layoutInflater;
		getView(null);
		init();
	}

	public void handleInfoResponse(final String result) {
		requester.setRunning(false);
		listView.stopLoadMore();
		stateContainer.hideLoading();
		// pageNum advances before parsing and goes back if the reply cannot be parsed, so
		// pageNum == 2 below means this was the first page.
		pageNum++;
		JSONObject jsonObj = null;
		try {
			jsonObj = new JSONObject(result);
		} catch (JSONException e) {
			e.printStackTrace();
			// Unlike the gift tab, a parse failure also stops the footer in its error form and
			// returns at once.
			pageNum--;
			listView.stopLoadMoreForError();
			stateContainer.showRetry(new RetryClickListener2(this));
			return;
		}
		if (jsonObj != null) {
			int resultCode = jsonObj.optInt("result");
			if (resultCode == 0) {// 不失败即成功
				JSONArray jsonArray = jsonObj.optJSONArray("data");
				if (jsonArray != null) {
					final List articlesArray = Article
							.parseArticleList(jsonArray);
					// An empty page disables loading more and shows the empty state only when it
					// was the first page, which leaves pageNum at 2.
					if (articlesArray == null || articlesArray.size() == 0) {
						listView.setPullLoadEnable(false);
						if (pageNum == 2) {
							stateContainer.showEmpty();
						}
					} else {
						infos.addAll(articlesArray);
						adapter.setDataList(infos);
						adapter.notifyDataSetChanged();
						// Fewer than 20 articles means the last page; e.g. replies of 20 then 13
						// articles leave pageNum at 3 and pull-to-load off.
						if (articlesArray.size() < 20) {
							listView.setPullLoadEnable(false);
						}
					}
				}
			} else {
				stateContainer.showError();
			}
		}
	}

	@Override
	public void onErrorResponse(VolleyError arg0) {
		// pageNum is not changed on a network error, so the retry listener requests the same page.
		requester.setRunning(false);
		listView.stopLoadMoreForError();
		stateContainer.hideLoading();
		stateContainer.showRetry(new RetryClickListener2(this));
	}

	@Override
	public void onResponse(Object arg0) {
		handleInfoResponse((String) arg0);
	}

	@Override
	protected int getLayout() {
		return R.layout.gamedetail_tab_info1;
	}

	@Override
	public void initData() {
		requester = new RequestStarter();
		infos = new ArrayList();
		adapter = new InfoAdapter((Activity) mContext);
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
		stateContainer = (PageStateContainer) getView(null).findViewById(
				R.id.page_state_container);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(false);

	}

	@Override
	public void initListener() {
		listView.setXListViewListener(new ListRefreshListener(this));
		listView.setOnItemClickListener(new DetailItemClickListener(this));
	}

	@Override
	public void initInternetData() {
		// JSON errors from put are ignored; the body is sent with whatever keys were added.
		final JSONObject body = new JSONObject();
		try {
			body.put("product_id", product.productId);
			body.put("page_num", pageNum);
			body.put("page_size", 20);
		} catch (final JSONException e) {
		}
		listView.showLoadMore();
		requester
				.startPostRequest(mContext, "wogame/gameInfos.do", false, false,
						new String[] { "jsondata" },
						new String[] { body.toString() }, this, this);
		// The full-screen loading state is shown only for the first page; later pages rely on the
		// footer.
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
	public void onRestoreInstanceState(Bundle arg0) {
		
	}

}
