package com.unicom.android.tabme.minetool;

import android.view.View;
import android.widget.AbsListView;

/**
 * A scroll listener of ListViewForMine that is also told when the list moved its header or footer.
 */
public interface MineScrollListener extends AbsListView.OnScrollListener {
	void onScrolledView(View view);
}
