/*
 * Binds the Danji module's game list into recycled cells for the horizontal list. A cell is
 * inflated once, its subviews are cached in a DanjiGridItemHolder stored as the view tag, and each
 * call refills it from module.items at that position. The refill sets the icon, name, download
 * count and corner mark, then syncs the download button against the module's download callback.
 */
package com.unicom.android.tabrecommend.recommend;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unicom.android.actions.CornerMarkBinder;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.base.BaseListAdapter;
import com.unicom.android.game.R;
import com.unicom.android.model.GameInfo;
import com.unicom.android.widget.DownloadActionButton;

class DanjiGridAdapter extends BaseListAdapter {
	
	final DanjiRecommendModule module;


	public DanjiGridAdapter(DanjiRecommendModule module, Activity activity) {
		super(activity);
		this.module = module;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

	    DanjiGridItemHolder holder;
		// Only a newly inflated cell hides the extra layout block; a recycled cell keeps that
		// setting from when it was first built.
		if (convertView == null) {
			holder=new DanjiGridItemHolder();
			convertView = mLayoutInflater.inflate(
					R.layout.recommend_recommend_emp_grid_item, null);
			
			holder.icon= (ImageView) convertView.findViewById(R.id.iv);
			holder.nameView= (TextView) convertView.findViewById(R.id.tv_name);
			holder.downloadNumView= (TextView) convertView.findViewById(R.id.tv_download_num);
			holder.downloadButton= (DownloadActionButton) convertView
					.findViewById(R.id.download_action_button);
			((RelativeLayout)convertView.findViewById(R.id.temp_rl_aaafd)).setVisibility(View.GONE);
			holder.cornerMark= (ImageView) convertView.findViewById(R.id.iv_cornermark);
			holder.divider=convertView.findViewById(R.id.aaaaaline);
			
			convertView.setTag(holder);
		}else{
			holder=(DanjiGridItemHolder) convertView.getTag();
		}

        // Reads module.items rather than the list given to setDataList, so the two must be the
        // same list, which the module ensures by passing items to setDataList.
        final GameInfo item = (GameInfo) module.items.get(position);

		module.imageLoader.displayImage(module.mContext, item.iconUrl, holder.icon, R.drawable.default_icon_96,
				R.drawable.default_icon_96);
		holder.nameView.setText(item.gameName);

		holder.downloadNumView.setText(item.downloadCountText());

        CornerMarkBinder.setCornerMark(holder.cornerMark, item.cornerMark);
		// listPosition is overwritten with the cell position before the download button syncs.
		item.listPosition = position;

		holder.downloadButton.syncDownloadState(item, module.downloadCallback, StatConstants.PATH_DANJI_RECOMMEND);

        holder.divider.setVisibility(View.GONE);//横向列表没有“下划线”

        return convertView;
		
	}

}
