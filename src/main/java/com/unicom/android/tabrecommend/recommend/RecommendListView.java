/*
 * Drives the recommend tab's list card: binding an item requests its placements only when the item
 * has none, and a successful response stores the parsed placements on the item and installs a
 * RecommendListGridAdapter over them. ListResponseListener and ListErrorListener clear the running
 * flag and update pageState before calling back here. The RecommendAdapter given to the
 * constructor is passed to every game row's download button.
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
import com.unicom.android.model.ModuleItem;
import com.unicom.android.model.Placement;
import com.unicom.android.network.ImageViewLoader;
import com.unicom.android.network.RequestStarter;
import com.unicom.android.widget.MyGridLayout;

import org.json.JSONException;
import org.json.JSONObject;

public class RecommendListView extends BaseView {
    PageStateContainer pageState;
    RequestStarter dataLoader;
    ImageViewLoader imageLoader;
    MyGridLayout gridLayout;
    TextView titleView;

    /**
     * Passed on to DownloadActionButton.syncDownloadState for each game row.
     */
    RecommendAdapter callback;
    /**
     * Bound item; its subItems hold the placements, both as the request's result and as the grid's
     * data.
     */
    RecommendItem2 item;

    public RecommendListView(Context context, LayoutInflater layoutInflater, RecommendAdapter adapter) {
        super(context, layoutInflater);
        this.callback = adapter;
        init();
    }

    /**
     * load data from server.
     */
    void loadData() {
        pageState.showLoading();
        ModuleItem info = item.info;
        // Create a new request to carry data.
        dataLoader.startCachedRequest(
                mContext,
                "wogame" + info.loadUrl,
                true,
                false,
                null,
                null,
                new ListResponseListener(this),
                new ListErrorListener(this));
    }

    private void showItems(RecommendItem2 item) {
        // The item argument is only null-checked; the list comes from this.item. With no
        // placements the grid keeps its previous adapter and no empty state is shown.
        if (item != null && this.item.subItems != null && this.item.subItems.size() > 0) {
            // set the grid adapter
            gridLayout.setGridAdapter(new RecommendListGridAdapter(this));
        }
    }

    /**
     * parse the placement list from the server response
     */
    void parseResponse(String resp) {
        if (!TextUtils.isEmpty(resp)) {
            JSONObject response = null;
            try {
                response = new JSONObject(resp);
                int result = response.optInt("result");
                // A missing or non-numeric "result" reads as 0 through optInt and counts as
                // success.
                if (result == 0) {
                    // The parsed list replaces subItems on the item, so a later bind of the same
                    // item finds it and sends no request.
                    item.subItems = Placement.parsePlacementList(response.optJSONArray("data"));
                    showItems(item);
                } else {
                    pageState.showEmpty();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                pageState.showEmpty();
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.recommend_recommend_list_recommend;
    }

    @Override
    protected void initData() {
        dataLoader = new RequestStarter();
        // Uses the application-wide image loader rather than creating one.
        imageLoader = ApplicationTool.getInstance().getImageViewLoader();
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
        // The grid is looked up from getView(null), while the other views come from
        // mViewContainer.
        gridLayout = (MyGridLayout) getView(null).findViewById(R.id.mygrid);
        titleView = (TextView) mViewContainer.findViewById(R.id.tv_title);
        pageState = (PageStateContainer) mViewContainer.findViewById(R.id.page_state_container);
    }

    @Override
    protected void initViewData() {
        // Fixed title, replaced by the module name in processItem.
        titleView.setText("时下热门");

        // remove the default PageStateContainer background
        pageState.setBackgroundDrawable(null);
    }

    @Override
    public void processItem(Object item, int position) {
        super.processItem(item, position);
        this.item = (RecommendItem2) item;
        ModuleItem info = this.item.info;
        titleView.setText(info.name);

        // Only a null or empty list triggers a request; with a non-empty list nothing is sent and
        // the grid is not rebuilt here.
        if (this.item.subItems == null || this.item.subItems.size() <= 0) {
            loadData();
        }
    }

}
