/*
 * Collects user feedback, with name, QQ number, phone and required text, and submits it. The views
 * are built right away in onActivityCreated, since loadData fetches nothing. SubmitClickListener2
 * validates the input, sets submitting, shows progressDialog and sends the request.
 * FeedbackResultCallback passes the server's answer to onFeedbackResult, which clears both and
 * reports the outcome.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.unicom.android.game.R;
import com.unicom.android.game.activities.MainActivity;

public final class FeedbackFragment extends BaseFragment {
	private Button submitButton;
	/**
	 * Created by SubmitClickListener2 for each submission and dismissed in onFeedbackResult.
	 */
	ProgressDialog progressDialog;
	/**
	 * Blocks a second submission while one is pending. It is set true on submit and cleared in
	 * onFeedbackResult.
	 */
	boolean submitting;
	EditText nameEdit;
	EditText qqEdit;
	EditText phoneEdit;
	EditText contentEdit;

	@Override
	protected int getLayoutId() {
		return R.layout.user_feedback_layout;
	}

	/**
	 * Clears the pending flag and dismisses the dialog before it checks the result, so a new
	 * submission is possible whatever the outcome.
	 */
	public boolean onFeedbackResult(String result) {
		boolean submitSuc = false;
		submitting = false;
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();

		// Only the exact result "0" counts as success, and success also goes back a page. A
		// null, empty or other result shows the failure toast.
		if (!TextUtils.isEmpty(result) && String.valueOf(0).equals(result)) {
			submitSuc = true;
			Toast.makeText(activity, R.string.feedback_suc, Toast.LENGTH_LONG)
					.show();
			navigator.goBack();
		} else
			Toast.makeText(activity, R.string.feedback_false, Toast.LENGTH_LONG)
					.show();

		return submitSuc;
	}

	@Override
	public void onDataChanged() {
		super.onDataChanged();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initViews();
	}

	@Override
	public void onPause() {
		// Only this fragment's own listener is detached; there is no download or queue
		// registration to undo.
		removeListener(this);
		super.onPause();
	}

	@Override
	protected void loadData() {
	}

	@Override
	protected void initViews() {
		showContent();
		nameEdit = (EditText) contentView.findViewById(R.id.feedback_name_et);
		qqEdit = (EditText) contentView.findViewById(R.id.feedback_qq_et);
		phoneEdit = (EditText) contentView.findViewById(R.id.feedback_phone_et);
		contentEdit = (EditText) contentView
				.findViewById(R.id.feedback_text_et);
		submitButton = (Button) contentView.findViewById(R.id.feedback_submit_bt);

		submitButton.setOnClickListener(new SubmitClickListener2(this));
		// Puts the feedback title into the host's message area as soon as the form is built, as
		// onHide does.
		onHide();
		((MainActivity) activity).hidePlusMenu();
		((MainActivity) activity).getSlidingMenu().setTouchMode(2);
	}

	@Override
	public void onHide() {
		host.showMessage(getResources().getString(R.string.user_suggest));
	}

}
