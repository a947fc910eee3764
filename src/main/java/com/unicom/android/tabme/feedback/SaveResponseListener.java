/*
 * Handles a successful HTTP reply to the feedback post. It logs the body, clears the running flag
 * and closes the loading dialog. It then judges success from the JSON result field and clears both
 * inputs on success.
 */
package com.unicom.android.tabme.feedback;

import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.Response;
import com.unicom.android.log.Logger2;

import org.json.JSONObject;

class SaveResponseListener implements Response.Listener {
	final SaveFeedbackActivity activity;

	SaveResponseListener(SaveFeedbackActivity activity) {
		this.activity = activity;
	}

	public void handleResponse(String content) {
		Logger2.info("response=" + content);
		this.activity.requestManager.setRunning(false);
		this.activity.loadingDialog.dismiss();
		// An empty or null body shows no toast at all; only the dialog is closed.
		if (!TextUtils.isEmpty(content))
			try {
				// optInt yields 0 for a missing or non-numeric field, so a body of {} counts as
				// success. A body that is not JSON throws and shows the failure toast.
				int result = new JSONObject(content).optInt("result");
				if (result == 0) {
					this.activity.contentEditText.setText("");
					this.activity.contactsEditText.setText("");
					Toast.makeText(this.activity, "提交成功", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(this.activity, "提交失败", Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				Toast.makeText(this.activity, "提交失败", Toast.LENGTH_SHORT).show();
			}

	}

	@Override
	public void onResponse(Object response) {
		handleResponse((String) response);
	}
}
