/*
 * Handles a tap on a recommended app item. It reports a click statistic with the game's product
 * id, name and list position. It then opens that game's detail screen with three source labels.
 */
package com.unicom.android.gamedetail.views;

import android.view.View;

import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.analytics.StatReporter;
import com.unicom.android.model.GameInfo;

/**
 * @ClassName: AppItemClickListener
 * @Description: 相关推荐应用项单击事件：上报统计并打开游戏详情
 *
 */
class AppItemClickListener implements View.OnClickListener{
	final RecAppItemView view;
	private final GameInfo info;
	private final int position;

	AppItemClickListener(RecAppItemView view, GameInfo info, int position) {
		this.view = view;
		this.info = info;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		StatReporter.reportAllClick(StatConstants.EVENT_REC_APP_CLICK, 1, info.productId, info.gameName, position);
		
		// These three source constants are passed in this order as the detail screen's params.
		String[] params = {StatConstants.SOURCE_GAME_DETAIL, StatConstants.SOURCE_RECOMMEND, StatConstants.SOURCE_REC_APP};
		
		ActivityLauncher.openDetail(view.getContext(), info, params);
	}
}
