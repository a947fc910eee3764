/*
 * A full-screen activity with the same paged-list pattern as the chess tab, used for the
 * single-game list. It takes a TypeItem from the intent for the title, reports a page view when a
 * source path was passed, and loads singleGame.do 20 items at a time. DanJiListResponseListener
 * advances pageNum and fills DanjiListAdapter, DanJiListErrorListener shows a retry panel when a
 * first page fails, and DanJiListListener drives load-more. These helpers read the package-private
 * fields directly, so those fields must be set in initData and initView before any request starts.
 */
package com.unicom.android.tabrecommend.danji;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.unicom.android.analytics.StatConstants;
import com.unicom.android.analytics.StatReporter;
import com.unicom.android.base.BaseActivity;
import com.unicom.android.game.R;
import com.unicom.android.layout.PageStateContainer;
import com.unicom.android.model.TypeItem;
import com.unicom.android.network.RequestStarter;
import com.unicom.android.network.RequestUtils;
import com.unicom.android.widget.TopTitleBar;
import com.unicom.android.widget.XListView;

public class DanJiActivity extends BaseActivity {

    XListView listView;
    DanjiListAdapter adapter;
    RequestStarter requestHelper;
    PageStateContainer stateContainer;
    LayoutInflater inflater;
    int pageNum = 1;

    TypeItem gameInfo;


    @Override
    protected void initTitleView() {
        mTopTitleBar = (TopTitleBar) this.findViewById(R.id.title);
    }

    @Override
    protected void initTitle() {
        // gameInfo comes from the INTENT_KEY_DATA extra in initData, so initData must have run and
        // the extra must be present, or this line fails.
        mTopTitleBar.setTitle(gameInfo.name);
        mTopTitleBar.setLeftIcon(R.drawable.btn_back_res, new DanJiBackClickListener(this));
    }

    @Override
    protected int getLayout() {
        // Reuses the chess tab layout, which provides the listview and page_state_container ids
        // that initView looks up.
        return R.layout.chess_tab;
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected void initView() {
        listView = (XListView) this.findViewById(R.id.listview);
        stateContainer = (PageStateContainer) this.findViewById(R.id.page_state_container);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(false);
    }

    @Override
    protected void initData() {
        adapter = new DanjiListAdapter(this);
        requestHelper = new RequestStarter();
        inflater = getLayoutInflater();
        gameInfo = (TypeItem) getIntent().getSerializableExtra("INTENT_KEY_DATA");

        String source = getIntent().getStringExtra("INTENT_KEY_PATH_SOURCE");
        // The source is split before the emptiness check; the page view is reported only when a
        // non-empty source path arrived in the intent.
        String[] sourcePath = StatReporter.splitParts(source);
        if (!TextUtils.isEmpty(source)) {
            StatReporter.reportPageShow(StatConstants.DANJI_LIST, sourcePath);
        }


    }

    @Override
    protected void initInternetData() {
        requestGameList(false);
    }


    @Override
    protected void initViewData() {
        listView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        listView.setXListViewListener(new DanJiListListener(this));
    }

    void requestGameList(boolean isLoadMore) {
        if (!isLoadMore) {
            stateContainer.showLoading();
        }
        // Same request shape as the chess list: page_num = pageNum and page_size = 20 under
        // jsondata. The 20 matches the short-page check in DanJiListResponseListener.
        requestHelper.startPostRequest(this, "wogame/singleGame.do", false, false, new String[]{"jsondata"},
                new String[]{RequestUtils.toJsonString(new String[]{"page_num", "page_size"}, new Object[]{pageNum, 20})},
                new DanJiListResponseListener(this), new DanJiListErrorListener(this, isLoadMore));
    }

    final void loadMore() {
        requestGameList(true);
    }

    @Override
    protected boolean onBackKeyDown() {
        // Returns true after finish() to mark the key as handled; the title bar's back icon calls
        // this method too.
        finish();
        return true;
    }


}
