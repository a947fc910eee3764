/*
 * Checks the feedback form and starts the upload when the user taps submit. Empty content, a QQ
 * number that is not 5 to 15 digits, and a phone number that is neither blank nor valid each show
 * their own toast and stop the submission. Otherwise it marks the fragment as submitting, shows a
 * cancelable progress dialog and sends the fields. FeedbackResultCallback handles success, and
 * ErrorRelay handles errors.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.unicom.android.game.R;
import com.unicom.android.game.UnicomApp;

import java.util.regex.Pattern;

final class SubmitClickListener2 implements View.OnClickListener {
	final FeedbackFragment feedbackFragment;

	SubmitClickListener2(FeedbackFragment feedbackFragment) {
		this.feedbackFragment = feedbackFragment;
	}

	@Override
	public void onClick(View arg0) {
		final String contentStr = feedbackFragment.contentEdit.getText().toString();

		if (contentStr == null || contentStr.length() == 0)
			Toast.makeText(feedbackFragment.activity, R.string.feedback_null, Toast.LENGTH_LONG)
					.show();
		else {
			boolean validQQNum = false;
			String qqStr = feedbackFragment.qqEdit.getText().toString();

			if (qqStr == null || qqStr.equals("")) {
				validQQNum = true;
			} else {
				// The whole string must be 5 to 15 digits: "12345" passes, while "1234" or "12a45"
				// is rejected. An empty QQ field is accepted as optional.
				validQQNum = Pattern.compile("^\\d{5,15}$").matcher(qqStr)
						.matches();
			}

			if (!validQQNum)
				Toast.makeText(feedbackFragment.activity, R.string.qq_is_error, Toast.LENGTH_LONG)
						.show();
			else if (!PhoneNumberValidator.isBlankOrValidPhone(feedbackFragment.phoneEdit.getText().toString()))
				Toast.makeText(feedbackFragment.activity, R.string.mobile_num_is_error,
						Toast.LENGTH_LONG).show();
			else if (!feedbackFragment.submitting) {
				feedbackFragment.submitting = true;
				feedbackFragment.progressDialog = ProgressDialog.show(feedbackFragment.activity, null,
						feedbackFragment.activity.getString(R.string.request_submiting));
				feedbackFragment.progressDialog.setCancelable(true);

				// The phone, name, QQ and content fields are sent in that order, with the same
				// callback pair for every submission.
				UnicomApp.getInstance()
						.getNetworkClient()
						.requestUploadAvatar(feedbackFragment.phoneEdit.getText().toString(),
								feedbackFragment.nameEdit.getText().toString(), feedbackFragment.qqEdit.getText().toString(),
								contentStr, new FeedbackResultCallback(feedbackFragment),
								new ErrorRelay(feedbackFragment));
			}
		}
	}
}
