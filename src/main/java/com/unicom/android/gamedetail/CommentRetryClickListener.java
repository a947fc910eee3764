/*
 * Retry button handler for the comment error page. It reaches the activity through the error
 * listener and requests comments again, passing false.
 */
package com.unicom.android.gamedetail;

import android.view.View;

class CommentRetryClickListener implements android.view.View.OnClickListener {
	final CommentErrorListener owner;

	CommentRetryClickListener(CommentErrorListener commenterrorlistener) {
		owner = commenterrorlistener;
	}

	@Override
	public void onClick(View view) {
		owner.owner.requestComments(false);
	}
}
