/*
 * Caches the widgets of one claimed-gift row so MyGiftAdapter can rebind a recycled view without
 * looking them up again.
 */
package com.unicom.android.tabgift.view;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class MyGiftViewHolder {
	ImageView icon;
	TextView title;
	TextView limitTime;
	TextView code;
	RelativeLayout copyLayout;
	final MyGiftAdapter adapter;

	MyGiftViewHolder(MyGiftAdapter adapter) {
		this.adapter = adapter;
	}
}
