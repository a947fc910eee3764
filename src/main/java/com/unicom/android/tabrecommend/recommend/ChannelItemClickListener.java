/*
 * Routes a tap on a channel cell by the entry's type. Types 0, 1 and 2 each report a click under
 * their own stat constant and then open the matching screen for the entry, with
 * CHANNEL_COLLECTIONS as the source. Any other type does nothing.
 */
package com.unicom.android.tabrecommend.recommend;

import android.view.View;

import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.analytics.StatReporter;
import com.unicom.android.model.TypeItem;

class ChannelItemClickListener implements View.OnClickListener {
	private final int action;
	final ChannelGridAdapter owner;
	private final TypeItem singleChannel;

	ChannelItemClickListener(ChannelGridAdapter owner,
			int action, TypeItem singleChannel) {
		this.owner = owner;
		this.action = action;
		this.singleChannel = singleChannel;
	}

	@Override
	public void onClick(View v) {
		switch (action) {
		case 0:
			// 统计
			StatReporter.reportAllClick(StatConstants.CHANNEL_SINGLE, -1, "",
					"", -1);
			// 点击跳转
			ActivityLauncher.openDanJi(owner.owner.mContext,
					singleChannel, StatConstants.CHANNEL_COLLECTIONS);
			break;
		case 1:
			// 统计
			StatReporter.reportAllClick(StatConstants.CHANNEL_ONLINE, -1, "",
					"", -1);
			// 点击跳转
			ActivityLauncher.openWangYou(owner.owner.mContext,
					singleChannel, StatConstants.CHANNEL_COLLECTIONS);
			break;
		case 2:
			// 统计
			StatReporter.reportAllClick(StatConstants.CHANNEL_CHESS, -1, "",
					"", -1);
			// 点击跳转
			ActivityLauncher.openChess(owner.owner.mContext,
					singleChannel, new String[] { StatConstants.CHANNEL_COLLECTIONS });
			break;
		// Unknown types neither report nor navigate.
		default:
			break;
		}
	}
}
