/*
 * Ranking tab page with two paged lists, week-hot and new-game, switched by a radio group. Each
 * list has its own items, adapter, request object, next-page counter and page-state container.
 * initInternetData starts a first load of both lists. A request method posts page_num and a
 * page_size of 20, and the response listener passes the body to the matching handle method, which
 * appends the parsed rows and advances the page counter. Error listeners either end the load-more
 * footer or offer a retry, and TabCheckedListener switches the visible list.
 */
package com.unicom.android.tabrecommend;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.unicom.android.game.R;
import com.unicom.android.layout.PageStateContainer;
import com.unicom.android.network.RequestStarter;
import com.unicom.android.network.RequestUtils;
import com.unicom.android.tab.TabPage;
import com.unicom.android.tabrecommend.b.RankingAdapter;
import com.unicom.android.tabrecommend.b.RankingItem;
import com.unicom.android.widget.XListView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 排行Tab
 * 
 */
public class RankingTab extends TabPage {

    XListView weekHotListView;
    XListView newGameListView;
    RadioGroup tabRadioGroup;
    RadioButton weekHotButton;
    RadioButton newGameButton;
    View weekHotIndicator;
    View newGameIndicator;

    ArrayList weekHotItems;
    ArrayList newGameItems;
    RankingAdapter weekHotAdapter;
    RankingAdapter newGameAdapter;
    RequestStarter weekHotRequest;
    RequestStarter newGameRequest;
    /**
     * Next page number to request, starting at 1. It advances on every response whose result is 0,
     * including a response with no rows.
     */
    int weekHotPage = 1;
    int newGamePage = 1;
    PageStateContainer weekHotPageState;
    PageStateContainer newGamePageState;
    /**
     * True until the first radio-change callback, which TabCheckedListener does not report to
     * statistics.
     */
    boolean firstSelection = true;

    /**
     * The list currently shown. It is set to week-hot in initListener and updated on each tab
     * switch.
     */
    public ListView currentListView;

    public RankingTab(Context context, LayoutInflater layoutInflater) {
        this.mContext = context;
        this.mLayoutInflater = layoutInflater;
        this.getView(null);
        init();
    }

    @Override
    protected int getLayout() {
        return R.layout.recommend_tab_ranking;
    }

    @Override
    public void initView() {
        View view = this.getView(null);
        this.weekHotListView = (XListView) view.findViewById(R.id.listview1);
        this.weekHotListView.setPullLoadEnable(true);
        this.weekHotListView.setPullRefreshEnable(false);

        this.newGameListView = (XListView) view.findViewById(R.id.listview2);
        this.newGameListView.setPullLoadEnable(true);
        this.newGameListView.setPullRefreshEnable(false);

        // The radio group, buttons, indicators and state containers are found in mListTabWrapper,
        // while the two lists are found in the inflated page view.
        this.tabRadioGroup = (RadioGroup) this.mListTabWrapper.findViewById(R.id.radiogroup);

        this.weekHotButton = (RadioButton) this.mListTabWrapper.findViewById(R.id.rb01);
        this.newGameButton = (RadioButton) this.mListTabWrapper.findViewById(R.id.rb02);
        this.weekHotIndicator = this.mListTabWrapper.findViewById(R.id.view1);
        this.newGameIndicator = this.mListTabWrapper.findViewById(R.id.view2);

        this.weekHotPageState = (PageStateContainer) this.mListTabWrapper.findViewById(R.id.page_state_container1);
        this.newGamePageState = (PageStateContainer) this.mListTabWrapper.findViewById(R.id.page_state_container2);
    }

    @Override
    public void initData() {
        this.weekHotItems = new ArrayList();
        this.weekHotAdapter = new RankingAdapter((Activity) this.mContext);
        this.newGameItems = new ArrayList();
        this.newGameAdapter = new RankingAdapter((Activity) this.mContext);
        this.newGameRequest = new RequestStarter();
        this.weekHotRequest = new RequestStarter();
    }

