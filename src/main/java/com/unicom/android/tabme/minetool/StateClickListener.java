/*
 * Click handler for an activity row. Types 0 and 1 open the game detail for the stored GameInfo
 * with tab source 0, type 2 opens main tab 1 with sub-tab 1, and any other type does nothing.
 */
package com.unicom.android.tabme.minetool;

import android.view.View;

import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.model.GameInfo;

class StateClickListener implements View.OnClickListener {
	private final GameInfo actionData;
	private final int actionType;
	final MineStateView owner;

	StateClickListener(MineStateView owner, int actionType,
			GameInfo actionData) {
		this.owner = owner;
		this.actionType = actionType;
		this.actionData = actionData;
	}

	public void onClick(View view) {
		switch (this.actionType) {
		default:
			return;
		case 1:
			ActivityLauncher.openDetailWithTabSource(this.owner.mContext,
					this.actionData, 0, new String[0]);
			return;
		case 2:
			ActivityLauncher.openMainTabWithSubTab(this.owner.mContext, 1, 1);
			return;
		// Falls out of the switch into the same detail launch as case 1.
		case 0:
		}
		ActivityLauncher.openDetailWithTabSource(this.owner.mContext,
				this.actionData, 0, new String[0]);
	}
}
