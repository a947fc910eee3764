/*
 * Builds the current-hot grid cells from a list fixed when the adapter is created. For each game,
 * a cell shows its name, download count, corner mark and banner, syncs the download button, and
 * opens detail on tap. The remaining code places divider lines from the cell's row and column. The
 * row is position / colums and the column is position % colums; these decide which lines are
 * hidden and where margins are added.
 */
package com.unicom.android.tabrecommend.recommend;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unicom.android.actions.CornerMarkBinder;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.game.R;
import com.unicom.android.model.GameInfo;
import com.unicom.android.widget.DownloadActionButton;
import com.unicom.android.widget.MyGridLayout.GridAdatper;

import java.util.ArrayList;

class CurrentHotGridAdapter implements GridAdatper {
	final CurrentHotView owner;
	/**
	 * The list passed in at construction. Rebinding the view builds a new adapter instead of
	 * changing this reference.
	 */
	ArrayList items;

	public CurrentHotGridAdapter(CurrentHotView currentHotView,
			ArrayList subItems) {
		this.owner = currentHotView;
		this.items = subItems;
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position) {
		View view = this.owner.mLayoutInflater.inflate(R.layout.recommend_recommend_current_hot_grid_item,
				null);
		ImageView iv = (ImageView) view.findViewById(R.id.iv);
		DownloadActionButton downloadActionButton = (DownloadActionButton) view
				.findViewById(R.id.download_action_button);
		TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
		TextView tv_download_num = (TextView) view
				.findViewById(R.id.tv_download_num);
		ImageView iv_cornermark = (ImageView) view
				.findViewById(R.id.iv_cornermark);
		GameInfo gameInfo = (GameInfo) items.get(position);
		tv_name.setText(gameInfo.gameName);
		tv_download_num.setText(gameInfo.downloadCountText());
		CornerMarkBinder.setCornerMark(iv_cornermark, gameInfo.cornerMark);
		owner.imageLoader.displayImage(owner.mContext, gameInfo.bannerUrl, iv, 0, 0);
		// 加载按钮状态
		gameInfo.listPosition = position;
		downloadActionButton.syncDownloadState(gameInfo, owner.host,
				StatConstants.CURRENT_HOT);
		view.setOnClickListener(new CurrentHotItemClickListener(this, position));

		View view_gone =view.findViewById(R.id.line_h);
		// 位置/列数, 获取当前是第几排
		int rows = (getCount() + owner.gridView.colums - 1)
				/ owner.gridView.colums;
		int row_position_current = position / owner.gridView.colums;
		if (rows - 1 == row_position_current) {
			view_gone.setVisibility(View.GONE);
		}

		// 位置%列数, 获取当前是第几列
		int cols_position_current = position % owner.gridView.colums;
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view_gone
				.getLayoutParams();
		int right_left_margin = owner.mContext.getResources()
				.getDimensionPixelSize(R.dimen.section_margin_top_bottom);
		// The first column indents the horizontal line on the left and the last column indents it
		// on the right. Middle columns keep full width.
		if (cols_position_current == 0) {
			lp.leftMargin = right_left_margin;
		} else if (cols_position_current == owner.gridView.colums - 1) {
			lp.rightMargin = right_left_margin;
		}

		/** 左右两边的竖线 **/
		View view_left = view.findViewById(R.id.line_v_left);
		// The left vertical line is hidden for every cell, so the column test below changes
		// nothing for it; only the right line depends on the column.
		view_left.setVisibility(View.GONE);
		View view_right = view.findViewById(R.id.line_v_right);
		if (cols_position_current == 0) {
			view_left.setVisibility(View.GONE);
		} else if (cols_position_current == owner.gridView.colums - 1) {
			view_right.setVisibility(View.GONE);
		}
		RelativeLayout.LayoutParams lv = (RelativeLayout.LayoutParams) view_right
				.getLayoutParams();
		// The right vertical line is inset from the top in the first row and from the bottom in
		// the last row. The else-if means a grid with a single row gets only the top inset here.
		if (row_position_current == 0) {
			lv.topMargin = right_left_margin;
		} else if (row_position_current == rows - 1) {
			lv.bottomMargin = right_left_margin;
		}
		rows = rows - 1;
		// After the decrement, rows is the index of the last row. For 3 items in 3 columns, rows
		// goes from 1 to 0, so row 0 is both first and last and also receives the bottom inset.
		if (row_position_current == 0 && row_position_current == rows) {
			lv.bottomMargin = right_left_margin;
		}
		return view;
	}
}
