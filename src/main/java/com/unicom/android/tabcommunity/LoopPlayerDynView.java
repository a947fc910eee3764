/*
 * Shows a horizontally paging strip of recent player events that advances on its own. getData
 * posts a request for the first ten events. onResponse turns each returned event into an inflated
 * PlayerDymItemView, hands the list to a PlayerDynamicsAdapter and jumps to the middle of its
 * near-endless page range. onErrorResponse instead shows an error view whose click calls getData
 * again. Timing goes through the LoopHandler: a delayed message 1 is posted at start and whenever
 * paging goes idle, message 2 is sent when the user starts dragging, and message 4 carries each
 * newly selected page index in arg1.
 */
package com.unicom.android.tabcommunity;

import android.content.Context;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.unicom.android.base.BaseView;
import com.unicom.android.game.R;
import com.unicom.android.layout.PageStateContainer;
import com.unicom.android.log.Logger2;
import com.unicom.android.model.GameEvent;
import com.unicom.android.network.RequestStarter;
import com.unicom.android.network.RequestUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 循环滚动的玩家动态控件
 *
 */
public class LoopPlayerDynView extends BaseView implements Response.ErrorListener,
        Response.Listener {
    /**
     * 循环滚动的控件
     */
    public ViewPager viewPager;
    /**
     * Tracks the single user-events request; both the success and the error path call
     * setRunning(false) on it when the request ends.
     */
    private RequestStarter mStateHolderGet;
    /**
     * 自定义适配器
     */
    private PlayerDynamicsAdapter playerDynamicsAdapter;
    /**
     * In this class the container is only hidden and switched to its error view; it never shows a
     * loading state here.
     */
    private PageStateContainer mPageStateContainer;
    /**
     * list
     */
    private ArrayList viewList;
    /**
     * 线条
     */
    private View fgxView;

    public LoopPlayerDynView(Context context,
                             LayoutInflater layoutInflater) {
        super(context, layoutInflater);
        // The handler field's initializer runs after super returns and before this call, so
        // handler already exists once init() starts.
        init();
    }

    /**
     * Description:  获取玩家动态的数据
     */
    final void getData() {
        // The request carries one form field, jsondata, whose value is the JSON built from
        // page_num 1 and page_size 10; this object receives both the success and the error
        // callback.
        mStateHolderGet.startPostRequest(
                mContext, "wogame/userEvents.do", false, false, new String[]{"jsondata"},
                new String[]{RequestUtils.toJsonString(new String[]{"page_num", "page_size"}, new Object[]{1, 10})},
                this, this);
    }

    @Override
    protected int getLayout() {
        return R.layout.community_loop_player_dyn;
    }

    @Override
    protected void initData() {
        mStateHolderGet = new RequestStarter();
    }

    @Override
    protected void initInternetData() {
        viewPager.setCurrentItem(Integer.MAX_VALUE / 2);// 默认在中间，使用户看不到边界
        handler.sendEmptyMessageDelayed(1, 3000);// 开始轮播效果
    }

    @Override
    protected void initListener() {
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // Sends the raw pager position as arg1 of message 4; it is the huge pager index, not
            // the index into the item list.
            @Override
            public void onPageSelected(int position) {
                // 通知当前选中的页
                handler.sendMessage(Message.obtain(handler, 4, position, 0));

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Dragging sends message 2 at once, each return to idle posts another message 1
                // three seconds later, and settling is ignored.
                switch (state) {
                    case ViewPager.SCROLL_STATE_DRAGGING:// 拖动前
                        handler.sendEmptyMessage(2);// 当用户手动滑动时停止轮播效果
                        break;
                    case ViewPager.SCROLL_STATE_IDLE:// 滑动完后
                        handler.sendEmptyMessageDelayed(1, 3000);// 给handler发消息，相当于一个递归
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:
                        break;
                }
            }
        });
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initTitleView() {
    }

    @Override
    protected void initView() {
        // Every view is looked up in the root returned by getView(null); the casts require these
        // ids to be a ViewPager and a PageStateContainer in the layout.
        viewPager = (ViewPager) getView(null).findViewById(
                R.id.player_dyn_viewpager);
        fgxView = getView(null).findViewById(R.id.temp_fen);
        mPageStateContainer = (PageStateContainer) getView(null).findViewById(R.id.page_state_container);
    }

    @Override
    protected void initViewData() {
        playerDynamicsAdapter = new PlayerDynamicsAdapter(mContext, mLayoutInflater);
        // viewList is created only here; onResponse appends to it rather than replacing it.
        viewList = new ArrayList();
        getData();
    }

    @Override
    public void onErrorResponse(VolleyError arg0) {
        mStateHolderGet.setRunning(false);
        // The container is hidden first and then switched to its error view, whose click repeats
        // the same request.
        mPageStateContainer.hide();
        mPageStateContainer.showError(new View.OnClickListener() {//网络错误点击重连

            @Override
            public void onClick(View arg0) {
                getData();
            }

        });

    }

    @Override
    public void onResponse(Object object) {
        // A non-String payload would throw ClassCastException here, outside the try block of the
        // String overload.
        onResponse((String) object);
    }

    /**
     * Description:  获取玩家动态数据后的处理
     */
    public void onResponse(String jsonString) {
        Logger2.info(jsonString);
        mStateHolderGet.setRunning(false);
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            // optInt returns 0 for a missing result key, so that case is treated like success; any
            // other value leaves every view untouched.
            int result = jsonObject.optInt("result");
            if (result == 0) {
                JSONArray playerDymArray = jsonObject.optJSONArray("data");

                if (playerDymArray == null || playerDymArray.length() == 0) {
                    //没有数据的时候不显示玩家动态
                    viewPager.setVisibility(View.GONE);
                    fgxView.setVisibility(View.GONE);
                    return;
                } else {
                    viewPager.setVisibility(View.VISIBLE);
                    fgxView.setVisibility(View.VISIBLE);
                }
                ArrayList<GameEvent> gameEvents = GameEvent.listFromJson(playerDymArray);
                for (int i = 0; i < gameEvents.size(); i++) {
                    // Inflating with no parent returns the layout's root view, which must be a
                    // PlayerDymItemView for this cast to hold.
                    PlayerDymItemView playerDymItemView = (PlayerDymItemView) mLayoutInflater.inflate(R.layout.player_dyn_item, null);
                    playerDymItemView.bind(gameEvents.get(i));
                    viewList.add(playerDymItemView);
                }
                playerDynamicsAdapter.setmDataList(viewList);
                viewPager.setAdapter(playerDynamicsAdapter);
                // Integer.MAX_VALUE / 2 is 1073741823; with ten events the adapter maps it to
                // 1073741823 % 10 = 3, the fourth view. With a single event the count is 1, and
                // ViewPager clamps the request to page 0.
                viewPager.setCurrentItem(Integer.MAX_VALUE / 2);// 默认在中间，使用户看不到边界
            }
        } catch (Exception e) {
            // Malformed JSON or a failing bind is only printed; by then the pager and divider may
            // already have been made visible.
            e.printStackTrace();
        }
    }

    /*
     * 定时轮播
     */
    public LoopHandler handler = new LoopHandler(new WeakReference<LoopPlayerDynView>(this));

}
