/*
 * Row view for banner-type items in the list. It builds its views from the banner layout, binds a
 * RecommendItem's title and banner image, and attaches a BannerClickListener to the whole row.
 * Because the holder is reused across positions, processItem sets the download button's visibility
 * on every bind. The button is shown and synced with the item's game info only when resType is 1.
 * The DownloadListener4 given to the constructor is passed to that button for its state updates.
 */
package com.unicom.android.tabrecommend.danji;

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
import com.unicom.android.network.ImageViewLoader;
import com.unicom.android.widget.DownloadActionButton2;

public class BannerViewHolder extends BaseView {
    ImageViewLoader imageLoader;
    TextView nameView;
    DownloadActionButton2 downloadButton;
    ImageView iconView;
    RecommendItem item;
    DownloadListener4 listener;
    public BannerViewHolder(Context context, LayoutInflater inflater,DownloadListener4 listener) {
        super(context, inflater);
        this.listener = listener;
        init();
    }

    @Override
    protected int getLayout() {
        return R.layout.recommend_recommend_list_recommend_item_banner;
    }

    @Override
    protected void initData() {
        imageLoader = ApplicationTool.getInstance().getImageViewLoader();
    }

    @Override
    protected void initInternetData() {

    }

    @Override
    protected void initListener() {
        mViewContainer.setOnClickListener(new BannerClickListener(this));
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initTitleView() {

    }

    @Override
    protected void initView() {
        nameView = (TextView) mViewContainer.findViewById(R.id.name);
        downloadButton = (DownloadActionButton2)mViewContainer.findViewById(R.id.download_action_button);
        // Starts hidden until processItem finds a downloadable item (resType 1).
        downloadButton.setVisibility(View.GONE);
        iconView = (ImageView) mViewContainer.findViewById(R.id.iv);
    }

    @Override
    protected void initViewData() {

    }

    @Override
    public void processItem(Object data,int position) {
        super.processItem(data,position);
        item = (RecommendItem)data;
        BannerInfo info = item.itemInfo;
        if(item.resType == 1){
            downloadButton.setVisibility(View.VISIBLE);
            downloadButton.syncDownloadState(item.appInfo, listener, StatConstants.SOURCE_DANJI_BANNER);
        }else{
            // A recycled row may still show the button from an earlier downloadable item, so it
            // has to be hidden again here.
            downloadButton.setVisibility(View.GONE);
        }
        nameView.setText(info.title);
        imageLoader.displayImage(this.mContext, info.bannerUrl,iconView,0,0);

    }
}
