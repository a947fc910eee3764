/*
 * Caches the subviews of one Danji grid cell, so DanjiGridAdapter can rebind a recycled cell
 * without repeating findViewById lookups.
 */
package com.unicom.android.tabrecommend.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.unicom.android.widget.DownloadActionButton;

class DanjiGridItemHolder{
	ImageView icon;
	TextView nameView;
	TextView downloadNumView;
	DownloadActionButton downloadButton;
	ImageView cornerMark;
	View divider;
}
