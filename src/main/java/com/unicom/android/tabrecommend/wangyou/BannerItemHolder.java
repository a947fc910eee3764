/*
 * Banner row in the online-game list. It shows the banner title and image, and for placements with
 * resType 1 it also shows a download button synced to the placement's game. A single click
 * listener created during setup reads item on each tap, so rebinding the row needs no new
 * listener. config is the download listener passed to the button's sync.
 */
package com.unicom.android.tabrecommend.wangyou;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.unicom.android.analytics.StatConstants;
import com.unicom.android.base.BaseView;
import com.unicom.android.download.DownloadListener4;
import com.unicom.android.game.R;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.model.BannerInfo;
import com.unicom.android.model.GameInfo;
import com.unicom.android.model.Placement;
import com.unicom.android.network.ImageViewLoader;
import com.unicom.android.widget.DownloadActionButton2;

public class BannerItemHolder extends BaseView {
    ImageViewLoader imageLoader;
    DownloadListener4 config;
    TextView nameText;
    DownloadActionButton2 downloadButton;
    ImageView iconView;
    /**
     * Item from the latest processItem call; BannerClickListener reads it on every tap.
     */
    RecommendItem item;

    public BannerItemHolder(Context context, LayoutInflater inflater, DownloadListener4 config) {
        super(context, inflater);
        this.config = config;
        init();
    }

    @Override
    protected int getLayout() {
        return R.layout.recommend_recommend_list_recommend_item_banner;
    }

    @Override
    protected void initData() {
        // Each holder takes the shared image loader from ApplicationTool.
        imageLoader = ApplicationTool.getInstance().getImageViewLoader();
    }

    @Override
    protected void initInternetData() {
    }

    @Override
    protected void initListener() {
        (mViewContainer).setOnClickListener(new BannerClickListener(this));
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initTitleView() {

    }

    @Override
    protected void initView() {
        nameText = (TextView) (mViewContainer.findViewById(R.id.name));
        downloadButton = (DownloadActionButton2) (mViewContainer.findViewById(R.id.download_action_button));
        iconView = (ImageView) (mViewContainer.findViewById(R.id.iv));
    }

    @Override
    protected void initViewData() {

    }

    @Override
    public void processItem(Object object, int position) {
        super.processItem(object, position);
        this.item = (RecommendItem) object;
        Placement placement = (Placement) (item.data);
        BannerInfo banner = ((Placement) item.data).banner;
        GameInfo game = ((Placement) item.data).game;
        // resType 1 shows the button and syncs it to the game, and every other type hides it. A
        // recycled row therefore never keeps a button from its previous placement.
        if (placement.resType == 1) {
            downloadButton.setVisibility(View.VISIBLE);
            this.downloadButton.syncDownloadState(game, config, StatConstants.PATH_RECOMMEND);
        }
        else {
            downloadButton.setVisibility(View.GONE);
        }
        nameText.setText(banner.title);
        // Loads bannerUrl into the icon view, passing 0 for both drawable arguments.
        imageLoader.displayImage(mContext, banner.bannerUrl, this.iconView, 0, 0);
    }

}
