/*
 * Handles a tap on an impression label. A logged-out user gets a login dialog, a user who has not
 * voted sends the label's impress id to wogame/voteGameImpress.do, and a user who already voted
 * sees a toast. The reply goes to VoteResponseListener or VoteErrorListener, both bound to this
 * listener and the tapped view.
 */
package com.unicom.android.gamedetail.tabs;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.unicom.android.actions.AppSettings;
import com.unicom.android.game.R;
import com.unicom.android.login.LoginDialog;
import com.unicom.android.model.Label;
import com.unicom.android.network.RequestUtils;

import org.json.JSONException;
import org.json.JSONObject;

class VoteClickListener implements View.OnClickListener {
	final DetailSummaryFragment page;
	private final TextView voteView;
	
	VoteClickListener(final DetailSummaryFragment page,final TextView view){
		this.page=page;
		this.voteView=view;
	}

	@Override
	public void onClick(View arg0) {
		if (!AppSettings.getFlag()) {
			// The login callback's refreshUI does nothing, so logging in does not send the vote by
			// itself.
			new LoginDialog(page.mContext, 0, new VoteRefreshCallback(VoteClickListener.this)).show();
		} else if(!page.impressData.voted){
			// The tag must be a Label; it is kept in page.currentImpress, which
			// VoteResponseListener reads when the reply arrives.
			page.currentImpress=(Label)voteView.getTag();
			JSONObject jsonObj = new JSONObject();
			try {
				jsonObj.put("product_id", page.gameInfo.productId);
				jsonObj.put("impress_id", page.currentImpress.impressId);
			} catch (JSONException e) {}
			page.detailRequest.startRequestWithParams(page.mContext, "wogame/voteGameImpress.do", false, false,
					new String[] { "jsondata" }, new String[] { jsonObj
							.toString() }, RequestUtils.buildHeaders(page.mContext, null),
							new VoteResponseListener(VoteClickListener.this, voteView), 
							new VoteErrorListener(VoteClickListener.this));
		} else {
			Toast.makeText(page.mContext, R.string.have_voted, Toast.LENGTH_SHORT).show();
		}
	}
}
