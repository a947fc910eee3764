/*
 * One row of the user's activity feed. processItem fills the type icon, the bracketed game name,
 * the action text, the game icon, the time and the date from the FlowGiftItem's giftInfo. The type
 * picks the icon and whether the quoted comment box shows: 0 comment with the box, 1 download and
 * 2 gift without it. The game icon loads through the shared ImageViewLoader with default_icon_72
 * as its placeholder and error image. A StateClickListener built from the type and the product id
 * handles taps on the content area.
 */
package com.unicom.android.tabme.minetool;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unicom.android.base.BaseView;
import com.unicom.android.game.R;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.model.GameInfo;
import com.unicom.android.network.ImageViewLoader;

public class MineStateView extends BaseView {

	private RelativeLayout commentLayout;
	private TextView commentText;
	private ImageView iconView;
	private ImageView gameIconView;
	private TextView didText;
	private TextView timeText;
	private TextView dateText;
	private TextView titleText;
	private View dividerLine;
	private RelativeLayout contentLayout;

	ImageViewLoader imageLoader = ApplicationTool.getInstance().getImageViewLoader();

	public MineStateView(Context ctx, LayoutInflater inflater) {
		super(ctx, inflater);
		init();
	}

	@Override
	protected int getLayout() {
		return R.layout.mine_state;
	}

	@Override
	protected void initData() {
		this.iconView = ((ImageView) getView(null)
				.findViewById(R.id.img_state_icon));
		this.titleText = ((TextView) getView(null)
				.findViewById(R.id.tv_state_title));
		this.didText = ((TextView) getView(null)
				.findViewById(R.id.tv_state_did));
		this.gameIconView = ((ImageView) getView(null)
				.findViewById(R.id.img_state_game));
		this.timeText = ((TextView) getView(null)
				.findViewById(R.id.tv_state_time));
		this.dateText = ((TextView) getView(null)
				.findViewById(R.id.tv_state_date));
		this.commentLayout = ((RelativeLayout) getView(null)
				.findViewById(R.id.rl_statecomment));
		this.commentText = ((TextView) getView(null)
				.findViewById(R.id.tv_statecomment));
		this.contentLayout = ((RelativeLayout) getView(null)
				.findViewById(R.id.rl_state_content));
		this.dividerLine = getView(null).findViewById(R.id.line);

	}

	@Override
	protected void initInternetData() {

	}

	@Override
	protected void initListener() {

	}

	@Override
	protected void initTitle() {

	}

	@Override
	protected void initTitleView() {

	}

	@Override
	protected void initView() {

	}

	@Override
	protected void initViewData() {

	}

	@Override
	public void processItem(Object item, int position) {
		super.processItem(item, position);
		// Types outside 0 to 2 change neither the icon nor the comment box, so a recycled row
		// keeps what its previous item set.
		int type = ((FlowGiftItem) item).giftInfo.type;
		if (type == 0) {
			// The comment is wrapped in curly double quotes.
			this.commentText.setText("“"
					+ ((FlowGiftItem) item).giftInfo.comment + "”");
			this.commentLayout.setVisibility(View.VISIBLE);
			this.iconView.setImageResource(R.drawable.mine_state_comment);
		} else if (type == 1) {
			this.iconView.setImageResource(R.drawable.mine_state_download);
			this.commentLayout.setVisibility(View.GONE);
		} else if (type == 2) {
			this.iconView.setImageResource(R.drawable.mine_state_gift);
			this.commentLayout.setVisibility(View.GONE);
		}
		this.titleText.setText("【"
				+ ((FlowGiftItem) item).giftInfo.gameName + "】");
		this.didText.setText(((FlowGiftItem) item).giftInfo.getActionText());
		this.imageLoader.displayImage(this.mContext,
				((FlowGiftItem) item).giftInfo.iconUrl, gameIconView,
				R.drawable.default_icon_72, R.drawable.default_icon_72);

		this.timeText.setText(((FlowGiftItem) item).giftInfo
				.getTimeText());

		this.dateText.setText(((FlowGiftItem) item).giftInfo
				.getDateText());

		// Only the row bound at position 2 gets divider margins of 23 left and 16 top times the
		// density. The density is truncated, so 1.5 counts as 1. mContext must be an Activity or
		// the cast throws. Other positions keep whatever margins their view already has.
		if (position == 2) {
			DisplayMetrics metrics = new DisplayMetrics();
			((Activity) this.mContext).getWindowManager()
					.getDefaultDisplay().getMetrics(metrics);
			int density = (int) metrics.density;
			((RelativeLayout.LayoutParams) this.dividerLine.getLayoutParams())
					.setMargins(23 * density, 16 * density, 0, 0);
		}
		// Only productId is copied into the GameInfo handed to the click listener.
		GameInfo gameInfo = new GameInfo();
		gameInfo.productId = (((FlowGiftItem) item).giftInfo.productId);
		this.contentLayout.setOnClickListener(new StateClickListener(this,
				type, gameInfo));
	}

}