    @Override
    public void initListener() {
        this.weekHotListView.setXListViewListener(new TabListRefreshListener(this));
        this.weekHotAdapter.setmMyOnClickListener(new RankingWeekHotClickListener(this));
        this.weekHotListView.setOnItemClickListener(new WeekHotItemClickListener(this));
        this.newGameListView.setXListViewListener(new TabListLoadListener(this));
        this.newGameAdapter.setmMyOnClickListener(new RankingNewGameClickListener(this));
        this.newGameListView.setOnItemClickListener(new NewGameItemClickListener(this));
        this.tabRadioGroup.setOnCheckedChangeListener(new TabCheckedListener(this));

        // Makes week-hot the default tab. currentListView is also set directly here rather than
        // left to the checked listener.
        this.weekHotButton.setChecked(true);
        this.currentListView = this.weekHotListView;
    }

    @Override
    public void initViewData() {
        this.weekHotListView.setAdapter(this.weekHotAdapter);
        this.newGameListView.setAdapter(this.newGameAdapter);
    }

    @Override
    public void initInternetData() {
        // Both lists start loading together, each as a first load with its own loading state.
        this.requestWeekHot(false);
        this.requestNewGame(false);
    }

    /**
     * A null or empty body is ignored. A parse error is printed and, on a first load, shows the
     * error state.
     */
    void handleWeekHotResponse(String response, boolean loadMore) {
        if (!TextUtils.isEmpty(response)) {
            try {
                JSONObject result = new JSONObject(response);
                // optInt gives 0 when "result" is missing, so such a body is handled as success.
                int resultValue = result.optInt("result");
                if (resultValue == 0) {
                	// The counter advances before the rows are checked. For example, a first load
                	// of page 1 moves it to 2, so the next load-more asks for page 2.
                	weekHotPage ++;
                    ArrayList items = RankingItem.parseList(result.optJSONArray("data"), 1);
                	if (items != null && items.size() > 0) {
                		// 少于20条记录时关闭上拉加载更多
                		if (items.size() < 20) {
							// For example, a page of 12 rows ends paging. A full page of exactly
							// 20 keeps paging on, and a later empty page then turns it off.
							weekHotListView.setPullLoadEnable(false);
						} else {
							weekHotListView.setPullLoadEnable(true);
						}
                		// Tags every row as week-hot with progress 1; the new-game handler uses 2.
                		int size = items.size();
                		for (int i = 0; i < size; i++) {
							((RankingItem) items.get(i)).game.progress = 1;
						}
                        // Rows are appended, so page 2 follows page 1 in weekHotItems, and the
                        // adapter is given the whole list again.
                        weekHotItems.addAll(items);
                        weekHotAdapter.setDataList(weekHotItems);
                        weekHotAdapter.notifyDataSetChanged();
					} else {
						// No rows on a first load shows the empty state. In either case pull-up
						// loading is turned off, so no further page is requested.
						if (!loadMore) {
							weekHotPageState.showEmpty();
							weekHotListView.setPullLoadEnable(false);
						} else {
							weekHotListView.setPullLoadEnable(false);
						}
						
					}
                } else {
                	
                    // A non-zero result shows the error state even for a page load, covering rows
                    // already shown.
                    weekHotPageState.showError();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // A parse error on a page load leaves the existing rows and state as they are.
                if (!loadMore) {
                    weekHotPageState.showError();
                }
            }
        }
    }

    /**
     * pagingFlag marks a load-more request and is passed to both listeners, which use it to choose
     * between footer handling and full-page handling. The jsondata value is built from weekHotPage
     * and a page size of 20.
     */
    void requestWeekHot(boolean pagingFlag) {
        int pageNum = weekHotPage;
        String[] keys = new String[]{"jsondata"};
        String[] values = new String[]{RequestUtils.toJsonIntString(new String[]{"page_num", "page_size"},
                new int[]{pageNum, 20})};
        weekHotRequest.startPostRequest(this.mContext, "wogame/weekHotList.do", false, false, keys, values,
                new WeekHotResponseListener(this, pagingFlag), new WeekHotErrorListener(this, pagingFlag));
        
        // A first load shows the loading state and disables pull-up loading until a full page of
        // 20 rows arrives.
        if (!pagingFlag) {
            weekHotPageState.showLoading();
            weekHotListView.setPullLoadEnable(false);
        }
    }

    void stopWeekHotRefresh() {
        this.weekHotListView.stopRefresh();
    }

    /**
     * Requests the page held in weekHotPage as a load-more, so failures only affect the footer.
     */
    void loadMoreWeekHot() {
        this.requestWeekHot(true);
    }

    /**
     * Same flow as handleWeekHotResponse for the new-game list: rows get progress 2 and are
     * appended to newGameItems, and newGamePage advances on result 0. A parse error on a first
     * load shows the error state.
     */
    void handleNewGameResponse(String response, boolean loadMore) {
        if (!TextUtils.isEmpty(response)) {
            try {
                JSONObject result = new JSONObject(response);
                int resultValue = result.optInt("result");
                if (resultValue == 0) {
                	newGamePage ++;
                    ArrayList items = RankingItem.parseList(result.optJSONArray("data"), 2);
                	if (items != null && items.size() > 0) {
                		// 少于20条记录时关闭上拉加载更多
                		if (items.size() < 20) {
                			newGameListView.setPullLoadEnable(false);
						} else {
							newGameListView.setPullLoadEnable(true);
						}
                		int size = items.size();
                		for (int i = 0; i < size; i++) {
							((RankingItem) items.get(i)).game.progress = 2;
						}
                        newGameItems.addAll(items);
                        newGameAdapter.setDataList(newGameItems);
                        newGameAdapter.notifyDataSetChanged();
					} else {
						if (!loadMore) {
							newGamePageState.showEmpty();
							newGameListView.setPullLoadEnable(false);
						} else {
							newGameListView.setPullLoadEnable(false);
						}
					}
                } else {
                
                    newGamePageState.showError();
                } 
            } catch (JSONException e) {
            
                e.printStackTrace();
                if (!loadMore) {
                    newGamePageState.showError();
                }
            }
        }
    }

    /**
     * New-game counterpart of requestWeekHot. It posts to the new-game endpoint with page_num
     * taken from newGamePage and a page size of 20.
     */
    void requestNewGame(boolean pagingFlag) {
        int pageNum = newGamePage;
        String[] keys = new String[]{"jsondata"};
        String[] values = new String[]{RequestUtils.toJsonIntString(new String[]{"page_num", "page_size"},
                new int[]{pageNum, 20})};
        newGameRequest.startPostRequest(this.mContext, "wogame/newGameList.do", false, false, keys, values,
                new NewGameResponseListener(this, pagingFlag), new NewGameErrorListener(this, pagingFlag));
       
        // As with week-hot, a first load shows loading and blocks pull-up loading until a full
        // page arrives.
        if (!pagingFlag) {
        	newGamePageState.showLoading();
        	newGameListView.setPullLoadEnable(false);
        }
    }

    void stopNewGameRefresh() {
        this.newGameListView.stopRefresh();
    }

    void loadMoreNewGame() {
        this.requestNewGame(true);
    }

    /**
     * Redraws each adapter that has at least one row; an empty list is left untouched.
     */
    public void notifyAdapters() {
        if (this.weekHotItems != null && this.weekHotItems.size() > 0) {
            this.weekHotAdapter.notifyDataSetChanged();
        }
        if (this.newGameItems != null && this.newGameItems.size() > 0) {
            this.newGameAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initTitleView() {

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
    public void setTabSelected(boolean isSelected) {

    }

}
