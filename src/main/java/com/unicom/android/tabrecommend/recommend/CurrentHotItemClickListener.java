/*
 * Handles a tap on a current-hot cell. It looks up the game at the stored position in the
 * adapter's list when the tap happens, reports CURRENT_HOT_CLICK with the game's id, name and
 * position, and then opens its detail screen tagged CURRENT_HOT.
 */
package com.unicom.android.tabrecommend.recommend;

import android.view.View;

import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.analytics.StatReporter;
import com.unicom.android.model.GameInfo;

class CurrentHotItemClickListener implements View.OnClickListener {
	final CurrentHotGridAdapter owner;
	private final int position;

	CurrentHotItemClickListener(CurrentHotGridAdapter currentHotGridAdapter,
			int position) {
		owner = currentHotGridAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		GameInfo gameInfo = (GameInfo) owner.items.get(position);
		// 用户行为统计
		StatReporter.reportAllClick(StatConstants.CURRENT_HOT_CLICK, -1,
				gameInfo.productId, gameInfo.gameName, position);

		ActivityLauncher.openDetail(owner.owner.mContext, gameInfo,
				new String[] { StatConstants.CURRENT_HOT });
	}
}
