/*
 * Grid adapter for the summary page's recommended games. getCount is the size of items, and
 * getView builds a fresh cell for a GameInfo with icon, name, download count, corner mark and a
 * download button. It also wires a click that opens that game and hides the divider on cells in
 * the last row, counting rows with page.likeGrid.colums.
 */
package com.unicom.android.gamedetail.tabs;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.unicom.android.analytics.StatConstants;
import com.unicom.android.game.R;
import com.unicom.android.actions.CornerMarkBinder;
import com.unicom.android.model.GameInfo;
import com.unicom.android.widget.DownloadActionButton;
import com.unicom.android.widget.MyGridLayout.GridAdatper;

import java.util.ArrayList;

class RecommendGridAdapter implements GridAdatper {
	final DetailSummaryFragment page;

	ArrayList items;

	public RecommendGridAdapter(final DetailSummaryFragment page, ArrayList items) {
		this.page=page;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	@SuppressLint("InflateParams")
	public View getView(int position) {
		// Each call inflates a new view with a null parent; no recycled view is passed in, so
		// every cell is built from scratch.
		View convertView=page.mLayoutInflater.inflate(
				R.layout.recommend_recommend_emp_grid_item, null);//为一个listView的item找到布局文件	
		
		GameInfo item = (GameInfo) items.get(position);
		
		ImageView iconView=(ImageView) convertView.findViewById(R.id.iv);
		TextView nameView=(TextView) convertView.findViewById(R.id.tv_name);
		TextView downloadView=(TextView) convertView.findViewById(R.id.tv_download_num);
		DownloadActionButton dButton=(DownloadActionButton) convertView.findViewById(R.id.download_action_button);
		ImageView cornerMarkView=(ImageView) convertView.findViewById(R.id.iv_cornermark);
		
		page.imageLoader.displayImage(page.mContext, item.iconUrl, iconView, R.drawable.default_icon_96,R.drawable.default_icon_96);
		nameView.setText(item.gameName);
		downloadView.setText(item.downloadCountText());
		CornerMarkBinder.setCornerMark(cornerMarkView, item.cornerMark);
		// This changes the shared model object: listPosition now holds this cell's position.
		item.listPosition = position;
		dButton.syncDownloadState(item, page, StatConstants.DOWNLOAD_FROM_GAME_DETAIL);
		// The listener keeps the position, not the item, and looks the game up in items when
		// clicked.
		convertView.setOnClickListener(new RecommendItemClickListener(this, position));
		View line=convertView.findViewById(R.id.aaaaaline);
		//修改线形条显示
		int hang=(getCount() + page.likeGrid.colums - 1) / page.likeGrid.colums-1;//最后一行的行号
		int hangPosition=position / page.likeGrid.colums;
		if(hang==hangPosition){
			line.setVisibility(View.GONE);
		}
			
		return convertView;
	}
}
