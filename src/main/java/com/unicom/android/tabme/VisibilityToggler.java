/*
 * Applies VIP visibility codes to the owner's VIP flag image and VIP button together. 0 hides
 * both, 1 shows both, and any other value leaves them as they are.
 */
package com.unicom.android.tabme;

import android.view.View;

class VisibilityToggler implements VisibilityListener {

	final MineCenterActivity owner;
	
	VisibilityToggler(MineCenterActivity mine) {
		this.owner = mine;
	}
	
	@Override
	public void onVisibilityChanged(int visibility) {
		switch (visibility) {
        case 0:
            owner.vipFlagImage.setVisibility(View.GONE);
            owner.vipButton.setVisibility(View.GONE);
            break;
        case 1:
            owner.vipFlagImage.setVisibility(View.VISIBLE);
            owner.vipButton.setVisibility(View.VISIBLE);
            break;
		}
	}
}
