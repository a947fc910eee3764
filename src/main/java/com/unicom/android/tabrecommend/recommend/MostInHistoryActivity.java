/*
 * Paged list screen for one module passed in the intent. It posts page_num and page_size to the
 * module's loadUrl and appends each returned page to the adapter. loadPage(false) runs the first
 * load and drives the page-state container through loading, empty and error. loadPage(true)
 * fetches further pages and only toggles pull-to-load, and the response and error listeners get
 * this activity and the same flag. When the screen was opened from a push, the back key opens the
 * main tab before finishing.
 */
package com.unicom.android.tabrecommend.recommend;

import android.text.TextUtils;
import android.view.View;

import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.analytics.StatReporter;
import com.unicom.android.base.BaseActivity;
import com.unicom.android.game.R;
import com.unicom.android.layout.PageStateContainer;
import com.unicom.android.model.ModuleItem;
import com.unicom.android.network.RequestStarter;
import com.unicom.android.network.RequestUtils;
import com.unicom.android.push.PushDispatcher;
import com.unicom.android.widget.TopTitleBar;
import com.unicom.android.widget.XListView;
import com.unicom.push.shell.model.UnipushInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MostInHistoryActivity extends BaseActivity {
    PageStateContainer pageStateContainer;
    RequestStarter requestHelper;
    MostInAdapter adapter;
    XListView listView;
    ModuleItem pageData;
    ArrayList dataList;
    /**
     * Next page to request, starting at 1; handleResponse increments it on every result code 0, so
     * after the first page the next request asks for page 2.
     */
    int pageNum = 1;
    private boolean fromPush = false;

    /**
     * 关闭下拉刷新
     */
    final void stopListRefresh() {
        listView.stopRefresh();
    }

    /**
     * @param data  请求返回的数据
     * @param isRefresh 是否是刷新的数据
     */
    final void handleResponse(String data, boolean isRefresh) {
        // An empty body is ignored, which leaves the current page state and pull-load setting
        // unchanged.
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject obj = new JSONObject(data);
                int resultCode = obj.optInt("result");
                if (resultCode == 0) {//成功
                    // Advances even when the returned data array is empty.
                    pageNum++;
                    JSONArray jsonArr = obj.optJSONArray("data");
                    if (jsonArr != null && jsonArr.length() != 0) {
                        // A page shorter than the page size of 20 is treated as the last one: 15
                        // rows disable pull-to-load, while exactly 20 leave it enabled for another
                        // request.
                        if (jsonArr.length() < 20) {
                            listView.setPullLoadEnable(false);
                        } else {
                            listView.setPullLoadEnable(true);
                        }
                        dataList.addAll(RecommendItem.parseItems(jsonArr));
                        adapter.setDataList(dataList);
                        adapter.notifyDataSetChanged();
                    } else {//返回数据为空
                        // With no rows, a further page means the end of the list, while an empty
                        // first page shows the empty state.
                        if (isRefresh) {
                            // 到底了
                            listView.setPullLoadEnable(false);
                        } else {//显示空页面
                            pageStateContainer.showEmpty();
                            listView.setPullLoadEnable(false);
                        }
                    }
                } else {//返回错误
                    // An error on a further page stays silent; only the first load shows the error
                    // state.
                    if (!isRefresh) {
                        pageStateContainer.showError();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                if (!isRefresh) {
                    pageStateContainer.showError();
                }
            }
        }
    }

    /**
     * @param isRefresh 是否是刷新的数据
     */
    final void loadPage(final boolean isRefresh) {
        // Needs the pageData that initData reads from the intent; the path is the module's loadUrl
        // with wogame in front.
        String url = "wogame" + pageData.loadUrl;
        String[] keys = new String[]{"jsondata"};
        // Sends one jsondata parameter built by RequestUtils.toJsonIntString from the page_num and
        // page_size keys and their values, for example page 2 with size 20.
        String[] values = new String[]{RequestUtils.toJsonIntString(
                new String[]{
                        "page_num", "page_size"
                },
                new int[]{
                        pageNum, 20
                })};
        requestHelper.startPostRequest(this,
                url, false, false,
                keys,// 参数名
                values,//参数名对应的值
                new ListResponseListener2(this, isRefresh),
                new ListErrorListener2(this, isRefresh));

        // Runs after the request is started; only the first load shows loading and blocks
        // pull-to-load until handleResponse decides from the page size.
        if (!isRefresh) {
            pageStateContainer.showLoading();//显示loading
            listView.setPullLoadEnable(false);
        }
    }


    /**
     * 加载下一页数据
     */
    final void loadNextPage() {
        loadPage(true);
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.recommend_most_in_history_activity;
    }

    @Override
    protected void initData() {
        
        requestHelper = new RequestStarter();
        adapter = new MostInAdapter(this);
        dataList = new ArrayList();
        pageData = (ModuleItem) getIntent().getSerializableExtra("INTENT_KEY_DATA");
        
        //是否来自push，当为true时，返回键切换到主tab。默认为false。
        fromPush = getIntent().getBooleanExtra("INTENT_KEY_IS_PUSH", false);
        StatReporter.reportMostInList(StatReporter.splitParts(getIntent().getStringExtra("INTENT_KEY_PATH_SOURCE")));
        UnipushInfo info = (UnipushInfo) getIntent().getSerializableExtra("unipush");
        // The push click is reported only when the push flag is set and the push payload is
        // present.
        if(fromPush && info != null){
        	UnipushInfo unipushInfo = info;
            PushDispatcher.reportClick(this, unipushInfo);
        }
    }

    @Override
    protected void initInternetData() {
        loadPage(false);
    }

    @Override
    protected void initListener() {
        listView.setXListViewListener(new ListRefreshListener(MostInHistoryActivity.this));
        adapter.setmMyOnClickListener(new ListItemClickListener(this));
    }

    @Override
    protected void initTitle() {
        mTopTitleBar.setTitle(pageData.name);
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
        // Both gestures start off; handleResponse turns pull-to-load on only after a full 20-row
        // page, and pull-to-refresh is never enabled in this class.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);
    }

    @Override
    protected void initViewData() {
        adapter.setDataList(dataList);
        listView.setAdapter(adapter);

    }
    @Override
    protected boolean onBackKeyDown() {
    	// When opened from a push, the screen first opens main tab 0, then finishes.
    	if(fromPush){
    		ActivityLauncher.openMainTab(this,0);
    	}
    	finish();
    	return true;	
    }
}
