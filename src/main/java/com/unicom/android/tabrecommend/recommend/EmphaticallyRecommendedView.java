/*
 * Shows one recommendation row as a titled, horizontally scrolling strip of games, and fetches the
 * game list only while none is held. The init hooks find the child views, create the request
 * starter, the shared image loader, an empty list and a GameGridAdapter, then set the title and
 * attach the adapter. processItem stores the RecommendItem2 and either rebinds the adapter from
 * the held dataList or calls loadData. loadData issues a cached request whose
 * RecommendResponseListener and RecommendErrorListener pass the body to parseResponse or show a
 * retry prompt. GameGridAdapter and GridItemClickListener read dataList, imageLoader,
 * tabController and gameListView directly from this view.
 */
package com.unicom.android.tabrecommend.recommend;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.unicom.android.base.BaseView;
import com.unicom.android.game.R;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.layout.PageStateContainer;
import com.unicom.android.model.GameInfo;
import com.unicom.android.model.ModuleItem;
import com.unicom.android.network.ImageViewLoader;
import com.unicom.android.network.RequestStarter;
import com.unicom.android.network.RequestUtils;
import com.unicom.android.widget.HorizontialListView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EmphaticallyRecommendedView extends BaseView {

    /**
     * Strip that holds the adapter; GridItemClickListener checks its isTouchupbeforecontrol flag
     * before acting on a click.
     */
    HorizontialListView gameListView;

    PageStateContainer pageState;

    private TextView moreView;

    /**
     * Last item passed to processItem; loadData reads currentItem.info.loadUrl, so processItem
     * must run before any load or retry.
     */
    private RecommendItem2 currentItem;

    // 推荐管理
    RecommendAdapter tabController;

    // 发起请求类
    RequestStarter requestManager;

    /**
     * Shared with GameGridAdapter by direct field access and replaced as a whole by parseResponse;
     * processItem reloads only while it is null or empty.
     */
    ArrayList dataList;

    // 用来显示图片
    ImageViewLoader imageLoader;

    // 适配器
    private GameGridAdapter adapter;

    public EmphaticallyRecommendedView(Context context, LayoutInflater li,
            RecommendAdapter tabController) {
        super(context, li);
        // The controller is stored before init() is called, so any hook reached from init already
        // sees it.
        this.tabController = tabController;
        init();
    }

    @Override
    protected int getLayout() {
        return R.layout.recommend_recommend_emphatically_recommended_wangyou;
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initTitleView() {
    }

    TextView titleView;

    ViewPager viewPager;

    ListView listView;

    /**
     * Only stored here; parseResponse hands both parents to gameListView after each successful
     * response, so they should be set before data arrives.
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    @Override
    protected void initView() {
        gameListView = (HorizontialListView) mViewContainer
                .findViewById(R.id.hs);
        // The title lives in a nested layout, so the lookup first finds that container and then
        // tv_title inside it.
        titleView = (TextView) mViewContainer
                .findViewById(R.id.temp_module_titlewangyou).findViewById(
                        R.id.tv_title);
        View view = mViewContainer
                .findViewById(R.id.temp_rl_con_grid_wangyou);
        pageState = (PageStateContainer) view
                .findViewById(R.id.page_state_container_wangyou);
        moreView = (TextView) view.findViewById(R.id.more);
    }

    @Override
    protected void initData() {
        // 初始化请求工具类
        requestManager = new RequestStarter();
        // 初始化图片加载
        imageLoader = ApplicationTool.getInstance().getImageViewLoader();
        dataList = new ArrayList();
        // mContext is cast to Activity here, so this view must be built with an Activity context
        // or a ClassCastException is thrown.
        adapter = new GameGridAdapter(this, (Activity) mContext);
    }

    @Override
    protected void initInternetData() {

    }

    @Override
    protected void initViewData() {
        titleView.setText("推荐网游");
        pageState.setBackgroundDrawable(null);
        gameListView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void processItem(Object item, int position) {
        super.processItem(item, position);
        // 保留处理的项
        this.currentItem = (RecommendItem2) item;
        // The title is set again on every bind, not only at setup.
        titleView.setText("推荐网游");

        // 显示老数据
        if (dataList != null && dataList.size() > 0) {
            refreshAdapter(currentItem);

        } else {
            // 下载新数据
            loadData();
        }

    }

    /**
     * Asks for page 1 with page size 12, sent as one jsondata form field built by
     * RequestUtils.toJsonIntString; the URL is the module's loadUrl with the wogame prefix.
     */
    final void loadData() {
        // 显示等待
        pageState.showLoading();
        ModuleItem module = currentItem.info;
        requestManager.startCachedRequest(mContext, "wogame"
                + module.loadUrl, true, false, new String[] {"jsondata"},
                new String[] {RequestUtils.toJsonIntString(
                        new String[] {"page_num", "page_size"}, new int[] {1,
                                12})}, new RecommendResponseListener(this),
                new RecommendErrorListener(this));
    }

    /**
     * Does nothing when the item is null or no games are held; otherwise gives the held list to
     * the adapter and redraws it.
     */
    private void refreshAdapter(RecommendItem2 item) {
        if (item == null
                || (dataList == null || dataList.size() <= 0)) {
            return;
        }
        if (dataList == null || dataList.size() <= 0) {
            return;
        }
        adapter.setDataList(dataList);
        adapter.notifyDataSetChanged();
    }

    /**
     * An empty body is ignored, since the listener has already hidden the loading state. Because
     * optInt yields 0 for a missing key, {"data":[...]} counts as success like {"result":0,...},
     * while {"result":1} shows the no-data state. A parse failure also shows no data. A successful
     * but empty list returns early, leaving the adapter's earlier contents in place.
     */
    void parseResponse(String response) {
        if (!TextUtils.isEmpty(response)) {
            JSONObject json;
            try {
                json = new JSONObject(response);
                int error = json.optInt("result");
                if (error == 0) {
                    JSONArray array = json.optJSONArray("data");
                    dataList = GameInfo.parseGameList(array);
                    // Both parent scrollers are registered on the strip each time a successful
                    // response is parsed.
                    gameListView.setParentScollView(listView);
                    gameListView.setParentScollView(viewPager);

                    if (dataList == null || dataList.size() <= 0) {
                        return;
                    }

                    adapter.setDataList(dataList);
                    adapter.notifyDataSetChanged();

                } else {
                    // 显示错误
                    pageState.showNoData();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                pageState.showNoData();
            }
        }
    }

}
