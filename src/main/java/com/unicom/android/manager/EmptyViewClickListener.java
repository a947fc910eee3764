/*
 * Opens the main tab with sub-tab 0, 0 when the empty-list button is tapped, using the presenter's
 * context.
 */
package com.unicom.android.manager;

import android.view.View;

import com.unicom.android.actions.ActivityLauncher;

class EmptyViewClickListener implements View.OnClickListener {
	
	final AppListPresenter owner;

	EmptyViewClickListener(AppListPresenter appListPresenter) {
		owner = appListPresenter;
	}

	@Override
	public void onClick(View v) {
		ActivityLauncher.openMainTabWithSubTab(owner.context, 0, 0);
	}
}
