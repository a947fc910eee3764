/*
 * Row view for a banner placement in the recommend list. processItem binds the title and image,
 * shows a download button only when the placement's resType is 1, and picks which divider to show
 * from the next row's view type in the adapter. Taps go to BannerClickListener, which reads item
 * at click time.
 */
package com.unicom.android.tabrecommend.recommend;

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

public class RecommendBannerItemView extends BaseView {

	RecommendItem2 item;
	View dividerLine;

	TextView nameView;
	DownloadActionButton2 downloadButton;
	ImageView iconView;
	ImageViewLoader imageLoader;

	View bottomDivider;
	/**
	 * Download callback host; when it is a RecommendAdapter it is also used to look up the next
	 * row.
	 */
	DownloadListener4 host;

	public RecommendBannerItemView(Context context,
			LayoutInflater mLayoutInflater, DownloadListener4 host) {
		super(context, mLayoutInflater);
		this.host = host;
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
	protected void initView() {

		nameView = (TextView) mViewContainer.findViewById(R.id.name);
		downloadButton = (DownloadActionButton2) mViewContainer
				.findViewById(R.id.download_action_button);
		// Stays hidden until a placement with resType 1 is bound.
		downloadButton.setVisibility(View.GONE);
		iconView = (ImageView) mViewContainer.findViewById(R.id.iv);
		dividerLine = mViewContainer.findViewById(R.id.fengexian);

		bottomDivider = mViewContainer
				.findViewById(R.id.temp_listview_fenggexian2);

	}

	@Override
	protected void initViewData() {

		dividerLine.setVisibility(View.GONE);
		bottomDivider.setVisibility(View.GONE);
	}

	@Override
	protected void initTitleView() {
	}

	@Override
	protected void initTitle() {
	}

	@Override
	protected void initListener() {
		mViewContainer.setOnClickListener(new BannerClickListener(this));
	}

	@Override
	public void processItem(Object dataItem, int position) {

		super.processItem(dataItem, position);

		// Reset on every bind, so a button shown for an earlier placement does not stay visible
		// for one without a game.
		downloadButton.setVisibility(View.GONE);

		item = (RecommendItem2) dataItem;

		Placement placement = (Placement) item.data;
		BannerInfo banner = placement.banner;

		nameView.setText(banner.title);

		imageLoader.displayImage(mContext, banner.bannerUrl, iconView, 0, 0);

		// For resType 1 the placement's game drives the button's download state under the banner
		// source tag.
		if (placement.resType == 1) {

			downloadButton.setVisibility(View.VISIBLE);

			GameInfo game = placement.game;

			downloadButton.syncDownloadState(game, host, StatConstants.SOURCE_BANNER);

		}

		// Both dividers are cleared before one is chosen below, so at most one is ever visible.
		dividerLine.setVisibility(View.GONE);
		bottomDivider.setVisibility(View.GONE);

		if (host instanceof RecommendAdapter) {

			RecommendAdapter adapter = (RecommendAdapter) host;
			// The last row shows neither divider.
			if (position + 1 < adapter.getCount()) {

				RecommendItem2 nextItem = (RecommendItem2) adapter
						.getItem(position + 1);

				// If the next row's view type is 17 or 18, dividerLine is shown; any other type
				// shows bottomDivider. For example, position 3 with row 4 of type 17 shows
				// dividerLine.
				if (nextItem.viewType == 17
						|| nextItem.viewType == 18) {

					dividerLine.setVisibility(View.VISIBLE);

				} else {
					bottomDivider.setVisibility(View.VISIBLE);
				}
			}
		}
	}
}
