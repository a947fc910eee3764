/*
 * Screen that lists comments for one product and loads them from the server in pages. The
 * BaseActivity overrides set up the request helper, read the product id from the launching intent,
 * and prepare the list with pull-to-refresh off and load-more on, along with the page state view.
 * initInternetData starts the first request. Replies go to CommentResponseListener and failures to
 * CommentErrorListener.
 */
package com.unicom.android.gamedetail;

import android.view.View;

import com.unicom.android.base.BaseActivity;
import com.unicom.android.game.R;
import com.unicom.android.layout.PageStateContainer;
import com.unicom.android.network.RequestStarter;
import com.unicom.android.network.RequestUtils;
import com.unicom.android.widget.TopTitleBar;
import com.unicom.android.widget.XListView;

import java.util.ArrayList;

public class CommentListActivity extends BaseActivity {

    XListView listView;
    PageStateContainer pageStateContainer;
    private String productId;
    RequestStarter requester;
    /**
     * Sent as page_num, starting at 1; each request asks for 20 comments.
     */
    int pageNum = 1;
    ArrayList comments;
    CommentAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_comment_list;
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected void initTitleView() {
        mTopTitleBar = (TopTitleBar)findViewById(R.id.title);
    }

    @Override
    protected void initData() {
        requester = new RequestStarter();
        // getStringExtra returns null when the extra is missing.
        productId = getIntent().getStringExtra("INTENT_KEY_DATA");
        comments = new ArrayList();
        adapter = new CommentAdapter(this);
    }

    @Override
    protected void initView() {
        listView = (XListView)findViewById(R.id.xlv_game_classifications);
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(true);

        pageStateContainer = (PageStateContainer)findViewById(R.id.page_state_container);
    }

    @Override
    protected void initTitle() {
        mTopTitleBar.setTitle("评论");
        mTopTitleBar.setLeftIcon(R.drawable.btn_back_res, new CommentBackClickListener(this));

    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected void initInternetData() {
        requestComments(false);
    }

    @Override
    protected void initListener() {
        listView.setXListViewListener(new CommentListViewListener(this));
    }

    @Override
    protected boolean onBackKeyDown() {
        finish();
        return true;
    }

    /**
     * Posts a single form field, jsondata, whose value is a JSON text holding product_id, page_num
     * and page_size. The error listener receives isLoadMore.
     */
    final void requestComments(boolean isLoadMore){

        requester.startPostRequest(
                this,
                "wogame/commentList.do",
                false,
                false,
                new String[] { "jsondata" },
                new String[] { RequestUtils.toJsonString(
                        new String[] { "product_id","page_num", "page_size"},
                        new Object[] { productId,pageNum,20 })
                },
                new CommentResponseListener(this),
                new CommentErrorListener(this, isLoadMore)

                );
        // A first load shows the loading state and turns load-more off; a load-more request leaves
        // the page state and the list as they are.
        if(!isLoadMore){
            pageStateContainer.showLoading();
            listView.setPullLoadEnable(false);
        }
    }

    final void loadMore(){
        requestComments(true);
    }
}
