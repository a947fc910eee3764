/*
 * Handles a tap on one recommended-game cell. It reads the GameInfo at the stored position from
 * the adapter's list when the tap happens, not when the cell was built. It reports the click under
 * the search-recommend tag with that position, then opens that game's detail screen.
 */
package com.unicom.android.search;

import android.view.View;

import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.analytics.StatReporter;
import com.unicom.android.model.GameInfo;

class AppClickListener implements View.OnClickListener
{
	private final int position;
	final AppGridAdapter adapter;

	AppClickListener(AppGridAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	public void onClick(View v)
	{
		GameInfo gi = (GameInfo) adapter.items.get(this.position);
		StatReporter.reportAllClick(StatConstants.SEARCH_RECOMMEND, -1, gi.productId, gi.gameName, this.position);
		ActivityLauncher.openDetail(adapter.context,gi,new String[] {StatConstants.SEARCH_RECOMMEND});
	}
}
