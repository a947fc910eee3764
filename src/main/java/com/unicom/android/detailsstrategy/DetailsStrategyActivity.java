/*
 * Shows one strategy article together with its linked game and a download button. initData takes a
 * partial StrategyDetail from the intent and reports stats and push clicks. initInternetData posts
 * the article id to the server. The response or error listener resets the loading state, and on
 * success handleResponse parses the reply, replaces detail and fills the views. The download
 * callbacks and onResume keep the button in step with the download manager; they rely on initView
 * and initData having run and on detail holding a game.
 */
package com.unicom.android.detailsstrategy;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.unicom.android.base.BaseActivity;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.analytics.StatReporter;
import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.download.DownloadItem;
import com.unicom.android.download.DownloadListener4;
import com.unicom.android.download.DownloadManager2;
import com.unicom.android.download.DownloadProgress;
import com.unicom.android.game.R;
import com.unicom.android.layout.PageStateContainer;
import com.unicom.android.log.DateFormatter;
import com.unicom.android.log.HtmlImageGetter;
import com.unicom.android.network.ImageViewLoader;
import com.unicom.android.network.RequestStarter;
import com.unicom.android.network.RequestUtils;
import com.unicom.android.push.PushDispatcher;
import com.unicom.android.ui.ToastHelper;
import com.unicom.android.widget.DownloadActionButton;
import com.unicom.android.widget.TopTitleBar;
import com.unicom.push.shell.model.UnipushInfo;

import java.io.Serializable;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 攻略详情页面
 * 
 */
public class DetailsStrategyActivity extends BaseActivity implements DownloadListener4 {

    /**
     * Package-private so the response and error listeners can reset its running state once a reply
     * or failure arrives.
     */
    RequestStarter requestHelper;
    private ImageViewLoader imageLoader;
    /**
     * Starts as the object passed in the intent and is replaced by the parsed reply; the download
     * callbacks read detail.game and expect it to be set.
     */
    private StrategyDetail detail;

    // UI 控件
    private TextView titleView;
    private TextView timeView;
    private TextView authorView;

    private TextView gameNameView;
    private TextView gameSizeView;
    private TextView contentView;
    private ImageView thumbnailView;

    private DownloadActionButton downloadButton;
    /**
     * Package-private so the listeners can hide its loading view and switch it to the empty or
     * retry view.
     */
    PageStateContainer pageStateContainer;

    /**
     * True when the intent marks a push launch; it decides where back navigation leads.
     */
    private boolean fromPush = false;

    /**
     * 设置内容
     */
    private void loadContent() {
        HtmlImageGetter imageGetter = new HtmlImageGetter(this, contentView); // 加载文章内容，需要实现Html.ImageGetter和Html.TagHandler接口，并且把TextView传进去
        // The tag handler adds nothing, so tags Html does not know keep only their text; the image
        // getter loads images for contentView.
        StrategyTagHandler tagHandler = new StrategyTagHandler(this);
        Spanned spanner = Html.fromHtml(detail.content, imageGetter, tagHandler);
        contentView.setText(spanner);
    }

    /**
     * 处理数据
     */
    void handleResponse(String response) {
        // An empty or null body only shows a toast; no empty view is shown, and the loading view
        // has already been hidden.
        if (!TextUtils.isEmpty(response)) {
            try {
                JSONObject json = new JSONObject(response);
                // A missing or non-numeric result reads as 0 through optInt, so such a body is
                // treated as success.
                int result = json.optInt("result");
                if (result == 0) {

                    // From here detail is the parsed data object rather than the one from the
                    // intent.
                    detail = StrategyDetail.fromJson(json.optJSONObject("data"));
                    // UI 控件 赋值
                    titleView.setText(detail.title);
                    // Shows detail.label, which StrategyDetail fills from the reply's editor key.
                    authorView.setText("作者:" + detail.label);
                    // The time label shows the current device time when the reply is handled, not
                    // a time taken from the reply.
                    Date date = new Date();
                    timeView.setText(DateFormatter.formatDate(date.getTime()));
                    gameSizeView.setText(detail.game.formatSize());
                    gameNameView.setText(detail.game.gameName);
                    imageLoader.displayImage(DetailsStrategyActivity.this, detail.game.iconUrl, thumbnailView,
                            R.drawable.default_icon_72, 0);

                    // Binds the button to the game's download state and tags downloads with the
                    // strategy-detail source for stats.
                    downloadButton.syncDownloadState(detail.game, DetailsStrategyActivity.this, StatConstants.SOURCE_STRATEGY_DETAIL);
                    loadContent();
                } else {
                    // Any non-zero result code shows a toast followed by the empty view.
                    ToastHelper.show(this, "返回代码是非0");
                    pageStateContainer.showEmptyView();
                }
            } catch (JSONException e) {
                // A body that is not valid JSON is logged and the empty view is shown.
                e.printStackTrace();
                pageStateContainer.showEmptyView();
            }
        } else {
            ToastHelper.show(DetailsStrategyActivity.this, "获取数据失败");
        }
    }

