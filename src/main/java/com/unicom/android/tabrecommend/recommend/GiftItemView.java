/*
 * Renders a game header item (viewType 4) for a group of gifts, reusing the gift layout with the
 * coupon section hidden. processItem shows the game's icon and name, shows the gift count from the
 * item's flag and syncs the download button. Any tap on the row opens the game detail through
 * GiftItemClickListener. RecommendGiftLoader builds these items with data set to a GameInfo and
 * flag set to gift_count.
 */
package com.unicom.android.tabrecommend.recommend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.unicom.android.analytics.StatConstants;
import com.unicom.android.base.BaseView;
import com.unicom.android.game.R;
import com.unicom.android.model.GameInfo;
import com.unicom.android.network.ImageViewLoader;
import com.unicom.android.widget.DownloadActionButton;

/**
 * 在列表中显示一个礼包
 */
public class GiftItemView extends BaseView {
    // 该游戏礼包
    ViewGroup gameContainer;
    // 礼包信息容器
    ViewGroup giftContainer;
    // 礼包游游戏图标
    ImageView iconView;
    // 礼包游戏名
    TextView nameView;
    // 礼包数
    TextView countView;
    // 是图片显示器
    ImageViewLoader imageLoader;
    // 下载按钮
    DownloadActionButton downloadButton;
    // 列表分割线
    View dividerView;
    // 推荐项
    RecommendItem2 currentItem;
    // 推荐控制
    RecommendAdapter tabController;

    public GiftItemView(Context context, LayoutInflater li,
            RecommendAdapter tabController) {
        super( context, li);
        this.tabController = tabController;
        init();
    }

    @Override
    protected int getLayout() {
        return R.layout.recommend_recommend_gift;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initTitleView() {

    }

    @Override
    protected void initView() {
        gameContainer = (ViewGroup) mViewContainer
                .findViewById( R.id.gift_game);
        giftContainer = (ViewGroup) mViewContainer
                .findViewById( R.id.gift_gift);
        iconView = (ImageView) mViewContainer.findViewById( R.id.iv);
        nameView = (TextView) mViewContainer.findViewById( R.id.name);
        countView = (TextView) mViewContainer.findViewById( R.id.count);
        downloadButton = (DownloadActionButton) mViewContainer
                .findViewById( R.id.download_action_button);
        dividerView = mViewContainer
                .findViewById( R.id.temp_listview_fenggexian);
    }

    @Override
    protected void initData() {
        // 初始化图片加载
        imageLoader = new ImageViewLoader();

    }

    @Override
    protected void initInternetData() {

    }

    @Override
    protected void initViewData() {
        // The coupon section and divider are hidden at setup, and no code in this class shows them
        // again.
        giftContainer.setVisibility(View.GONE);
        dividerView.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        mViewContainer.setOnClickListener(new GiftItemClickListener(this));
    }

    @Override
    public void processItem(Object item, int position) {
        super.processItem(item, position);
        currentItem = (RecommendItem2) item;
        // currentItem.data must hold a GameInfo for this row type.
        GameInfo gameInfo = (GameInfo) currentItem.data;
        // 显示信息
        imageLoader.displayImage(mContext, gameInfo.iconUrl, iconView,
                R.drawable.default_icon_96, R.drawable.default_icon_96);
        nameView.setText(gameInfo.gameName);
        // The count is shown as plain decimal text, e.g. gift_count 3 gives "3"; a missing count
        // is parsed by optInt as 0 and shows "0".
        countView.setText(String.valueOf(currentItem.flag));
        // The list position is written onto the GameInfo before it reaches syncDownloadState.
        gameInfo.listPosition = position;
        downloadButton.syncDownloadState(gameInfo, tabController,
                StatConstants.SOURCE_RECOMMEND_GIFTS);

    }

}
