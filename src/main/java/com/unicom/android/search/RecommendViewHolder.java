/*
 * Groups the views of one suggested-word cell. icon and nameView are filled for type 1 items, and
 * nameTwoView for type 0 items.
 */
package com.unicom.android.search;

import android.widget.ImageView;
import android.widget.TextView;

class RecommendViewHolder
{

	/**
	 * 推荐item图标
	 */
	ImageView icon;
	/**
	 * 推荐item名字
	 */
	TextView nameView;
	TextView nameTwoView;
	
	final RecommendGridAdapter adapter;

	RecommendViewHolder(RecommendGridAdapter recommendGridAdapter)
	{
		this.adapter = recommendGridAdapter;
	}
}
