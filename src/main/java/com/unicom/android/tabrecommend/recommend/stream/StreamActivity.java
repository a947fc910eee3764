/*
 * Shows a paged list of game events for one module. Pages of 20 are loaded by POST from the
 * module's URL, and the response and error listeners write the results back into this screen's
 * package-visible fields. loadData uses requestManager, pageInfo, listView and pageStateContainer,
 * so the init hooks must set these before initInternetData starts the first load.
 */
package com.unicom.android.tabrecommend.recommend.stream;

import android.view.View;

import com.unicom.android.base.BaseActivity;
import com.unicom.android.game.R;
import com.unicom.android.layout.PageStateContainer;
import com.unicom.android.model.ModuleItem;
import com.unicom.android.network.RequestStarter;
import com.unicom.android.network.RequestUtils;
import com.unicom.android.widget.TopTitleBar;
import com.unicom.android.widget.XListView;

public class StreamActivity extends BaseActivity {
    XListView listView;
    StreamAdapter adapter;
    /**
     * Next page to request, starting at 1. The response listener increments it only after a
     * successful result.
     */
    int pageNum = 1;
    ModuleItem pageInfo;
    /**
     * The response and error listeners both clear this starter's running flag when a request ends.
     */
    RequestStarter requestManager;
    PageStateContainer pageStateContainer;

    final void loadMore() {
        loadData(true);
    }

    /**
     * Packs page_num and page_size into one JSON string sent as the jsondata field; the first call
     * sends page 1 with size 20. The URL is "wogame" followed by the module's loadUrl.
     */
    final void loadData(final boolean isLoadMore) {
        String[] keys = new String[] {"jsondata"};
        String[] values = new String[] {
                RequestUtils.toJsonString(
                        new String[] {"page_num", "page_size"},
                        new Object[] {pageNum, 20}
                )
        };
        this.requestManager.startPostRequest(
                StreamActivity.this,
                "wogame" + pageInfo.loadUrl,
                false,
                false,
                keys,
                values,
                new PageResponseListener(this),
                new PageErrorListener(this, isLoadMore)
        );
        // The loading view is shown only for a first or retried load. Load-more relies on the list
        // footer instead.
        if (!isLoadMore) {
            pageStateContainer.showLoading();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_stream_list;
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected void initData() {
        this.requestManager = new RequestStarter();
        this.adapter = new StreamAdapter(this);
        // The module comes from the launching intent, and both initTitle and loadData read its
        // fields.
        this.pageInfo = (ModuleItem) getIntent().getSerializableExtra("INTENT_KEY_DATA");
    }

    @Override
    protected void initInternetData() {
        loadData(false);
    }

    @Override
    protected void initListener() {
        listView.setXListViewListener(new LoadMoreListener(this));
    }

    @Override
    protected void initTitle() {
        mTopTitleBar.setTitle(pageInfo.name);
        mTopTitleBar.setLeftIcon(R.drawable.btn_back_res, new BackClickListener(this));
    }

    @Override
    protected void initTitleView() {
        mTopTitleBar = (TopTitleBar) findViewById(R.id.title);
    }

    @Override
    protected void initView() {
        listView = (XListView) findViewById(R.id.xlv_game_classifications);
        // Only pull-to-load is on. The response listener turns it off after a short or empty page.
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(true);
        pageStateContainer = (PageStateContainer) findViewById(R.id.page_state_container);
    }

    @Override
    protected void initViewData() {
        listView.setAdapter(this.adapter);
    }

    @Override
    protected boolean onBackKeyDown() {
        // Finishes the screen and reports the back key as handled.
        StreamActivity.this.finish();
        return true;
    }

}
