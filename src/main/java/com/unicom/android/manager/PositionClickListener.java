/*
 * Opens the owning row's popup, anchored to its more button, for the list position fixed when the
 * listener was made.
 */
package com.unicom.android.manager;

import android.view.View;

class PositionClickListener implements View.OnClickListener{
	/**会依赖外部对象，所以该类一定有个外部类的引用的对象*/
	final MyAppItemView owner;
	private final int position;
	PositionClickListener(MyAppItemView owner, int position) {
		this.owner = owner;
		this.position = position;
	}
	@Override
	public void onClick(View v) {
		owner.showPopupWindow(owner.moreButton, position);
	}
}
