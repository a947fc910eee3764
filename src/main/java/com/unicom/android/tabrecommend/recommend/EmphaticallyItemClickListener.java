/*
 * Opens the detail screen for one Emphatically grid cell. The position is fixed when the cell is
 * built, and the game is read from the module's items when clicked. A click event with its product
 * id, name and position is reported, then the detail page opens with the Emphatically path.
 */
package com.unicom.android.tabrecommend.recommend;

import android.view.View;

import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.analytics.StatReporter;
import com.unicom.android.model.GameInfo;

class EmphaticallyItemClickListener implements View.OnClickListener {
	
	final EmphaticallyGridAdapter adapter;

	private final int position;

	

	 EmphaticallyItemClickListener(
			EmphaticallyGridAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {

        GameInfo gameItem = (GameInfo) adapter.module.items.get(position);
		StatReporter.reportAllClick(StatConstants.EVENT_EMPHATICALLY_ITEM_CLICK, -1, gameItem.productId, gameItem.gameName, position);
		ActivityLauncher.openDetail(adapter.module.mContext, gameItem, new String[] { StatConstants.PATH_EMPHATICALLY_RECOMMEND });
	}

}
