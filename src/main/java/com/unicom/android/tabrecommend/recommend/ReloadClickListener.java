/*
 * Handles a retry tap: it walks from the error listener to its PackageListCallback and then to
 * that callback's owner, and calls loadData there.
 */
package com.unicom.android.tabrecommend.recommend;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
	final ReloadErrorListener owner;

	ReloadClickListener(ReloadErrorListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.owner.owner.loadData();
	}
}
