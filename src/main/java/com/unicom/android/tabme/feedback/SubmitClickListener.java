/*
 * Validates the feedback form on submit. It either hands the trimmed content and contact to
 * submitFeedback, or shows a prompt toast and stops.
 */
package com.unicom.android.tabme.feedback;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import java.util.regex.Pattern;

class SubmitClickListener implements View.OnClickListener {
	final SaveFeedbackActivity activity;

	SubmitClickListener(SaveFeedbackActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		String content = this.activity.contentEditText.getText().toString().trim();
		if (!TextUtils.isEmpty(content)) {
			String contact = this.activity.contactsEditText.getText().toString().trim();
			// the contact is optional, but if given it must be a mobile number
			if (!Pattern.compile("^((13[0-9])|(15[^4,\\D])|(18[0,5-9]))\\d{8}$").matcher(contact).matches()) {
				if (!TextUtils.isEmpty(contact)) {

					Toast.makeText(this.activity, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
					return;
				}
			}
			this.activity.submitFeedback(content,
					this.activity.contactsEditText.getText().toString().trim());

		} else {
			Toast.makeText(this.activity, "请输入您的意见", Toast.LENGTH_SHORT).show();
		}
	}
}
