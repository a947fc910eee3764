/*
 * Builds a second-level page listing games, with an XListView backed by ChessAdapter and a state
 * container for the loading, error and empty views. initInternetData starts two independent POST
 * requests. The list request pages through results 20 at a time, and pageNum is shared with
 * ChessListListener, which advances it after each successful response. The hot-game request
 * inserts a header grid of up to two cells if it returns items. The initial load,
 * pull-to-load-more and the error view's retry all go through loadChessList. initTitle reads
 * chessInfo, so initData must have run before it.
 */
package com.unicom.android.tabrecommend.chess;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.unicom.android.base.BaseActivity;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.analytics.StatReporter;
import com.unicom.android.game.R;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.layout.PageStateContainer;
import com.unicom.android.model.TypeItem;
import com.unicom.android.network.ImageViewLoader;
import com.unicom.android.network.RequestStarter;
import com.unicom.android.network.RequestUtils;
import com.unicom.android.widget.MyGridLayout;
import com.unicom.android.widget.TopTitleBar;
import com.unicom.android.widget.XListView;

import java.util.ArrayList;

/**
 * 棋牌二级页
 */
public class ChessActivity extends BaseActivity{
	TypeItem chessInfo;

	LayoutInflater inflater;
	ChessAdapter adapter;

	ImageViewLoader imageLoader;
	RequestStarter dataLoader;
	
	XListView listView;
	PageStateContainer stateContainer;
	MyGridLayout gridLayout;
	
	/**
	 * Next page to request, starting at 1. ChessListListener increments it after each response
	 * with result 0, so a value of 2 means the first page has just been handled.
	 */
	int pageNum = 1;

	final void loadMore() {
		loadChessList(true);
	}
	
	/**
	 * Adds the header only when data is non-empty, so an empty or missing hot-game list leaves the
	 * list without a header. The grid is capped at two entries: with five items, subList(0, 2)
	 * keeps the first two. imageLoader is set here because GridAdapter reads it when it draws each
	 * cell.
	 */
	void showHotZone(final ArrayList data) {
		if (data != null && data.size() > 0){
			addHeaderView();
			
			imageLoader = ApplicationTool.getInstance().getImageViewLoader();
			
			ArrayList list = data;
			
			if (data.size() > 2){
				list = new ArrayList(data.subList(0, 2));
			}
			
			gridLayout.setGridAdapter(new GridAdapter(ChessActivity.this, list));
			
			if (adapter != null){
				adapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * loadMore is true for pull-to-load. Only a first-page load shows the full-page loading view,
	 * and the same flag tells the error listener to show the retry view only in that case.
	 */
	void loadChessList(boolean loadMore){
		if (!loadMore){
			stateContainer.showLoading();
		}
		
		// Posts one field, jsondata, holding page_num and a fixed page_size of 20.
		// ChessListListener relies on that 20 to detect the last page. The shared dataLoader's
		// running flag is cleared by both list listeners.
		dataLoader.startPostRequest(this, "wogame/chessList.do", false, false, new String[]{"jsondata"},
				new String[]{
						RequestUtils.toJsonString(new String[] { "page_num", "page_size"}, new Object[] {pageNum, 20})
				}, new ChessListListener(this), new ChessListErrorListener(this, loadMore));
	}
	
	/**
	 * Uses its own RequestStarter rather than dataLoader, so this one-shot request for page 1 with
	 * two items can run alongside the list request. Both hot-game listeners receive this loader so
	 * they can clear its running flag.
	 */
	private void loadHotGame(){
		final RequestStarter hotGameLoader = new RequestStarter();

		hotGameLoader.startPostRequest(this, "wogame/getChessHotGame.do", false, false, new String[]{"jsondata"},
				new String[]{
						RequestUtils.toJsonString(new String[] { "page_num", "page_size"}, new Object[] {1, 2})
				}, new HotGameListener(this, hotGameLoader), new HotGameErrorListener(this, hotGameLoader));
	}
	
	/**
	 * Inflates the hot-zone header and keeps its grid in gridLayout for showHotZone to fill. It
	 * sets the fixed title text and mark icon and clears the nested container's background before
	 * attaching the header to the list.
	 */
	private void addHeaderView(){
		View header = inflater.inflate(R.layout.chess_huobaozhuanqu, null);
		gridLayout = (MyGridLayout) header.findViewById(R.id.mygrid);
		
		final TextView titleView = (TextView) header.findViewById(R.id.tv_title);
		titleView.setText("火爆专区");
		
		final ImageView mark = (ImageView) header.findViewById(R.id.module_mark);
		mark.setImageResource(R.drawable.ic_header_mark);
		
		final PageStateContainer container = (PageStateContainer) header.findViewById(R.id.page_state_container);
		container.setBackgroundDrawable(null);

		listView.addHeaderView(header);
	}

	@Override
	protected int getLayout() {
		return R.layout.chess_tab;
	}

	@Override
	protected View getLayoutView() {
		return null;
	}

	@Override
	protected void initData() {
		adapter = new ChessAdapter(this);
		dataLoader = new RequestStarter();
		inflater = getLayoutInflater();
		
		// The launching caller must supply this extra, because initTitle reads chessInfo.name.
		chessInfo = (TypeItem) getIntent().getSerializableExtra("INTENT_KEY_DATA");
		String source = getIntent().getStringExtra("INTENT_KEY_PATH_SOURCE");
		
		// The page view is reported only when a non-empty source path was passed in.
		String[] sourcePaths = StatReporter.splitParts(source);
		
		if (!TextUtils.isEmpty(source)){
			StatReporter.reportPageShow(StatConstants.CHESS_PAGE, sourcePaths);
		}
	}

	@Override
	protected void initInternetData() {
		// The two requests complete independently and in either order; the header can be added
		// after list rows already show.
		loadHotGame();
		loadChessList(false);
	}

	@Override
	protected void initListener() {
		listView.setXListViewListener(new ListViewListener(this));
	}

	@Override
	protected void initTitle() {
		mTopTitleBar.setTitle(chessInfo.name);
		mTopTitleBar.setLeftIcon(R.drawable.btn_back_res, new BackClickListener(this));
	}

	@Override
	protected void initTitleView() {
		mTopTitleBar = (TopTitleBar) findViewById(R.id.title);
	}

	@Override
	protected void initView() {
		listView = (XListView) findViewById(R.id.listview);
		stateContainer = (PageStateContainer) findViewById(R.id.page_state_container);
		// Only load-more is enabled. Refresh is off, and ListViewListener.onRefresh just stops it.
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(false);
	}

	@Override
	protected void initViewData() {
		listView.setAdapter(adapter);
	}

	@Override
	protected boolean onBackKeyDown() {
		finish();
		return true;
	}
	
}
