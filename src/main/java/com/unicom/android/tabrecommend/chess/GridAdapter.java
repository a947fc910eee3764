/*
 * Supplies the header grid's cells from the capped list. Each getView inflates a fresh cell
 * without reuse, fills icon and name, and picks a status badge from onlineStatus. It reads the
 * activity's inflater and imageLoader.
 */
package com.unicom.android.tabrecommend.chess;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.model.GameInfo;
import com.unicom.android.widget.MyGridLayout;

import java.util.ArrayList;

class GridAdapter implements MyGridLayout.GridAdatper{
	final ChessActivity activity;
	/**
	 * Package-visible so GridItemClickListener can read the tapped item.
	 */
	ArrayList list;
	
	public GridAdapter(ChessActivity activity, ArrayList list) {
		this.activity = activity;
		this.list = list;
	}
	
	@Override
	public int getCount() {
		return list.size();
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position) {
		View view = activity.inflater.inflate(R.layout.chess_huobaozhuanqu_grid, null);
		
		GameInfo info = (GameInfo) list.get(position);
		
		ImageView iconView = (ImageView) view.findViewById(R.id.iv_icon);
		TextView nameView = (TextView) view.findViewById(R.id.tv_game_name);
		ImageView tagC = (ImageView) view.findViewById(R.id.tagc);
		
		// Values 0 to 4 each pick a badge. Any other value leaves the badge image from the layout
		// unchanged.
		switch (info.onlineStatus) {
			case 0://火爆
				tagC.setImageResource(R.drawable.chess_zhuanqu_huobao);
			break;
			case 1://拥挤
				tagC.setImageResource(R.drawable.chess_zhuanqu_yongji);
			break;
			case 2://爆满
				tagC.setImageResource(R.drawable.chess_zhuanqu_baoman);
			break;
			case 3://流畅
				tagC.setImageResource(R.drawable.chess_zhuanqu_liuchang);
			break;
			case 4://推荐
				tagC.setImageResource(R.drawable.chess_zhuanqu_tuijian);
			break;
		}
		
		activity.imageLoader.displayImage(activity, info.iconUrl, iconView, R.drawable.default_icon_96, R.drawable.default_icon_96);
		nameView.setText(info.gameName);
		
		// The listener keeps the position rather than the item and looks it up in list on click.
		view.setOnClickListener(new GridItemClickListener(this, position));
		return view;
	}

}