    @Override
    public void onStatusChanged(int status) {
        // Skips callbacks that arrive before initView has found the button; detail must already
        // hold its game.
        if (downloadButton != null) {

            // Finds the download by the product id parsed from the game; with no match the button
            // gets the status and flowDownload flag but null info.
            DownloadItem downloadItem = DownloadManager2.getInstance().findById(detail.game.parseProductId());
            if (downloadItem != null) {
                downloadButton.setDownloadState(status, downloadItem.getInfo(), detail.game.flowDownload);
            } else
                downloadButton.setDownloadState(status, null, detail.game.flowDownload);

        }
    }

    @Override
    public void onInfoChanged(DownloadProgress info) {
        // Progress updates go straight to the button once it exists.
        if (downloadButton != null) {
            downloadButton.setDownloadProgress(info);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.details_strategy;
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected void initData() {
        // The helpers are created here, so initData must run before initInternetData or
        // handleResponse.
        requestHelper = new RequestStarter();
        imageLoader = new ImageViewLoader();

        // 获取游戏信息
        Serializable pack = getIntent().getSerializableExtra("INTENT_KEY_DATA");
        // An extra that is missing or of another type leaves detail null, and initInternetData
        // then sends nothing.
        if (null != pack && pack instanceof StrategyDetail) {
            detail = (StrategyDetail) pack;
        }

        fromPush = getIntent().getBooleanExtra("INTENT_KEY_IS_PUSH", false);

        String pathString = getIntent().getStringExtra("INTENT_KEY_PATH_SOURCE");
        String[] paths = StatReporter.splitParts(pathString);
        // Path stats are sent only when both a detail and a non-empty path string came with the
        // intent.
        if (null != detail && !TextUtils.isEmpty(pathString)) {
            StatReporter.reportStrategyDetails(detail.id, detail.title, paths);
        }

        UnipushInfo unipushInfo = (UnipushInfo) getIntent().getSerializableExtra("unipush");
        // The push click is reported only for push launches that carry the unipush extra.
        if (fromPush && unipushInfo != null)
            PushDispatcher.reportClick(this, unipushInfo);

    }

    @Override
    protected void initInternetData() {
        // Without a detail there is no id, so neither the loading view nor a request is started.
        if (detail != null) {

            String catid = detail.id;
            String url = "wogame/strategyDetail.do";

            // The loading view is shown before the request is queued; either listener hides it
            // again.
            pageStateContainer.showLoading();
            // Posts one form field, jsondata, holding JSON text that maps id to the strategy id;
            // replies go to StrategyResponseListener and failures to StrategyErrorListener.
            requestHelper.startPostRequest(this, url, false, false, new String[] { "jsondata" },
                    new String[] { RequestUtils.toJsonString(new String[] { "id" }, new Object[] { catid }) },
                    new StrategyResponseListener(this), new StrategyErrorListener(this));
        }
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initTitle() {
        mTopTitleBar.setTitle(R.string.strategy_details);
        // The back icon goes through onBackKeyDown, so it follows the same push redirect as the
        // back key.
        BackClickListener back_strategy = new BackClickListener(this);
        mTopTitleBar.setLeftIcon(R.drawable.btn_back_res, back_strategy);
    }

    @Override
    protected void initTitleView() {
        // mTopTitleBar is inherited and used by initTitle, so it must be found here first.
        mTopTitleBar = (TopTitleBar) findViewById(R.id.title);
    }

    @Override
    protected void initView() {
        contentView = (TextView) findViewById(R.id.ploy_detail);
        authorView = (TextView) findViewById(R.id.ploy_author);
        timeView = (TextView) findViewById(R.id.ploy_time);
        titleView = (TextView) findViewById(R.id.ploy_title);
        gameNameView = (TextView) findViewById(R.id.game_name_infodetail);

        gameSizeView = (TextView) findViewById(R.id.game_size_infodetail);
        thumbnailView = (ImageView) findViewById(R.id.li_thumbnail);

        // The button and the page state container are later used by the download callbacks and the
        // request listeners.
        downloadButton = (DownloadActionButton) findViewById(R.id.download_action_button);
        pageStateContainer = (PageStateContainer) findViewById(R.id.page_state_container);

        // 开启超链接点击支持
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected boolean onBackKeyDown() {
        // 如果从Push进入，退出返回到游戏详情的攻略Tab
        if (fromPush && detail != null && detail.game != null) {
            // Only push launches with a known game start the game detail screen, at tab index 3,
            // before this page finishes.
            ActivityLauncher.openDetailWithTab(this, detail.game, 3);
        }
        finish();
        // Always finishes the page and reports the back event as handled.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-syncs the button on return in case the download changed while hidden; skipped until a
        // detail with a game exists.
        if (detail != null && detail.game != null) {
            downloadButton.syncDownloadState(detail.game, this, StatConstants.SOURCE_STRATEGY_DETAIL);
        }
    }
}
