/*
 * A tab page showing a paged list of chess games below an optional hot-zone header of at most two
 * games. initInternetData starts two requests. The hot-game request fills the header through
 * ChessHotGameResponseListener and bindGridItems. The list request pages through chessList.do
 * using pageNum, which ChessListResponseListener advances. The listener classes reach directly
 * into the package-private fields (listView, adapter, requestHelper, stateContainer, pageNum,
 * imageLoader), so these must be set before any response arrives.
 */
package com.unicom.android.tabrecommend.chess;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.layout.PageStateContainer;
import com.unicom.android.network.ImageViewLoader;
import com.unicom.android.network.RequestStarter;
import com.unicom.android.network.RequestUtils;
import com.unicom.android.tab.TabPage;
import com.unicom.android.widget.MyGridLayout;
import com.unicom.android.widget.XListView;

import java.util.ArrayList;

public class ChessTabPage extends TabPage {

	XListView listView;
	ChessAdapter adapter;
	RequestStarter requestHelper;

	PageStateContainer stateContainer;

	/**
	 * 1-based number of the next list page to request; starts at 1 and is only advanced on a
	 * successful response.
	 */
	int pageNum = 1;
	/**
	 * Set only in bindGridItems; ChessGridAdapter reads it for every cell it builds.
	 */
	ImageViewLoader imageLoader;

	MyGridLayout gridView;

	public ChessTabPage(Context mContext) {
		super();
		this.mContext = mContext;
		// The cast requires the Context passed in to be an Activity.
		mLayoutInflater = ((Activity) mContext).getLayoutInflater();
		// The layout is obtained before init(); initView later reads its views through
		// getView(null) as well.
		getView(null);
		init();
	}

	@Override
	public void setTabSelected(boolean isSelected) {
	}

	@Override
	protected int getLayout() {
		return R.layout.chess_tab;
	}

	@Override
	public void initTitleView() {

	}

	@Override
	public void initTitle() {
	}

	@Override
	public void initView() {
		listView = (XListView) getView(null).findViewById(R.id.listview);
		stateContainer = (PageStateContainer) getView(null).findViewById(R.id.page_state_container);
		// Load-more starts enabled and is switched off by ChessListResponseListener when a page
		// comes back empty or short; pull-refresh stays off.
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(false);
	}

	@Override
	public void initData() {
		adapter = new ChessAdapter((Activity) mContext);
		requestHelper = new RequestStarter();
	}

	@Override
	public void initInternetData() {
		requestHotGame();
		requestChessList(false);
	}

	void bindGridItems(ArrayList games) {
		// A null or empty hot list adds no header at all.
		if (games != null && games.size() > 0) {
			addHotHeader();

			imageLoader = ApplicationTool.getInstance().getImageViewLoader();
			// the hot zone shows at most two games
			games = games.size() > 2 ? new ArrayList(games.subList(0, 2)) : games;
			ChessGridAdapter adapter = new ChessGridAdapter(this, games);
			gridView.setGridAdapter(adapter);
			// The null check covers the list adapter not having been created yet when the hot
			// response arrives.
			if(this.adapter!=null){
				this.adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void initViewData() {
		listView.setAdapter(adapter);
	}

	@Override
	public void initListener() {
		listView.setXListViewListener(new ChessListListener2(this));
	}

	/**
	 * isLoadMore true skips the full-page loading state. It is also passed to the error listener,
	 * so that a failed load-more does not show the error panel.
	 */
	void requestChessList(boolean isLoadMore) {
		if (!isLoadMore) {
			stateContainer.showLoading();
		}
		// Posts page_num = pageNum and page_size = 20 as one JSON string under jsondata. The 20
		// must match the short-page check in ChessListResponseListener.
		requestHelper.startPostRequest(mContext, "wogame/chessList.do", false, false, new String[] { "jsondata" },
				new String[] { RequestUtils.toJsonString(new String[] { "page_num", "page_size" },
						new Object[] { pageNum, 20 }) }, new ChessListResponseListener(this), new ChessListErrorListener2(this,
						isLoadMore));
	}

	final void loadMoreChess() {
		requestChessList(true);
	}

	private void requestHotGame() {
		// A separate RequestStarter keeps the hot request's running flag apart from the list's
		// requestHelper; both hot listeners clear this one.
		RequestStarter hotGameRequestHelper = new RequestStarter();
		// Always asks for page 1 with size 2, the same limit bindGridItems enforces on the result.
		hotGameRequestHelper.startPostRequest(mContext, "wogame/getChessHotGame.do", false, false, new String[] { "jsondata" },
				new String[] { RequestUtils.toJsonString(new String[] { "page_num", "page_size" }, new Object[] { 1, 2 }) },
				new ChessHotGameResponseListener(this,hotGameRequestHelper), new ChessHotGameErrorListener(this,hotGameRequestHelper));
	}

	private void addHotHeader() {
		View headerView = mLayoutInflater.inflate(R.layout.chess_huobaozhuanqu, null);
		gridView = (MyGridLayout) headerView.findViewById(R.id.mygrid);
		TextView titleText = (TextView) headerView.findViewById(R.id.tv_title);
		titleText.setText("火爆专区");
		ImageView imgView = (ImageView) headerView.findViewById(R.id.module_mark);
		imgView.setImageResource(R.drawable.ic_header_mark);
		PageStateContainer pageStateContainer = (PageStateContainer) headerView.findViewById(R.id.page_state_container);
		pageStateContainer.setBackgroundDrawable(null);
		listView.addHeaderView(headerView);
	}

	public void refreshList() {
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}

	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {

	}

	@Override
	public Bundle onSaveInstanceState() {
		// Returns no state, so pageNum and the loaded items are not carried across a save and
		// restore.
		return null;
	}

	@Override
	public void onDestroy() {

	}

}
