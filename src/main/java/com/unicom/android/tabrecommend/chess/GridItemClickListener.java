/*
 * Handles a tap on a header grid cell. It reports the click with the item's product id, name and
 * position, then opens that game's detail page with the grid-item source tag.
 */
package com.unicom.android.tabrecommend.chess;

import android.view.View;

import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.analytics.StatReporter;
import com.unicom.android.model.GameInfo;

class GridItemClickListener implements View.OnClickListener{
	final GridAdapter adapter;

	private final int position;

	GridItemClickListener(GridAdapter adapter, int position){
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		GameInfo info = (GameInfo) adapter.list.get(position);
		
		StatReporter.reportAllClick(StatConstants.CHESS_GRID_ITEM, -1, info.productId, info.gameName, position);
		
		ActivityLauncher.openDetail(adapter.activity, info, new String[]{StatConstants.CHESS_GRID_ITEM});
	}
	
}
