/*
 * Opens CommentListActivity for the game shown on the summary page, passing its productId as the
 * "INTENT_KEY_DATA" extra and starting it from page.mContext.
 */
package com.unicom.android.gamedetail.tabs;

import android.content.Intent;
import android.view.View;

import com.unicom.android.gamedetail.CommentListActivity;

class CommentListClickListener implements View.OnClickListener {
	final DetailSummaryFragment page;
	
	CommentListClickListener(final DetailSummaryFragment page){
		this.page=page;
	}

	@Override
	public void onClick(View v) {
		Intent intent=new Intent(page.mContext, CommentListActivity.class);
		intent.putExtra("INTENT_KEY_DATA", page.gameInfo.productId);
		page.mContext.startActivity(intent);
	}
}
