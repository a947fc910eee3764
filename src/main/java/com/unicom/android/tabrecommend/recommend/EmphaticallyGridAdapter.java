/*
 * Builds the cells of the Emphatically module's MyGridLayout from module.items. Each getView call
 * inflates a new cell without reuse and binds its icon, name, download count, corner mark and
 * download button. It also attaches a click listener for that position and hides the divider on
 * cells in the last row.
 */
package com.unicom.android.tabrecommend.recommend;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.unicom.android.actions.CornerMarkBinder;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.game.R;
import com.unicom.android.model.GameInfo;
import com.unicom.android.widget.DownloadActionButton;
import com.unicom.android.widget.MyGridLayout;

class EmphaticallyGridAdapter implements MyGridLayout.GridAdatper {
	
	final EmphaticallyRecommendModule module;

	

	 EmphaticallyGridAdapter(EmphaticallyRecommendModule module) {
		this.module = module;
	}

	@Override
	public int getCount() {
		return module.items.size();
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position) {
		View convertView = module.mLayoutInflater.inflate(R.layout.recommend_recommend_emp_grid_item,
				null);

        GameInfo item = (GameInfo) module.items.get(position);
		
		ImageView icon = (ImageView) convertView.findViewById(R.id.iv);
		TextView nameView = (TextView) convertView.findViewById(R.id.tv_name);
		TextView downloadNumView = (TextView) convertView
				.findViewById(R.id.tv_download_num);
		DownloadActionButton downloadButton = (DownloadActionButton) convertView
				.findViewById(R.id.download_action_button);
        ImageView cornerMark = (ImageView) convertView.findViewById(R.id.iv_cornermark);
		
		module.imageLoader.displayImage(module.mContext, item.iconUrl, icon, R.drawable.default_icon_96,
		                        R.drawable.default_icon_96);
		nameView.setText(item.gameName);

		downloadNumView.setText(item.downloadCountText());

        CornerMarkBinder.setCornerMark(cornerMark, item.cornerMark);
		// listPosition is overwritten with the cell position before the download button syncs.
		item.listPosition = position;
		downloadButton.syncDownloadState(item, module.downloadCallback, StatConstants.PATH_EMPHATICALLY_RECOMMEND);

		convertView.setOnClickListener(new EmphaticallyItemClickListener(this, position));

		View divider = convertView.findViewById(R.id.aaaaaline);
        // 最后一行不显示分割线
		if((getCount()+module.gridLayout.colums-1)/module.gridLayout.colums-1==position/module.gridLayout.colums){
			divider.setVisibility(View.GONE);
		}
		return convertView;
	}

}
