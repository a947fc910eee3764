/*
 * Opens the update row's popup menu, anchored to the clicked view, through
 * UpdateItemView.showPopupMenu.
 */
package com.unicom.android.manager;

import android.view.View;

class MoreClickListener implements View.OnClickListener {
	final UpdateItemView owner;

	MoreClickListener(UpdateItemView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		this.owner.showPopupMenu(view);
	}
}
