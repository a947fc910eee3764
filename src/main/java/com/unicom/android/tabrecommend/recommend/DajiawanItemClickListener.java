/*
 * Handles a tap on an event in the horizontal list. It converts the event to a GameInfo, picks a
 * tab index from the event type, reports the click with the game's id, name and position, and
 * opens detail on that tab.
 */
package com.unicom.android.tabrecommend.recommend;

import android.view.View;
import android.widget.AdapterView;

import com.unicom.android.analytics.StatConstants;
import com.unicom.android.analytics.StatReporter;
import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.log.Logger2;
import com.unicom.android.model.GameEvent;
import com.unicom.android.model.GameInfo;

class DajiawanItemClickListener implements AdapterView.OnItemClickListener {
	final DajiawanView owner;

	DajiawanItemClickListener(DajiawanView tuijianQiangLiuView) {
		owner = tuijianQiangLiuView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Logger2.info(DajiawanView.class.getSimpleName(), "setOnItemClickListener");
		// 小于0或者大于数组边界就提前返回
		if (position < 0 || position >= owner.items.size()) {
			return;
		}
		GameEvent model = (GameEvent) owner.items.get(position);
		GameInfo gameInfo = model.toLinkBean();
		int tabSource = 0;
		// Only event type 2 selects tab 1. Types 0 and 1, and any other value, select tab 0.
		switch (model.eventType) {
		case 0:
			tabSource = 0;
			break;
		case 1:
			tabSource = 0;
			break;
		case 2:
			tabSource = 1;
			break;
		default:
			tabSource = 0;
			break;
		}

		// 统计
		StatReporter.reportAllClick("19", -1,
				gameInfo.productId, gameInfo.gameName, position);
		// 点击跳转
		ActivityLauncher.openDetailWithTabSource(owner.mContext, gameInfo,tabSource,new String[] { StatConstants.DAJIAWAN });
	}
}
