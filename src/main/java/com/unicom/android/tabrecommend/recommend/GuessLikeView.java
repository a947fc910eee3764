/*
 * Shows a titled grid of games for one module. On the first bind processItem calls loadData, which
 * sets loading, shows the loading state and asks AppDataCache to load apps with a
 * PackageListCallback. Later binds rebuild the grid only when dataList has items. parseResponse
 * parses a JSON body into dataList, stores the list on currentItem and calls refreshGrid.
 * refreshGrid then installs a new EmpGridAdapter, or, with no item or no data, removes the row's
 * children and asks tabController to redraw.
 */
package com.unicom.android.tabrecommend.recommend;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.unicom.android.base.BaseView;
import com.unicom.android.game.R;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.layout.PageStateContainer;
import com.unicom.android.manager.appdata.AppDataCache;
import com.unicom.android.model.GameInfo;
import com.unicom.android.model.ModuleItem;
import com.unicom.android.network.ImageViewLoader;
import com.unicom.android.network.RequestStarter;
import com.unicom.android.widget.MyGridLayout;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class GuessLikeView extends BaseView {
    // 页状态
    PageStateContainer pageState;

    MyGridLayout gridLayout;

    private TextView moreView;

    RecommendItem2 currentItem;

    RequestStarter requestHelper;

    RequestStarter detailRequester;

    // 推荐管理
    RecommendAdapter tabController;

    // 数据显示
    ArrayList dataList;

    // 显示老数据
    boolean loading = false;

    // 用来显示图片
    ImageViewLoader imageLoader;

    public GuessLikeView(Context context, LayoutInflater li,
            RecommendAdapter tabController) {
        super(context, li);
        this.tabController = tabController;
        init();
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initTitleView() {

    }

    TextView titleView;

    @Override
    protected void initView() {
        gridLayout = (MyGridLayout) getView(null).findViewById(
                R.id.mygrid_cainixihua);
        titleView = (TextView) getView(null).findViewById( R.id.tv_title);
        moreView = (TextView) getView(null).findViewById( R.id.more);
        // The page-state container is found in the same root as the grid and title.
        pageState = (PageStateContainer) getView(null).findViewById( R.id.page_state_container);
    }

    @Override
    protected void initData() {
        // 初始化请求工具类
        requestHelper = new RequestStarter();
        detailRequester = new RequestStarter();
        // 初始化图片加载
        imageLoader = ApplicationTool.getInstance().getImageViewLoader();
        dataList = new ArrayList();
    }

    @Override
    protected void initInternetData() {

    }

    @Override
    protected void initViewData() {
        titleView.setText("猜你喜欢");
        pageState.setBackgroundDrawable(null);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected int getLayout() {
        return R.layout.recommend_recommend_cainixihuan;
    }

    @Override
    public void processItem(Object item, int position) {
        super.processItem(item, position);
        // 保留处理的项
        this.currentItem = (RecommendItem2) item;
        ModuleItem moduleItem = currentItem.info;
        // The title comes from the module's name on each bind, replacing the fixed text set at
        // setup.
        titleView.setText( moduleItem.name);
        // loadData sets loading to true, so a second bind lands here; with an empty dataList it
        // returns and leaves the row as it is.
        if (loading) {
            if (dataList == null || dataList.size() <= 0) {
                return;
            } 
            
            refreshGrid(currentItem);
        } else {
            loadData();
        }
    }

    final void loadData() {
        // 显示等待
        loading = true;
        pageState.showLoading();
        AppDataCache.getInstance().loadApps(mContext,
                new PackageListCallback( this));
    }

    /**
     * With a null item or no games, the row's children are removed and the list is told to redraw.
     * Otherwise a new EmpGridAdapter with this view as owner is set on the grid each time.
     */
    private void refreshGrid(RecommendItem2 item) {
        if (item == null) {
            mViewContainer.removeAllViews();
            tabController.notifyDataSetChanged();
            return;
        }

        if (dataList == null || dataList.size() <= 0) {
            mViewContainer.removeAllViews();
            tabController.notifyDataSetChanged();
            return;
        }

        gridLayout.setGridAdapter(new EmpGridAdapter(this));

    }

    /**
     * An empty body does nothing. A non-zero result calls refreshGrid(null), which empties the
     * row. A JSON error is only printed and leaves the row unchanged. Example:
     * {"result":0,"data":[]} gives an empty list, so refreshGrid also empties the row.
     */
    void parseResponse(String response) {
        if (!TextUtils.isEmpty(response)) {
            JSONObject json;
            try {
                json = new JSONObject(response);
                int error = json.optInt("result");
                if (error == 0) {
                    dataList = GameInfo.parseGameList(json
                            .optJSONArray("data"));
                    if (currentItem != null) {
                        // The parsed list is also stored on the item being shown.
                        currentItem.data = dataList;
                    }

                    refreshGrid(currentItem);
                } else {
                    // 显示错误
                    refreshGrid( null);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

}
