/*
 * Banner row variant that always hides its download button and draws a divider chosen by the row
 * that follows. When the next item has type 3 or 4 the upper divider view shows; otherwise the
 * bottom divider shows. The last row shows neither. The lookup only runs when config is a
 * WangYouAdapter, because it needs that adapter's getCount and getItem to see the next item.
 */
package com.unicom.android.tabrecommend.wangyou;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.unicom.android.base.BaseView;
import com.unicom.android.download.DownloadListener4;
import com.unicom.android.game.R;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.model.BannerInfo;
import com.unicom.android.model.Placement;
import com.unicom.android.network.ImageViewLoader;
import com.unicom.android.widget.DownloadActionButton2;

public class DividerBannerItemHolder extends BaseView {

    ImageViewLoader imageLoader;
    DownloadListener4 config;
    TextView nameText;
    DownloadActionButton2 downloadButton;
    ImageView iconView;
    View dividerView;
    View bottomDividerView;
    RecommendItem item;

    public DividerBannerItemHolder(Context context, LayoutInflater inflater, DownloadListener4 config) {
        super(context, inflater);
        this.config = config;
        init();
    }

    @Override
    protected int getLayout() {
        // Uses the same layout as BannerItemHolder. The divider views and the hidden button are
        // what make it differ.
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
        (mViewContainer).setOnClickListener(new DividerBannerClickListener(this));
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
        dividerView = mViewContainer.findViewById(R.id.fengexian);
        bottomDividerView = mViewContainer.findViewById(R.id.temp_listview_fenggexian2);
    }

    @Override
    protected void initViewData() {
        // Both dividers start hidden until processItem decides.
        dividerView.setVisibility(View.GONE);
        bottomDividerView.setVisibility(View.GONE);
    }

    @Override
    public void processItem(Object object, int position) {
        super.processItem(object, position);
        this.item = (RecommendItem) object;
        BannerInfo banner = ((Placement) item.data).banner;
        nameText.setText(banner.title);
        // This variant hides the button for every placement, whatever its resType.
        downloadButton.setVisibility(View.GONE);
        imageLoader.displayImage(mContext, banner.bannerUrl, this.iconView, 0, 0);

        // Both dividers are reset first because a recycled row may still show the divider chosen
        // at its previous position.
        dividerView.setVisibility(View.GONE);
        bottomDividerView.setVisibility(View.GONE);
        if (config instanceof WangYouAdapter) {
            // set dividers
            WangYouAdapter adapter = (WangYouAdapter) (this.config);
            // With 6 items, position 4 checks item 5 to pick a divider. At position 5, 6 is not
            // less than 6, so both dividers stay hidden.
            if (position + 1 < adapter.getCount()) {
                RecommendItem nextItem = (RecommendItem) (adapter.getItem(position + 1));
                if (nextItem.type == 3
                        || nextItem.type == 4) {
                    this.dividerView.setVisibility(View.VISIBLE);
                }
                else {
                    this.bottomDividerView.setVisibility(View.VISIBLE);
                }
            }
        }

    }
}
