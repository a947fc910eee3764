/*
 * Loads one topic group from the server and shows its description and banner image on a tab page.
 * It can also put the group's name on a title bar. The three-argument constructor stores the pager
 * model, and initInternetData then starts the request through initTopicGroupInfo. That method
 * shows a loading state and posts the group id. On success it fills the views; on a network error
 * it offers a retry that reruns the same request.
 */
package com.unicom.android.tabcommunity.topic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.unicom.android.base.BaseView;
import com.unicom.android.game.R;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.layout.PageStateContainer;
import com.unicom.android.model.Topic;
import com.unicom.android.network.RequestStarter;
import com.unicom.android.network.RequestUtils;
import com.unicom.android.log.Logger2;
import com.unicom.android.widget.TopTitleBar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 话题介绍Tab页面.
 */
public class TopicIntroduceView extends BaseView {

    /**
     * Supplies groupId for the request and, through mViewObj, an optional title bar;
     * initTopicGroupInfo reads it, so it must be set before the request runs.
     */
    PagerModelObject mPagerModel;
    PageStateContainer mPageStateContainer;
    RequestStarter mStateHolderGet;
    TextView mDescTxt;
    ImageView bgHeader;

    public TopicIntroduceView(Context context, LayoutInflater inflater) {
        super(context, inflater);
    }

    public TopicIntroduceView(Context context, LayoutInflater inflater, Object model) {
        this(context, inflater);
        // Assigned before init() so later hooks can read it; a model of any other type fails the
        // cast with ClassCastException.
        mPagerModel = (PagerModelObject) model;
        init();
    }

    @Override
    protected void initData() {
        mStateHolderGet = new RequestStarter();
    }

    @Override
    protected void initView() {
        mDescTxt = (TextView) mViewContainer.findViewById(R.id.topic_group_desc);
        bgHeader = (ImageView) mViewContainer.findViewById(R.id.bg_header);

        mPageStateContainer = (PageStateContainer) mViewContainer
                .findViewById(R.id.page_state_container);
    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayout() {
        return R.layout.layout_topic_instroduce;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initInternetData() {
        initTopicGroupInfo();
    }

    @Override
    protected void initTitleView() {

    }

    final void initTopicGroupInfo() {
        // Both callbacks hide this loading state.
        mPageStateContainer.showLoading();
        // Sends a single form field "jsondata" whose value is a JSON object built from parallel
        // name and value arrays, here {"id": groupId}.
        mStateHolderGet.startPostRequest(mContext, "wogame/topicGroup/topicGroupDetail.do",
                false, false, new String[]{
                        "jsondata"
                }, new String[]{
                        RequestUtils.toJsonString(new String[]{
                                "id"
                        }, new Object[]{
                                mPagerModel.groupId
                        })
                }, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Logger2.info(response);
                        mPageStateContainer.hideLoading();
                        // Marks the starter as no longer running, as the error path does too.
                        mStateHolderGet.setRunning(false);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int resultType = jsonObject.optInt("result");
                            // Only result 0 counts as success; optInt returns 0 when "result" is
                            // absent, so a response without that key is also handled here.
                            if (resultType == 0) {
                                Topic item = Topic.parse(jsonObject.optJSONObject("data"));
                                // A null parse result leaves the views unchanged, with loading
                                // already hidden.
                                if (item != null) {
                                    // The title is only set when the model carries a TopTitleBar;
                                    // instanceof is false for null anyway.
                                    if (mPagerModel.mViewObj != null
                                            && mPagerModel.mViewObj instanceof TopTitleBar) {
                                        ((TopTitleBar) mPagerModel.mViewObj).setTitle(item.name);
                                    }
                                    mDescTxt.setText(item.description);
                                    ApplicationTool.getInstance().getImageViewLoader()
                                            .displayImage(mContext, item.bannerUrl, bgHeader,
                                                    R.drawable.default_normal,
                                                    R.drawable.default_normal);
                                }
                            }
                        } catch (JSONException e) {
                            // Malformed JSON is only printed, and no retry is offered, unlike a
                            // network error.
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        mStateHolderGet.setRunning(false);
                        mPageStateContainer.hideLoading();
                        // Tapping retry calls initTopicGroupInfo again, which shows loading and
                        // resends the same request.
                        mPageStateContainer.showRetry(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                initTopicGroupInfo();
                            }
                        });
                    }
                });
    }
}
