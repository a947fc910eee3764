/*
 * Drives the notice card: processItem binds a RecommendItem2, shows its notices if it has any and
 * otherwise requests them; parseResponse reads notice_list and notice_detail_url from the response
 * data and installs a NoticeGridAdapter over the list. The listeners clear the running flag and
 * update pageState, and NoticeResponseListener compares its captured item with item to drop a
 * response that arrives after the card was rebound. noticeList and detailUrl are package fields
 * read by the grid adapter and the item click listener.
 */
package com.unicom.android.tabrecommend.recommend;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.unicom.android.base.BaseView;
import com.unicom.android.game.R;
import com.unicom.android.layout.PageStateContainer;
import com.unicom.android.model.ModuleItem;
import com.unicom.android.model.Section;
import com.unicom.android.network.RequestStarter;
import com.unicom.android.network.UrlBuilder;
import com.unicom.android.widget.MyGridLayout;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Recommend-tab card that shows a grid of notices. Parsed notices are kept on the bound item so
 * that binding it again reuses them instead of sending another request.
 */
public class RecommendNoticeView extends BaseView {
    MyGridLayout gridLayout;
    TextView titleView;
    PageStateContainer pageState;
    RequestStarter dataLoader;
    /**
     * The list the grid adapter reads; after processItem or a parse it is the same list object as
     * item.subItems.
     */
    ArrayList noticeList;
    /**
     * Full detail page address built from notice_detail_url; set only when that value is
     * non-empty, so otherwise the previous address stays, or null before any.
     */
    String detailUrl;

    private RecommendAdapter callback;
    /**
     * Bound item; NoticeResponseListener captures it when loadData runs and compares it with this
     * field on response.
     */
    RecommendItem2 item;

    public RecommendNoticeView(Context context, LayoutInflater layoutInflater, RecommendAdapter adapter) {
        super(context, layoutInflater);
        this.callback = adapter;
        init();
    }

    /**
     * Must run after item is bound, since the response listener built below captures item at that
     * moment.
     */
    final void loadData() {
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
                new NoticeResponseListener(this),
                new NoticeErrorListener(this));
    }

    private void showNotices(RecommendItem2 item) {
        // The item argument is only null-checked; the grid draws from noticeList. A null or empty
        // list leaves the grid's previous adapter in place.
        if (item != null && noticeList != null && noticeList.size() > 0) {
            MyGridLayout.GridAdatper callback = new NoticeGridAdapter(this);
            // set the grid adapter
            gridLayout.setGridAdapter(callback);
        }
    }

    /**
     * parse server response notice_list and notice_detail_url
     */
    void parseResponse(String resp) {
        if (!TextUtils.isEmpty(resp)) {
            JSONObject response = null;
            try {
                response = new JSONObject(resp);
                int result = response.optInt("result");
                if (result == 0) {
                    JSONObject data = response.optJSONObject("data");
                    // With no bound item or no data object, noticeList stays as it was and
                    // showNotices redraws from it.
                    if (this.item != null && data != null) {
                        noticeList = Section.parseSectionList(data, "notice_list");
                        item.subItems = noticeList;
                        String detailUrlStr = data.optString("notice_detail_url");
                        if (!TextUtils.isEmpty(detailUrlStr)) {
                            // buildRequestUrls returns an array, and its first entry is used as
                            // the detail page address.
                            detailUrl = UrlBuilder.buildRequestUrls(
                                    "wogame" + detailUrlStr, null)[0];
                        }
                    }

                    showNotices(item);
                } else {
                    // A non-zero result, such as 1, shows the empty state; a missing "result"
                    // reads as 0 through optInt and counts as success.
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
        return R.layout.recommend_recommend_gonggao;
    }

    @Override
    protected void initData() {
        dataLoader = new RequestStarter();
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
        pageState = (PageStateContainer) mViewContainer.findViewById(R.id.page_state_container);
    }

    @Override
    protected void initViewData() {
        // remove the default PageStateContainer background
        pageState.setBackgroundDrawable(null);
    }

    @Override
    public void processItem(Object item, int position) {
        super.processItem(item, position);
        this.item = (RecommendItem2) item;
        ModuleItem info = this.item.info;
        titleView.setText(info.name);

        // Uses the bound item's own notices. A request is sent only while they are null or empty.
        noticeList = this.item.subItems;
        if (noticeList != null && noticeList.size() > 0) {
            // set the grid adapter
            showNotices(this.item);
        } else {
            loadData();
        }
    }
}
