/*
 * Draws an interest game row: name, gift count, icon, corner mark, a download button and a
 * not-interested control. Views are found in initView, and processItem rebinds them on every
 * reuse, installing new click listeners bound to the current item and position. The
 * DownloadListener4 given at construction (GiftAdapter itself when built there) is handed to the
 * download button on each bind.
 */
package com.unicom.android.tabgift.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.unicom.android.actions.CornerMarkBinder;
import com.unicom.android.base.BaseView;
import com.unicom.android.download.DownloadListener4;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.game.R;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.widget.DownloadActionButton;

public class InterestGameItem extends BaseView {
    private ImageView        iconView;
    private DownloadActionButton     subscribeButton;
    TextView          notInterestView;
    private TextView         gameNameView;
    private TextView          giftCountView;
    private ImageView cornerView;
    private DownloadListener4 listener;

    public InterestGameItem(Context context, LayoutInflater layoutInflater, DownloadListener4 listener) {
        super(context, layoutInflater);
        this.listener = listener;
        init();
    }

    @Override
    protected int getLayout() {
        return R.layout.gift_game_interest_title;
    }

    @Override
    protected void initView() {
        iconView = (ImageView)getView(null).findViewById(R.id.img_game_icon);
        subscribeButton = (DownloadActionButton) getView(null).findViewById(R.id.rl_dingyue);
        notInterestView = (TextView)getView(null).findViewById(R.id.tv_interest_not);
        gameNameView = (TextView)getView(null).findViewById(R.id.tv_interest_game_name);
        giftCountView = (TextView)getView(null).findViewById(R.id.tv_gift_count);
        cornerView = (ImageView)mViewContainer.findViewById(R.id.iv_cornermark);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initInternetData() {

    }

    @Override
    protected void initTitleView() {

    }

    @Override
    public void processItem(Object data, int position) {
        super.processItem(data, position);
        // data must be a GiftListItem with game set, as the type 1 rows from buildList are.
        GiftListItem listItem = (GiftListItem)data;
        gameNameView.setText(listItem.game.gameName);
        // Concatenating with an empty string passes text; a bare int would be read as a string
        // resource id.
        giftCountView.setText(listItem.giftCount + "");
        ApplicationTool.getInstance().getImageViewLoader().displayImage(mContext, listItem.game.iconUrl, iconView,
                R.drawable.default_icon_72, R.drawable.default_icon_72);
        CornerMarkBinder.setCornerMark(cornerView, listItem.game.cornerMark);
        mViewContainer.setOnClickListener(new InterestGameClickListener(this, listItem));

        // The position is written onto the shared game object before the download button syncs to
        // it.
        listItem.game.listPosition = position;
        subscribeButton.syncDownloadState(listItem.game, listener, StatConstants.GIFT_INTEREST_DOWNLOAD );
        // isNew comes from the buildList call that made this row, so all game rows of one build
        // show or hide the control alike.
        if (listItem.isNew) {
            notInterestView.setVisibility(View.GONE);
        } else {
            notInterestView.setVisibility(View.VISIBLE);
        }
        // The listener captures this bind's position, so a reused row gets a fresh one with its
        // new position.
        notInterestView.setOnClickListener(new SubscribeClickListener(this, listItem, position));
    }

}
