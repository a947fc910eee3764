/*
 * Routes a click on the title bar's back icon to the feedback screen's back handling, which closes
 * the screen.
 */
package com.unicom.android.tabme.feedback;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final SaveFeedbackActivity activity;

	BackClickListener(SaveFeedbackActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		this.activity.onBackKeyDown();
	}

}
