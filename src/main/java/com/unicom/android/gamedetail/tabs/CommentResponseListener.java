/*
 * Handles the server reply to a saved comment by clearing the request's running flag, parsing the
 * JSON and reacting to its result code.
 */
package com.unicom.android.gamedetail.tabs;

import android.widget.Toast;

import com.android.volley.Response;
import com.unicom.android.log.NetworkUtils;

import org.json.JSONException;
import org.json.JSONObject;

class CommentResponseListener implements Response.Listener {
	final DetailSummaryFragment page;
	
	CommentResponseListener(final DetailSummaryFragment page){
		this.page=page;
	}
	
	public void handleCommentResult(final String result) {
		page.saveCommentRequest.setRunning(false);
		JSONObject jsonObj = null;
		try {
			jsonObj = new JSONObject(result);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (jsonObj != null) {
			// optInt gives 0 when "result" is missing or not a number, so such a reply counts as
			// success.
			int resultCode = jsonObj.optInt("result");
			if (resultCode == 0) {
				// On success the input is emptied and the comment list reloaded so the new comment
				// shows; codes other than 0 and 1 give no feedback.
				page.commentInput.setText("");
				page.loadComments();
				NetworkUtils.hideKeyboard(page.mContext, page.commentInput);
				Toast.makeText(page.mContext, "评论成功", Toast.LENGTH_SHORT).show();
			} else if (resultCode == 1) {
				Toast.makeText(page.mContext, "请不要输入特殊表情", Toast.LENGTH_SHORT)
						.show();
			}
		}
	}
	
	@Override
	public void onResponse(Object arg0) {
		handleCommentResult((String) arg0);
	}

}
