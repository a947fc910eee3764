/*
 * Opens the detail screen for the recommended game at a fixed grid position, reading it from the
 * adapter's items when clicked and tagging the launch as coming from the game detail page.
 */
package com.unicom.android.gamedetail.tabs;

import android.view.View;

import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.model.GameInfo;

class RecommendItemClickListener implements View.OnClickListener{
	final RecommendGridAdapter adapter;
	
	private final int position;
	
	RecommendItemClickListener(final RecommendGridAdapter adapter,final int position){
		this.adapter=adapter;
		this.position=position;
	}

	@Override
	public void onClick(View arg0) {
		GameInfo item = (GameInfo) adapter.items.get(position);
		ActivityLauncher.openDetail(adapter.page.mContext, item, new String[] { StatConstants.FROM_GAME_DETAIL });
	}

}
