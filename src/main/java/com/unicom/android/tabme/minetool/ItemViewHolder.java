package com.unicom.android.tabme.minetool;

import android.view.View;

/**
 * The pinned row of ListViewForMine: its view, list position and item id.
 */
class ItemViewHolder {
	View view;
	int position;
	long itemId;
}
