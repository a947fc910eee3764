/*
 * Screen for sending feedback, with a content field, an optional contact field and a submit button
 * whose listener validates the input and calls submitFeedback. submitFeedback shows a loading
 * dialog and posts the text as one JSON parameter through a RequestStarter. The response and error
 * listeners read requestManager and loadingDialog back from this activity, so those fields are
 * package-visible and must be set before any reply arrives. initView must run before initListener,
 * because the click listener is attached to the button that initView finds.
 */
package com.unicom.android.tabme.feedback;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.unicom.android.actions.LoadingDialog;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.analytics.StatReporter;
import com.unicom.android.base.BaseActivity;
import com.unicom.android.game.R;
import com.unicom.android.network.RequestStarter;
import com.unicom.android.network.RequestUtils;
import com.unicom.android.widget.TopTitleBar;

public class SaveFeedbackActivity extends BaseActivity {
	TextView tempTitleView1;
	TextView tempTitleView2;
	EditText contentEditText;
	EditText contactsEditText;
	Button submitButton;
	LoadingDialog loadingDialog;
	RequestStarter requestManager;

	@Override
	protected View getLayoutView() {
		return null;
	}

	@Override
	protected void initData() {
		this.requestManager = new RequestStarter();

		String savePath = getIntent().getStringExtra(
				"INTENT_KEY_PATH_SOURCE");
		// The page-show event is reported only when splitParts returns non-null parts for the
		// source path extra.
		String[] stats = StatReporter.splitParts(savePath);
		if (stats != null) {
			StatReporter.reportPageShow(StatConstants.SAVE_FEEDBACK, stats);
		}
	}

	@Override
	protected void initInternetData() {
	}

	@Override
	protected void initListener() {
		this.submitButton.setOnClickListener(new SubmitClickListener(this));
	}

	@Override
	protected void initTitle() {
		mTopTitleBar.setTitle("反馈");
		mTopTitleBar.setLeftIcon(R.drawable.btn_back_res,
				new BackClickListener(this));
	}

	@Override
	protected void initTitleView() {
		this.mTopTitleBar = ((TopTitleBar) findViewById(R.id.title));
	}

	@Override
	protected void initView() {
		this.tempTitleView1 = ((TextView) findViewById(R.id.temp_tt)
				.findViewById(R.id.tv_title));
		this.tempTitleView2 = ((TextView) findViewById(R.id.temp_tt2)
				.findViewById(R.id.tv_title));
		this.contentEditText = ((EditText) findViewById(R.id.edittext));
		this.contactsEditText = ((EditText) findViewById(R.id.edittextcontacts));
		this.submitButton = ((Button) findViewById(R.id.button));
	}

	@Override
	protected void initViewData() {
		this.tempTitleView1.setText("我的意见");
		this.tempTitleView2.setText("联系方式");
	}

	@Override
	protected int getLayout() {
		return R.layout.save_feedback_activity;
	}

	@Override
	protected boolean onBackKeyDown() {
		finish();
		return true;
	}

	/**
	 * Any dialog left from an earlier submit is dismissed and replaced, so this field tracks one
	 * dialog at a time. Both listeners dismiss whichever dialog it holds when the reply arrives.
	 */
	public void submitFeedback(String content, String contact) {
		if (this.loadingDialog == null) {
			this.loadingDialog = new LoadingDialog(this, "正在提交");
			this.loadingDialog.show();
		} else {
			this.loadingDialog.dismiss();
			this.loadingDialog = null;
			this.loadingDialog = new LoadingDialog(this, "正在提交");
			this.loadingDialog.show();
		}

		// The body is a single form parameter, jsondata, holding a JSON object with the keys
		// content and handPhone. An empty contact is sent as an empty string.
		this.requestManager.startPostRequest(
				this,
				"wogame/saveFeedback.do",
				false,
				false,
				new String[] { "jsondata" },
				new String[] { RequestUtils
						.toJsonString(new String[] { "content", "handPhone" },
								new Object[] { content, contact }) },
				new SaveResponseListener(this), new SaveErrorListener(this));
	}
}
