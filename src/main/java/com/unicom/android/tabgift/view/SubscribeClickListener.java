/*
 * Handles a tap on an interest game row's not-interested control. When the game's product id has a
 * download record, the control stops taking clicks and the adapter removes the row and its gifts;
 * without one, the control stays clickable.
 */
package com.unicom.android.tabgift.view;

import android.view.View;

import com.unicom.android.cache.DatabaseHelper;
import com.unicom.android.head.ApplicationTool;

class SubscribeClickListener implements View.OnClickListener {

	private final GiftListItem item;
	private final int position;
	private final InterestGameItem owner;

	SubscribeClickListener(InterestGameItem owner, GiftListItem item,
			int position) {
		super();
		this.owner = owner;
		this.item = item;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		DatabaseHelper databaseHelper = DatabaseHelper
				.getInstance(ApplicationTool.getInstance()
						.getApplicationContext());
		boolean isRecorded = databaseHelper.getDownloadRecordDao().findByProductId(item.game.productId) != null;
		if(isRecorded) {
			owner.notInterestView.setClickable(false);
			// position was captured at bind time, so it must still index this game row.
			owner.adapter.removeItem(position);
		}else {
			owner.notInterestView.setClickable(true);
		}
	}

}
