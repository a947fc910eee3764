/*
 * On a failed vote request, marks page.detailRequest as not running and shows the vote-failed
 * toast; impressData.voted stays false, so the label can be tapped again.
 */
package com.unicom.android.gamedetail.tabs;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.unicom.android.game.R;

class VoteErrorListener implements Response.ErrorListener {
	final VoteClickListener clickListener;
	
	VoteErrorListener(final VoteClickListener clickListener){
		this.clickListener=clickListener;
	}

	@Override
	public void onErrorResponse(VolleyError arg0) {
		clickListener.page.detailRequest.setRunning(false);
		Toast.makeText(clickListener.page.mContext, R.string.vote_fail, Toast.LENGTH_SHORT).show();
	}

}
