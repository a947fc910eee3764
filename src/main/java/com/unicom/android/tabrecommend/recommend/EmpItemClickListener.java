/*
 * Handles a tap on a guess-like cell. It reads the game at the stored position from the owner's
 * dataList when the tap happens, reports GUESS_LIKE with the game's id, name, position and log
 * category, and then opens the detail screen tagged GUESS_LIKE.
 */
package com.unicom.android.tabrecommend.recommend;

import android.view.View;

import com.unicom.android.analytics.StatConstants;
import com.unicom.android.analytics.StatReporter;
import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.model.GameInfo;

class EmpItemClickListener implements View.OnClickListener {
	final EmpGridAdapter adapter;
	private final int position;

	EmpItemClickListener(EmpGridAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		GameInfo gameInfo = (GameInfo) adapter.owner.dataList.get(position);
		// 统计
		StatReporter.reportAllClick(StatConstants.GUESS_LIKE, -1, gameInfo.productId,
				gameInfo.gameName, position, gameInfo.logCategoryId);
		ActivityLauncher.openDetail(adapter.owner.mContext, gameInfo,
				new String[] { StatConstants.GUESS_LIKE });
	}
}
