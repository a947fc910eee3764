/*
 * Online-game screen that pages a list from onlineGame.do, 20 items at a time, into
 * WangYouAdapter. It also fetches activities from onlineGameActivity.do on a separate
 * RequestStarter, so the two requests are tracked apart. Page results go to
 * RecommendResponseListener and RecommendErrorListener, which are told whether the load is an
 * append. A page-show stat is reported when the screen is launched with a non-empty source path.
 */
package com.unicom.android.tabrecommend.wangyou;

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

public class WangYouActivity extends BaseActivity {
    WangYouAdapter adapter;
    XListView listView;
    RequestStarter requestManager;
    TypeItem categoryInfo;
    /**
     * Next page to request, starting at 1; loadData sends it as page_num.
     */
    int pageNum = 1;
    /**
     * A second starter, so the activity request has its own running state apart from the paging
     * requests.
     */
    RequestStarter activityRequestManager;
    LayoutInflater inflater;
    PageStateContainer pageStateContainer;

    final void loadMore() {
        loadData(true);
    }

    final void loadData(final boolean isLoadMore) {
        // Only a first or retried load covers the list with the loading view. Load-more relies on
        // the footer.
        if (!isLoadMore) {
            pageStateContainer.showLoading();
        }
        String[] keys = new String[] {"jsondata"};
        // On the first call, page_num 1 and page_size 20 are packed into one JSON string sent as
        // the jsondata field.
        String[] values = new String[] {
                RequestUtils.toJsonString(
                        new String[] {"page_num", "page_size"},
                        new Object[] {pageNum, 20}
                )
        };
        this.requestManager.startPostRequest(
                this,
                "wogame/onlineGame.do",
                false,
                false,
                keys,
                values,
                new RecommendResponseListener(this, isLoadMore),
                new RecommendErrorListener(this, isLoadMore)
        );
    }

    private void loadActivities() {
        // Posts with null keys and values, so no form fields are sent.
        this.activityRequestManager.startPostRequest(
                this,
                "wogame/onlineGameActivity.do",
                false,
                false,
                null,
                null,
                new ActivityResponseListener(this),
                new ActivityErrorListener(this)
        );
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
        adapter = new WangYouAdapter(this);
        requestManager = new RequestStarter();
        activityRequestManager = new RequestStarter();
        inflater = getLayoutInflater();
        categoryInfo = (TypeItem) (getIntent().getSerializableExtra("INTENT_KEY_DATA"));
        // report the entry path
        String rawSource = getIntent().getStringExtra("INTENT_KEY_PATH_SOURCE");
        String[] sourceSections = StatReporter.splitParts(rawSource);
        if (!TextUtils.isEmpty(rawSource)) {
            StatReporter.reportPageShow(StatConstants.PATH_RECOMMEND, sourceSections);
        }
    }

    @Override
    protected void initInternetData() {
        // Both requests start together and complete independently of each other.
        this.loadData(false);
        this.loadActivities();
    }

    @Override
    protected void initListener() {
        this.listView.setXListViewListener(new ListViewListener(this));
    }

    @Override
    protected void initTitle() {
        mTopTitleBar.setTitle(categoryInfo.name);
        mTopTitleBar.setLeftIcon(R.drawable.btn_back_res, new BackClickListener(this));
    }

    @Override
    protected void initTitleView() {
        mTopTitleBar = (TopTitleBar) findViewById(R.id.title);
    }

    @Override
    protected void initView() {
        listView = (XListView) findViewById(R.id.listview);
        pageStateContainer = (PageStateContainer) findViewById(R.id.page_state_container);
        // Only pull-to-load is on; pull refresh stays off.
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(false);
    }

    @Override
    protected void initViewData() {
        listView.setAdapter(adapter);
    }

    @Override
    protected boolean onBackKeyDown() {
        // Finishes the screen and reports the back key as handled.
        WangYouActivity.this.finish();
        return true;
    }

}
