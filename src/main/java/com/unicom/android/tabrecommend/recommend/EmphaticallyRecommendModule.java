/*
 * Shows the Emphatically recommendation block as a titled grid of games. processItem keeps the
 * RecommendItem2 and either rebuilds the grid from cached items or calls loadData. loadData's
 * cached request ends in EmphaticallyResponseListener or EmphaticallyErrorListener. A successful
 * parse trims the list toward a multiple of four and installs a new EmphaticallyGridAdapter, which
 * reads items by position.
 */
package com.unicom.android.tabrecommend.recommend;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.TextView;

import com.unicom.android.base.BaseView;
import com.unicom.android.game.R;
import com.unicom.android.layout.PageStateContainer;
import com.unicom.android.model.GameInfo;
import com.unicom.android.model.ModuleItem;
import com.unicom.android.network.ImageViewLoader;
import com.unicom.android.network.RequestStarter;
import com.unicom.android.widget.MyGridLayout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings({ "rawtypes" })
public class EmphaticallyRecommendModule extends BaseView {

    TextView           titleView;
    RequestStarter     loadingHelper;
    // Stays null until a successful parse, and processItem treats null like an empty list and
    // starts a request.
    ArrayList          items;
    MyGridLayout gridLayout;
    ImageViewLoader    imageLoader;
    PageStateContainer stateContainer;
    // Set by processItem and read by loadData for its URL, so loadData needs an earlier
    // processItem.
    private RecommendItem2 item;
    RecommendAdapter downloadCallback;

    ListView           listView;
    ViewPager          viewPager;

    public EmphaticallyRecommendModule(Context context, LayoutInflater layoutInflater, RecommendAdapter adapter) {
        super(context, layoutInflater);
        this.downloadCallback = adapter;
        init();
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    // Unlike the Danji request, this one sends no body parameters; the URL is the module's loadUrl
    // with a fixed prefix.
    void loadData() {
        stateContainer.showLoading();
        ModuleItem module = item.info;
        loadingHelper.startCachedRequest(mContext, "wogame" + module.loadUrl, true, false, null, null, new EmphaticallyResponseListener(this),
                new EmphaticallyErrorListener(this));
    }

    // 供响应回调调用
    static void deliverResponse(EmphaticallyRecommendModule module, String response) {
        module.parseResponse(response);
    }

    @SuppressWarnings("unchecked")
    private void refreshGrid(RecommendItem2 item) {
        if (item != null && items != null && items.size() > 0) {
            gridLayout.setGridAdapter(new EmphaticallyGridAdapter(this));
        }
    }

    @SuppressWarnings("unchecked")
    private void parseResponse(String response) {
        if (!TextUtils.isEmpty(response)) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                int result = jsonObject.optInt("result");
                if (result == 0) {
                    JSONArray jsonArray = jsonObject.optJSONArray("data");
                    items = GameInfo.parseGameList(jsonArray);
                    if (items != null) {

                        // Drops trailing items until the count is a multiple of four, but never
                        // trims a list of four or fewer: 11 items become 8, 7 become 4, and 3 stay
                        // 3.
                        while (items != null && !items.isEmpty()) {
                            if (items.size() % 4 != 0 && items.size() > 4) {
                                items.remove(items.size() - 1);
                            } else
                                break;
                        }

                        // An empty parsed list leaves any previous adapter in place and shows no
                        // state view.
                        if (items != null && items.size() > 0) {
                            gridLayout.setGridAdapter(new EmphaticallyGridAdapter(this));
                        }
                    }
                } else {
                    stateContainer.showEmpty();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                stateContainer.showEmpty();
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.recommend_recommend_emphatically_recommended;
    }

    @Override
    protected void initData() {

        // Only the request helper and image loader are created here; items is left null.
        loadingHelper = new RequestStarter();
        // This module owns its own ImageViewLoader rather than the shared one.
        imageLoader = new ImageViewLoader();

    }

    @Override
    protected void initInternetData() {
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initTitleView() {

    }

    @Override
    protected void initView() {
        gridLayout = (MyGridLayout) getView(null).findViewById(R.id.mygrid);
        titleView = (TextView) mViewContainer.findViewById(R.id.tv_title);
        stateContainer = (PageStateContainer) mViewContainer.findViewById(R.id.page_state_container);

    }

    @Override
    protected void initViewData() {
        titleView.setText(R.string.emphtically_recommend);
        stateContainer.setBackgroundDrawable(null);
    }

    @Override
    public void processItem(Object data, int position) {
        super.processItem(data, position);
        this.item = (RecommendItem2) data;
        titleView.setText(R.string.emphtically_recommend);
        if (items != null && items.size() > 0) {
            refreshGrid(this.item);
        } else {
            loadData();
        }
    }

}
