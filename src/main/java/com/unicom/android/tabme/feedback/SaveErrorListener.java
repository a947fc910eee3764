package com.unicom.android.tabme.feedback;

import android.widget.Toast;

import com.android.a.aa;
import com.android.a.u;

class SaveErrorListener implements u {
	final SaveFeedbackActivity activity;

	SaveErrorListener(SaveFeedbackActivity paramSaveFeedbackActivity) {
		this.activity = paramSaveFeedbackActivity;
	}

	/**
	 * Does the same cleanup as the success path, so the dialog never outlives a failed request.
	 */
	public void onErrorResponse(aa error) {
		this.activity.requestManager.setRunning(false);
		this.activity.loadingDialog.dismiss();
		Toast.makeText(this.activity, "提交失败", 0).show();
	}
}
