/*
 * Click handler that sends every click to the comment list activity's onBackKeyDown, so the view
 * behaves as a back button.
 */
package com.unicom.android.gamedetail;

import android.view.View;

class CommentBackClickListener implements android.view.View.OnClickListener {
	final CommentListActivity owner;

	CommentBackClickListener(CommentListActivity commentlistactivity) {
		owner = commentlistactivity;
	}

	@Override
	public void onClick(View view) {
		owner.onBackKeyDown();
	}
}
