/*
 * Login-completion callback for voting whose refreshUI does nothing, so logging in triggers no
 * further UI change.
 */
package com.unicom.android.gamedetail.tabs;

import com.unicom.android.login.UiRefreshCallback;

class VoteRefreshCallback implements UiRefreshCallback {
	final VoteClickListener clickListener;
	
	VoteRefreshCallback(final VoteClickListener clickListener){
		this.clickListener=clickListener;
	}

	@Override
	public void refreshUI() {
	}

}
