/*
 * Game row for a placement's game. It hands drawing and download state to NormalGameListItem,
 * which is the root view of the row's layout. Each processItem stores the item that
 * NormalGameClickListener reads on taps, then binds the placement's game with the shared download
 * listener and the recommend path.
 */
package com.unicom.android.tabrecommend.wangyou;

import android.content.Context;
import android.view.LayoutInflater;

import com.unicom.android.analytics.StatConstants;
import com.unicom.android.base.BaseView;
import com.unicom.android.download.DownloadListener4;
import com.unicom.android.game.R;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.model.BannerInfo;
import com.unicom.android.model.GameInfo;
import com.unicom.android.model.Placement;
import com.unicom.android.network.ImageViewLoader;
import com.unicom.android.tabrecommend.danji.NormalGameListItem;

public class NormalGameItemHolder extends BaseView {
    ImageViewLoader imageLoader;
    NormalGameListItem itemView;
    DownloadListener4 config;
    /**
     * Item from the latest processItem call; the click listener reads its placement's game and
     * this holder's position.
     */
    RecommendItem item;

    public NormalGameItemHolder(Context context, LayoutInflater inflater, DownloadListener4 config) {
        super(context, inflater);
        this.config = config;
        init();
    }

    @Override
    protected int getLayout() {
        return R.layout.normal_game_list_item;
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
        (mViewContainer).setOnClickListener(new NormalGameClickListener(this));
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initTitleView() {

    }

    @Override
    protected void initView() {
        // The layout's root view is itself the NormalGameListItem, so the container is cast
        // instead of searched.
        itemView = (NormalGameListItem) (mViewContainer);
    }

    @Override
    protected void initViewData() {

    }

    @Override
    public void processItem(Object object, int position) {
        super.processItem(object, position);
        this.item = (RecommendItem) object;
        BannerInfo banner = ((Placement) item.data).banner;
        GameInfo game = ((Placement) item.data).game;
        // bind gets the game, the download listener passed to this holder and the recommend path.
        // The banner read above plays no part in it.
        itemView.bind(game, this.config, StatConstants.PATH_RECOMMEND);
    }
}
