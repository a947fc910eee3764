/*
 * Handles the vote reply. It clears page.detailRequest's running flag, then acts on the result
 * code: 0 updates the tapped label and marks the user as voted, 1 shows the vote-failed toast and
 * 2 the already-voted toast, while other codes show nothing.
 */
package com.unicom.android.gamedetail.tabs;

import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.unicom.android.game.R;

import org.json.JSONException;
import org.json.JSONObject;

class VoteResponseListener implements Response.Listener {
	final VoteClickListener clickListener;
	private final TextView voteView;
	
	VoteResponseListener(final VoteClickListener clickListener,final TextView view){
		this.clickListener=clickListener;
		this.voteView=view;
	}

	public void handleVoteResult(final String result) {
		clickListener.page.detailRequest.setRunning(false);
		JSONObject jsonObj = null;
		try {
			jsonObj = new JSONObject(result);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (jsonObj != null) {
			int resultCode = jsonObj.optInt("result");
			if (resultCode == 0) {
				// The count shown is the label's userCount plus one, e.g. 41 becomes 42, formatted
				// with favorer_amount under the name; userCount itself is not changed.
				String buf = new StringBuilder(String.valueOf(clickListener.page.currentImpress.name)).
							append("\n").
							append(String.format(clickListener.page.mContext.getString(R.string.favorer_amount), 
							clickListener.page.currentImpress.userCount + 1)).toString();
				voteView.setText(buf);
				Toast.makeText(clickListener.page.mContext, R.string.vote_success, Toast.LENGTH_SHORT).show();
				// Setting voted makes later taps in VoteClickListener show the already-voted toast
				// without sending a request.
				clickListener.page.impressData.voted = true;
			} 
			else if(resultCode == 1) {
				Toast.makeText(clickListener.page.mContext, R.string.vote_fail, Toast.LENGTH_SHORT).show();
			}
			else if(resultCode == 2) {
				Toast.makeText(clickListener.page.mContext, R.string.have_voted, Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	@Override
	public void onResponse(Object arg0) {
		handleVoteResult((String) arg0);
	}
}
