/*
 * Holds the views of one grid cell so that RecommendGridAdapter can reuse them through the view
 * tag, along with the DajiawanView that owns the grid.
 */
package com.unicom.android.tabrecommend.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class GridItemHolder {
	View container;
	TextView tagView;
	ImageView iconView;
	TextView gameNameView;
	TextView userNameView;
	TextView timeView;
	final DajiawanView owner;
	GridItemHolder(DajiawanView dajiawanView){
		owner = dajiawanView;
	}
}
