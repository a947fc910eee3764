/*
 * Drives the recommend tab's activity card: binding an item either shows the activity already
 * stored on it or requests one, and the response is parsed into an Activity2 that is stored back
 * on the item and rendered. The activity status chooses among a two-item grid, a banner with
 * title, description and time span, or both. Request outcomes arrive through
 * ActivityResponseListener and ActivityErrorListener, which clear the running flag and update
 * pageState before calling back here; the loaded flag decides whether a tap on the card does
 * anything.
 */
package com.unicom.android.tabrecommend.recommend;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.unicom.android.actions.CornerMarkBinder;
import com.unicom.android.base.BaseView;
import com.unicom.android.game.R;
import com.unicom.android.layout.PageStateContainer;
import com.unicom.android.model.Activity2;
import com.unicom.android.model.ModuleItem;
import com.unicom.android.network.ImageViewLoader;
import com.unicom.android.network.RequestStarter;
import com.unicom.android.widget.MyGridLayout;

import org.json.JSONException;
import org.json.JSONObject;

public class RecommendActivityView extends BaseView {
    private ImageView activityImage;
    private TextView activityName;
    private TextView activityIntro;
    private TextView activityTime;
    ImageView cornerMark;
    /**
     * picView and textLayout are shown or hidden together by showActivity, opposite or alongside
     * the grid depending on status.
     */
    View picView;
    View textLayout;
    private TextView titleView;
    private TextView moreView;
    /**
     * Package-visible so the listener and adapter classes can reach them through their owner
     * field.
     */
    PageStateContainer pageState;
    RequestStarter dataLoader;
    ImageViewLoader imageLoader;
    MyGridLayout gridLayout;


    /**
     * Set false at the start of loadData and true once a result-0 response is parsed or a non-null
     * activity is shown; ActivityViewClickListener ignores taps while it is false.
     */
    boolean loaded = false;//请求加载后是否成功
    /**
     * Bound item; its data field caches the parsed Activity2, so binding the same item again skips
     * the request.
     */
    RecommendItem2 item;

    public RecommendActivityView(Context context, LayoutInflater layoutInflater) {
        super(context, layoutInflater);
        init();
    }

    /**
     * Needs item bound, since it reads item.info; clearing loaded first means taps are ignored
     * while the request runs.
     */
    final void loadData() {
        loaded = false;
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
                new ActivityResponseListener(this),
                new ActivityErrorListener(this));
    }

    /**
     * A non-null activity marks the card loaded even when its status is none of 1, 2 or 3; in that
     * case every section keeps its current visibility.
     */
    private void showActivity(Activity2 activity) {
        if (activity != null) {
            loaded = true;
            switch (activity.status) {
                // Status 1 hides the picture and text parts and shows only the grid, which
                // ActivityGridAdapter fills with its two fixed items.
                case 1:
                    picView.setVisibility(View.GONE);
                    textLayout.setVisibility(View.GONE);
                    gridLayout.setVisibility(View.VISIBLE);
                    gridLayout.setGridAdapter(new ActivityGridAdapter(this));
                    break;
                // Status 2 shows picture and text with a promo corner mark and hides the grid; the
                // time line reads start text, a dash, then end text.
                case 2:
                    picView.setVisibility(View.VISIBLE);
                    textLayout.setVisibility(View.VISIBLE);
                    gridLayout.setVisibility(View.GONE);
                    activityName.setText(activity.title);
                    activityIntro.setText(activity.desc);
                    activityTime.setText(activity.startTimeText() + "-" + activity.endTimeText());
                    imageLoader.displayImage(mContext, activity.bannerUrl, activityImage, 0, 0);
                    CornerMarkBinder.setPromoMark(cornerMark, activity.cornerMark);
                    break;
                // Status 3 combines both: picture and text with a tag corner mark instead of a
                // promo mark, plus the grid.
                case 3:
                    picView.setVisibility(View.VISIBLE);
                    textLayout.setVisibility(View.VISIBLE);
                    gridLayout.setVisibility(View.VISIBLE);
                    activityName.setText(activity.title);
                    activityIntro.setText(activity.desc);
                    activityTime.setText(activity.startTimeText() + "-" + activity.endTimeText());
                    imageLoader.displayImage(mContext, activity.bannerUrl, activityImage, 0, 0);
                    CornerMarkBinder.setTagMark(cornerMark, activity.cornerMark);
                    gridLayout.setGridAdapter(new ActivityGridAdapter(this));
                    break;
            }
        } else {
            // With no activity every child of the card's container is removed, so the card shows
            // nothing.
            mViewContainer.removeAllViews();
        }
    }

    /**
     * parse the activity from the server response
     */
    void parseResponse(String resp) {
        // An empty body returns with no state change; the response listener has already hidden
        // loading.
        if (!TextUtils.isEmpty(resp)) {
            JSONObject response = null;
            try {
                response = new JSONObject(resp);
                // optInt yields 0 when "result" is missing or not a number, so such a body counts
                // as success here.
                int result = response.optInt("result");
                if (result == 0) {
                    loaded = true;
                    Activity2 activity = Activity2.parseActivity(response.optJSONObject("data"));
                    // Without a bound item the activity is shown but not cached, so the next bind
                    // requests it again.
                    if (item != null) {
                        item.data = activity;
                    }

                    showActivity(activity);
                } else {
                    // Any non-zero result, such as 1, shows the empty state and leaves item.data
                    // and loaded untouched.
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
        return R.layout.recommend_recommend_hongfu;
    }

    @Override
    protected void initData() {
        // Each activity card creates its own request starter and image loader, whereas the list
        // card takes the application-wide image loader.
        dataLoader = new RequestStarter();
        imageLoader = new ImageViewLoader();
    }

    @Override
    protected void initInternetData() {

    }

    @Override
    protected void initListener() {
        // The whole card container takes taps for the activity page, while the "more" view goes to
        // the tab launcher.
        mViewContainer.setOnClickListener(new ActivityViewClickListener(this));
        moreView.setOnClickListener(new ActivityMoreClickListener(this));
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initTitleView() {

    }

    @Override
    protected void initView() {
        titleView = (TextView) mViewContainer.findViewById(R.id.tv_title);
        activityName = (TextView) mViewContainer.findViewById(R.id.activity_name);
        activityIntro = (TextView) mViewContainer.findViewById(R.id.activity_intro);
        activityTime = (TextView) mViewContainer.findViewById(R.id.activity_time);
        activityImage = (ImageView) mViewContainer.findViewById(R.id.activity_iv);
        pageState = (PageStateContainer) mViewContainer.findViewById(R.id.page_state_container);
        cornerMark = (ImageView) mViewContainer.findViewById(R.id.iv_cornermark);
        moreView = (TextView) mViewContainer.findViewById(R.id.more);
        gridLayout = (MyGridLayout) mViewContainer.findViewById(R.id.mygrid);
        picView = mViewContainer.findViewById(R.id.temp_pic);
        textLayout = mViewContainer.findViewById(R.id.temp_wenzi);
    }

    @Override
    protected void initViewData() {
        // Does nothing while no item is bound; otherwise renders the activity stored on the item,
        // which may be null.
        if (item != null) {
            showActivity((Activity2) item.data);
        }
    }

    @Override
    public void processItem(Object item, int position) {
        super.processItem(item, position);
        this.item = (RecommendItem2) item;
        ModuleItem info = this.item.info;
        // The title is set before any request, so it shows while loading.
        titleView.setText(info.name);

        // set the grid adapter
        if (this.item.data != null) {
            showActivity((Activity2) this.item.data);
        } else {
            loadData();
        }
    }
}
