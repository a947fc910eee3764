/*
 * Full-screen prompt with up to two buttons. The constructor only stores the title, text, labels
 * and listeners. onCreate inflates the layout and binds them, so the views exist only once the
 * dialog is created. Any part left empty is hidden rather than shown blank.
 */
package com.unicom.android.actions;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.unicom.android.game.R;

public class TipDialog extends Dialog {
	String title;
	String leftText;
	String rightText;
	String intro;
	TextView titleView;
	TextView introView;
	Button leftButton;
	Button rightButton;
	View.OnClickListener leftListener;
	View.OnClickListener rightListener;

	public static TipDialog create(Context context, String title, String content, View.OnClickListener lefListener,
								   String leftText, View.OnClickListener rightListener, String rightText) {
		TipDialog dialog = new TipDialog(context, title, content, lefListener, leftText, rightListener, rightText);
		return dialog;
	}

	public TipDialog(Context context, String title, String intro, View.OnClickListener lefListener, String leftText,
					 View.OnClickListener rightListener, String rightText) {
		super(context, R.style.Fullscreen);

		// The views do not exist yet at construction, so the values wait in fields until bindViews
		// runs from onCreate.
		setContent(title,intro,lefListener,leftText,rightListener,rightText);
	}

	private void bindViews() {
		titleView = (TextView) this.findViewById(R.id.title);
		introView = (TextView) this.findViewById(R.id.intro);
		leftButton = (Button) this.findViewById(R.id.btnleft);
		rightButton = (Button) this.findViewById(R.id.btnright);
		if (TextUtils.isEmpty(title)) {
			titleView.setVisibility(View.GONE);
		} else {
			titleView.setText(title);
		}
		if (TextUtils.isEmpty(intro)) {
			introView.setVisibility(View.GONE);
		} else {
			introView.setText(intro);
		}
		// A button shows only when it has a listener; a label alone does not make it visible, and
		// a listener with a null label shows an empty button.
		if (leftListener == null) {
			leftButton.setVisibility(View.GONE);
		} else {
			// Clicks go straight to the caller's listener, and nothing here dismisses the dialog,
			// so the listener must close it if needed.
			leftButton.setOnClickListener(leftListener);
			leftButton.setText(leftText);
		}
		if (rightListener == null) {
			rightButton.setVisibility(View.GONE);
		} else {
			rightButton.setOnClickListener(rightListener);
			rightButton.setText(rightText);
		}
	}

	private void setContent(String title2, String intro2, android.view.View.OnClickListener lefListener2,
							String leftText2, android.view.View.OnClickListener rightListener2, String rightText2) {
		title = title2;
		intro = intro2;
		leftListener = lefListener2;
		rightListener = rightListener2;
		leftText = leftText2;
		rightText = rightText2;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vpn_tipdialog);
		bindViews();
	}
}
