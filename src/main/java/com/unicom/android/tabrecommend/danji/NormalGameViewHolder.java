/*
 * Row view for list-type items. Its layout root is itself a NormalGameListItem, which binds the
 * game's info, the download listener and the SOURCE_DANJI source. Each holder installs a
 * NormalGameClickListener on the row. The DownloadListener4 from the constructor, which is the
 * list adapter, is forwarded on every bind so that download status changes reach the list.
 */
package com.unicom.android.tabrecommend.danji;

import android.content.Context;
import android.view.LayoutInflater;

import com.unicom.android.analytics.StatConstants;
import com.unicom.android.base.BaseView;
import com.unicom.android.download.DownloadListener4;
import com.unicom.android.game.R;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.model.GameInfo;
import com.unicom.android.network.ImageViewLoader;

public class NormalGameViewHolder extends BaseView {
    ImageViewLoader imageLoader;
    RecommendItem item;
    NormalGameListItem listItemView;
    DownloadListener4 listener;
    public NormalGameViewHolder(Context context, LayoutInflater inflater,DownloadListener4 listener) {
        super(context, inflater);
        this.listener = listener;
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
        mViewContainer.setOnClickListener(new NormalGameClickListener(this));
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initTitleView() {

    }

    @Override
    protected void initView() {
        // Casts the layout root itself, so normal_game_list_item must have a NormalGameListItem as
        // its root view or this throws ClassCastException.
        listItemView = (NormalGameListItem)mViewContainer;
    }

    @Override
    protected void initViewData() {

    }

    @Override
    public void processItem(Object data,int position) {
        super.processItem(data,position);
        // data must be a RecommendItem; its appInfo is set only when resType is 1, so rows without
        // it are not bound.
        item = (RecommendItem)data;
        GameInfo info = item.appInfo;
        if (info == null) {
            return;
        }
        String iconUrl = info.iconUrl;
        listItemView.bind(info, listener, StatConstants.SOURCE_DANJI);
    }
}
