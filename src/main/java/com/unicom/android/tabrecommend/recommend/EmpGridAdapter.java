/*
 * Builds one cell per entry of the owning guess-like view's dataList. Each cell has an icon, name,
 * download count, corner mark and a download button synced under GUESS_LIKE, plus an
 * EmpItemClickListener for its position. The bottom line is hidden on cells in the last row. Every
 * call reads the owner's list, so the count and cells follow that list.
 */
package com.unicom.android.tabrecommend.recommend;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.unicom.android.analytics.StatConstants;
import com.unicom.android.game.R;
import com.unicom.android.model.GameInfo;
import com.unicom.android.actions.CornerMarkBinder;
import com.unicom.android.widget.DownloadActionButton;
import com.unicom.android.widget.MyGridLayout.GridAdatper;

class EmpGridAdapter implements GridAdatper {
	final GuessLikeView owner;
	EmpGridAdapter(GuessLikeView recommendGuessLikeView) {
		owner = recommendGuessLikeView;
	}
	@Override
	public int getCount() {
		return owner.dataList.size();
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position) {
		View mView = owner.mLayoutInflater.inflate(R.layout.recommend_recommend_emp_grid_item, null);
		GameInfo gameInfo = (GameInfo) owner.dataList.get(position);
		ImageView iv = (ImageView) mView.findViewById(R.id.iv);
		TextView tvdesc = (TextView) mView.findViewById(R.id.tv_name);
		TextView tvtitle = (TextView) mView.findViewById(R.id.tv_download_num);
		DownloadActionButton downButton = (DownloadActionButton) mView.findViewById(R.id.download_action_button);
		ImageView iv_cornermark = (ImageView) mView.findViewById(R.id.iv_cornermark);
		// 加载图片
		owner.imageLoader.displayImage(owner.mContext, gameInfo.iconUrl, iv, R.drawable.default_icon_96, R.drawable.default_icon_96);
		tvdesc.setText(gameInfo.gameName);
		tvtitle.setText(gameInfo.downloadCountText());
		CornerMarkBinder.setCornerMark(iv_cornermark, gameInfo.cornerMark);
		// 加载按钮状态
		gameInfo.listPosition = position;
		// Stores the cell index on the game object just before the button syncs, so it carries its
		// place in the grid.
		downButton.syncDownloadState(gameInfo, owner.tabController, StatConstants.GUESS_LIKE);

		mView.setOnClickListener(new EmpItemClickListener(this, position));

		// 位置/列数, 获取当前是第几排
		View view_gone = mView.findViewById(R.id.aaaaaline);
		// Ceiling division, then minus one to get the last row's index. For 7 items in 3 columns,
		// rows = (7 + 2) / 3 = 3, which becomes 2; positions 6, 7 and 8 would be in row 2, so
		// position 6 hides its line.
		int rows = (getCount() + owner.gridLayout.colums - 1) / owner.gridLayout.colums;
		rows = rows - 1;
		int row_position_current = position / owner.gridLayout.colums;
		if (rows == row_position_current) {
			view_gone.setVisibility(View.GONE);
		}
		return mView;
	}
}
