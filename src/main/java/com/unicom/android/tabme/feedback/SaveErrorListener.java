/*
 * Handles a failed feedback post: it clears the request starter's running flag, closes the loading
 * dialog opened by submitFeedback and shows a failure toast.
 */
package com.unicom.android.tabme.feedback;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class SaveErrorListener implements Response.ErrorListener {
	final SaveFeedbackActivity activity;

	SaveErrorListener(SaveFeedbackActivity activity) {
		this.activity = activity;
	}

	public void onErrorResponse(VolleyError error) {
		this.activity.requestManager.setRunning(false);
		this.activity.loadingDialog.dismiss();
		Toast.makeText(this.activity, "提交失败", Toast.LENGTH_SHORT).show();
	}
}
