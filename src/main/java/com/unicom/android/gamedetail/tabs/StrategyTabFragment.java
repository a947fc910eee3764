/*
 * Shows a game's strategy articles in a paged list, filtered by a category grid placed above it.
 * initInternetData posts the category request, and CategoryResponseListener then builds the grid,
 * selects the all-categories entry and calls loadStrategies. The strategy replies come back to
 * this class's onResponse or onErrorResponse. Package classes read and change pageNum, categoryId,
 * strategies and the views directly. The requests, the strategies list and the views must exist,
 * from initData and initView, before any load runs.
 */
package com.unicom.android.gamedetail.tabs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.unicom.android.game.R;
import com.unicom.android.layout.PageStateContainer;
import com.unicom.android.model.Article2;
import com.unicom.android.model.GameInfo;
import com.unicom.android.network.RequestStarter;
import com.unicom.android.tab.TabPage;
import com.unicom.android.widget.MyGridLayout;
import com.unicom.android.widget.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StrategyTabFragment extends TabPage implements Response.ErrorListener, Response.Listener {

    /**
     * 分类加载
     */
    RequestStarter categoryRequest;

    /**
     * 具体类别下的攻略加载
     */
    private RequestStarter strategyRequest;
    /**
     * headView is added to this list only after the categories load. Rows are offset by two
     * positions, as StrategyItemClickListener assumes.
     */
    XListView listView;
    /** headView 在分类加载成功后动态添加,否则不进行添加*/
    View headView;

    /**
     * Page numbers start at 1. parseStrategies increments this after each page it accepts, so a
     * value of 2 there means the first page just arrived.
     */
    int pageNum = 1;
    /**
     * Filled by CategoryResponseListener with the all-categories entry at index 0;
     * CategoryGridAdapter reads it directly.
     */
    ArrayList categories;
    /**
     * Holds the accumulated strategy pages for the current category. The same list is handed to
     * categoryAdapter, and it is cleared on a category switch.
     */
    ArrayList strategies;
    /**
     * The selected category id; 0 means all categories and leaves category_id out of the request.
     */
    int categoryId;

    /**
     * 顶部的grid
     */
    MyGridLayout categoryGrid;
    StrategyCategoryAdapter categoryAdapter;
    CategoryGridAdapter categoryGridAdapter;
    private PageStateContainer pageState;
    private GameInfo gameInfo;

    /**
     * The context must be an Activity because initData casts it for the list adapter.
     */
    public StrategyTabFragment(final Context context, final LayoutInflater inflater, GameInfo gameInfo) {
        this.mContext = context;
        this.gameInfo = gameInfo;
        this.mLayoutInflater = inflater;
        getView(null);
        init();
    }

    @Override
    protected int getLayout() {
        return R.layout.gamedetail_tab_strategy;
    }

    @Override
    public void initData() {
        strategyRequest = new RequestStarter();
        categoryRequest = new RequestStarter();
        strategies = new ArrayList();
        categoryAdapter = new StrategyCategoryAdapter((Activity) mContext);
    }

    @Override
    public void initInternetData() {
        loadCategories();

    }

    private void loadCategories() {
        final JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("product_id", this.gameInfo.productId);
        } catch (JSONException e) {
        }
        // do http conn
        listView.showLoadMore();
        // The JSON body is posted as the single form field jsondata. Replies go to
        // CategoryResponseListener and CategoryErrorListener.
        categoryRequest.startPostRequest(mContext, "wogame/strategyCategory.do", false, false,
                new String[]{"jsondata"}, new String[]{reqObj.toString()}, new CategoryResponseListener(this),
                new CategoryErrorListener(this));
    }

    /**
     * Requests one page of 20 strategies. For example, pageNum 3 with categoryId 7 sends page_num
     * 3, page_size 20 and category_id 7, while categoryId 0 sends no category_id.
     */
    final void loadStrategies() {
        final JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("product_id", this.gameInfo.productId);
            reqObj.put("page_num", pageNum);
            reqObj.put("page_size", 20);
            if (categoryId != 0) {
                reqObj.put("category_id", categoryId);
            }
        } catch (JSONException e) {

        }
        // do http conn
        strategyRequest.startPostRequest(mContext, "wogame/gameStrategyList.do", false, false, new String[]{"jsondata"},
                new String[]{reqObj.toString()}, this, this);
        // Only the first page covers the screen with the loading state; later pages rely on the
        // list footer.
        if (pageNum == 1) {
            pageState.showLoading();
        }
    }

    @Override
    public void initListener() {
        listView.setXListViewListener(new StrategyListListener(this));
        listView.setOnItemClickListener(new StrategyItemClickListener(this));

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
        headView = mLayoutInflater.inflate(R.layout.gamedetail_strategy_list_head, null);
        categoryGrid = (MyGridLayout) headView.findViewById(R.id.mygrid);
        pageState = (PageStateContainer) getView(null)
                .findViewById(R.id.page_state_container);
        // Load-more stays on until a short or empty page turns it off; pull-to-refresh stays off.
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(false);
    }

    @Override
    public void initViewData() {

    }

    @Override
    public void onDestroy() {
    }

    /**
     * A failed page leaves pageNum unchanged, so the next loadStrategies asks for the same page.
     * The error view's retry reloads the categories from the start.
     */
    @Override
    public void onErrorResponse(final VolleyError error) {
        strategyRequest.setRunning(false);
        listView.stopLoadMoreForError();
        pageState.hideLoading();
        pageState.showError(new ErrorRetryClickListener(this));
    }

    @Override
    public void onResponse(final Object pObj) {
        final String response = (String) pObj;
        parseStrategies(response);
    }

    @Override
    public void onRestoreInstanceState(final Bundle pState) {
    }

    @Override
    public Bundle onSaveInstanceState() {
        return null;
    }

    /**
     * 解析联网获得的数据,刷新UI
     *
     * @param response
     */
    @SuppressWarnings(value = "unchecked")
    public void parseStrategies(final String response) {
        // Loading indicators are cleared before parsing, so every reply, good or bad, ends the
        // loading state.
        strategyRequest.setRunning(false);
        listView.stopLoadMore();
        pageState.hideLoading();
        JSONObject dataObj = null;
        try {
            dataObj = new JSONObject(response);
        } catch (JSONException e) {
            e.printStackTrace();
            pageState.showDataError();
        }
        if (dataObj != null) {
            final int result = dataObj.optInt("result");
            if (result == 0) {
                // The page advances only when the reply is valid JSON and result is zero.
                pageNum++;
                final JSONArray items = dataObj.optJSONArray("data");
                if (items != null) {
                    final List<Article2> parseList = Article2.parseList(items);
                    // An empty page ends load-more. A pageNum of 2 here means it was the first
                    // page, and the empty state is shown only for the all-categories entry.
                    if (parseList == null || parseList.size() == 0) {
                        listView.setPullLoadEnable(false);
                        if (pageNum == 2) {
                            if (categoryId == 0) {
                                pageState.showEmpty();
                            }
                        }
                    } else {
                        strategies.addAll(parseList);
                        // A page shorter than page_size 20 is the last one. For example, 13 items
                        // are appended and load-more is turned off.
                        if (parseList.size() < 20) {
                            listView.setPullLoadEnable(false);
                        }
                    }
                    // The adapter is refreshed even after an empty page, so a list cleared by a
                    // category switch is redrawn.
                    categoryAdapter.setDataList(strategies);
                    categoryAdapter.notifyDataSetChanged();
                }
            } else {
                // A nonzero result shows the data error state. Unparseable JSON shows the same
                // state.
                pageState.showDataError();
            }
        }
    }

    @Override
    public void setTabSelected(final boolean pSelected) {
        // do nothing
    }

}
