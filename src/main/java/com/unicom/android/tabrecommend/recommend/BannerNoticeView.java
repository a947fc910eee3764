/*
 * Renders the looping banner strip and the top notice line of the recommend list. When processItem
 * binds a row and no banners are loaded yet, it starts two cached requests. Their listener classes
 * clear each requester's running flag and then call handleBannerResponse or handleNoticeResponse.
 * The banner handler passes the parsed BannerInfo objects to the LoopBannerViewer. The notice
 * handler shows the first notice with an animated tag chosen by its type, and builds the detail
 * URL that NoticeClickListener opens later.
 */
package com.unicom.android.tabrecommend.recommend;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.unicom.android.analytics.StatConstants;
import com.unicom.android.base.BaseView;
import com.unicom.android.game.R;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.layout.LoopBannerViewer;
import com.unicom.android.layout.PageStateContainer;
import com.unicom.android.model.BannerInfo;
import com.unicom.android.model.Section;
import com.unicom.android.network.ImageViewLoader;
import com.unicom.android.network.RequestStarter;
import com.unicom.android.network.UrlBuilder;
import com.unicom.android.widget.ScrollingTextView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class BannerNoticeView extends BaseView {
    ViewPager viewPager;
    ListView listView;
    /**
     * Parsed banner list. While it is null or empty, each processItem call fetches both banners
     * and notices again.
     */
    private ArrayList banners;
    /**
     * Latest row data from processItem; handleNoticeResponse returns early while it is still null.
     */
    private RecommendItem2 item;
    RequestStarter bannerRequest;
    RequestStarter noticeRequest;
    /**
     * Detail page address built from the notice response. NoticeClickListener reads it at click
     * time, so a click before any response finds it empty and does nothing.
     */
    String noticeUrl;
    private PageStateContainer pageState;
    /**
     * Tag animation that is currently running, kept so the next notice response can stop it before
     * it swaps the drawable.
     */
    private AnimationDrawable animation;
    private RecommendAdapter dataSource;

    public BannerNoticeView(Context content, LayoutInflater inflater, RecommendAdapter adapter) {
        super(content, inflater);
        dataSource = adapter;
        init();
    }

    /**
     * Parent pager that handleBannerResponse passes to the banner viewer; set it before the banner
     * response arrives.
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    /**
     * Parent list that is passed to the banner viewer along with the pager; the same timing rule
     * as setViewPager applies.
     */
    public void setListView(ListView listView) {
        this.listView = listView;
    }

    LoopBannerViewer bannerView;
    private ImageViewLoader imageLoader;

    private void loadBanners() {
        // Responses go to BannerResponseListener, which clears bannerRequest's running flag before
        // it calls handleBannerResponse.
        bannerRequest.startCachedRequest(mContext, "wogame/getBannerList.do", true, false, null, null,
                new BannerResponseListener(this), new BannerErrorListener(this));
    }

    @Override
    protected int getLayout() {
        return R.layout.recommend_recommend_loopbannerview;
    }

    @Override
    protected void initData() {
        // Two separate requesters, so the banner load and the notice load each track their own
        // running state.
        bannerRequest = new RequestStarter();
        noticeRequest = new RequestStarter();
        imageLoader = ApplicationTool.getInstance().getImageViewLoader();
    }

    @Override
    protected void initView() {
        View temp = getView(null);
        // The banner viewer is looked up in the root returned by getView(null), while pageState
        // comes from mViewContainer.
        bannerView = (LoopBannerViewer) temp.findViewById(R.id.loop_banner_container);
        pageState = (PageStateContainer) mViewContainer.findViewById(R.id.page_state_container);
    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected void initListener() {

    }

    private void showItem(final RecommendItem2 item) {
    }

    @Override
    protected void initInternetData() {

    }

    @Override
    public void processItem(Object data, int position) {
        super.processItem(data, position);
        // The cast requires every row of this view type to carry RecommendItem2 data.
        item = (RecommendItem2) data;

        // Banners serve as the loaded flag: once a banner response has produced a non-empty list,
        // later binds skip both requests.
        if (banners != null && banners.size() > 0) {
            showItem(item);
        } else {
            // 加载banners
            loadBanners();
            // 加载公告
            loadNotices();
        }
    }

    @Override
    protected void initTitleView() {

    }

    @Override
    protected void initTitle() {

    }

    void handleBannerResponse(String string) {
        // Empty input, a JSON parse failure or a non-zero result leaves banners and the viewer
        // unchanged.
        boolean empty = TextUtils.isEmpty(string);
        try {
            if (!empty) {
                JSONObject json = new JSONObject(string);
                int result = json.optInt("result");
                if (result == 0) {
                    // This assignment overwrites any earlier list, so a later response replaces
                    // the banners on show.
                    banners = BannerInfo.listFromJson(json.optJSONArray("banners"));
                    if (banners == null) {
                        // placeholder banners when the server returned none
                        banners = new ArrayList();
                        // Six empty BannerInfo entries give the viewer a fixed number of slots.
                        for (int i = 0; i < 6; i++) {
                            BannerInfo info = new BannerInfo();
                            banners.add(info);
                        }
                        bannerView.setBanners(banners, imageLoader, StatConstants.BANNER_SOURCE);
                    } else {
                        bannerView.setBanners(banners, imageLoader, StatConstants.BANNER_SOURCE);
                    }
                    // Both parents are whatever the setters stored, so setListView and
                    // setViewPager must run before this point.
                    bannerView.setParentScrollView(listView);
                    bannerView.setParentScrollView(viewPager);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 公告
    private void loadNotices() {
        noticeRequest.startCachedRequest(mContext, "wogame/getNoticeList.do", true, false, null, null,
                new NoticeResponseListener2(this), new NoticeErrorListener2(this));
    }

    final void handleNoticeResponse(String response) {
        // Same guard as the banner handler: empty input, bad JSON or a non-zero result changes
        // nothing.
        boolean empty = TextUtils.isEmpty(response);
        try {
            if (!empty) {
                JSONObject json = new JSONObject(response);
                int result = json.optInt("result");

                if (result == 0) {
                    JSONObject data = json.optJSONObject("data");
                    // Stops when no row has been bound yet or the response has no data object, and
                    // leaves the notice area as it was.
                    if (item == null || data == null) {
                        return;
                    }
                    ArrayList temp = Section.parseSectionList(data, "notice_list");
                    // The URL is rebuilt only when a detail path is present; otherwise noticeUrl
                    // keeps its value from an earlier response. For example, a detail of "/n.do"
                    // is requested as "wogame/n.do", and the first URL that buildRequestUrls
                    // returns is kept.
                    String detail = data.optString("notice_detail_url");
                    if (!TextUtils.isEmpty(detail)) {
                        noticeUrl = UrlBuilder.buildRequestUrls("wogame" + detail, null)[0];
                    }
                    // 公告
                    ViewGroup gonggao = (ViewGroup) mViewContainer.findViewById(R.id.rgg);
                    // Only the first notice in the list is shown; an empty or missing list hides
                    // the whole notice group.
                    if (temp != null && temp.size() > 0) {
                        gonggao.setVisibility(View.VISIBLE);
                        View tempRl = mViewContainer.findViewById(R.id.temp_rl);
                        ImageView tag = (ImageView) mViewContainer.findViewById(R.id.tag);
                        ScrollingTextView name = (ScrollingTextView) mViewContainer.findViewById(R.id.name);
                        Section notice = (Section) temp.get(0);
                        /*
                         * 0：重要 1：紧急 2：普通
                         */
                        if (notice != null) {
                            // Each known type first stops any running tag animation, so the old
                            // one does not keep running. It then loads its own animation drawable
                            // into the tag and starts it. Any other type keeps the previous tag
                            // image.
                            switch (notice.type) {
                                case 0:
                                    if (animation != null && animation.isRunning()) {
                                        animation.stop();
                                    }
                                    tag.setImageResource(R.drawable.anim_gonggao_tag_zhongyao);
                                    animation = (AnimationDrawable) tag.getDrawable();
                                    animation.start();
                                    break;
                                case 1:
                                    if (animation != null && animation.isRunning()) {
                                        animation.stop();
                                    }
                                    tag.setImageResource(R.drawable.anim_gonggao_tag_jingji);
                                    animation = (AnimationDrawable) tag.getDrawable();
                                    animation.start();
                                    break;
                                case 2:
                                    if (animation != null && animation.isRunning()) {
                                        animation.stop();
                                    }
                                    tag.setImageResource(R.drawable.anim_gonggao_tag_putong);
                                    animation = (AnimationDrawable) tag.getDrawable();
                                    animation.start();
                                    break;
                            }
                        }
                        name.setText(notice.title);
                        // The listener keeps this notice, but the URL it opens is read from
                        // noticeUrl at the moment of the click.
                        tempRl.setOnClickListener(new NoticeClickListener(this, notice));
                    } else {
                        gonggao.setVisibility(View.GONE);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
