/*
 * Non-cancelable progress dialog with an optional message line. The message constructor stores the
 * text, keeps the context as an Activity when it is one, and blocks cancelling by the back key or
 * by an outside touch. onCreate shows the message only when it is non-empty.
 */
package com.unicom.android.actions;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.unicom.android.game.R;
import android.view.View;
import android.view.Window;

public class LoadingDialog extends Dialog {
	private Activity activity;
	private String message;
	private TextView tipsView;

	public LoadingDialog(Context context, int theme) {
		super(context, theme);
	}

	public LoadingDialog(Context context, String message) {
		this(context, R.style.banner_dialog);
		if (context instanceof Activity)
			activity = (Activity) context;
		this.message = message;
		applyDialogFlags(activity);
	}
	
	 private void applyDialogFlags(Activity activity) {
		 setCancelable(false);
		 setCanceledOnTouchOutside(false);
	}
	 
	  @Override
	  protected void onCreate(Bundle savedInstanceState) {
		    super.onCreate(savedInstanceState);
		    // The no-title feature has to be requested before setContentView, or Android throws.
		    requestWindowFeature(Window.FEATURE_NO_TITLE);
		    setContentView(R.layout.page_loading_indicator);
		    this.tipsView = ((TextView)findViewById(R.id.tips));
		    // With a null or empty message the tips view keeps the visibility set in the layout.
		    if (!TextUtils.isEmpty(this.message)) {
		      this.tipsView.setVisibility(View.VISIBLE);
		      this.tipsView.setText(this.message);
		    }
		  }
}
