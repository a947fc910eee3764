/*
 * A bar with a left button and a right text label from the inflated layout. Clicks on either are
 * forwarded to one ButtonActionListener. The setters use views found in onFinishInflate, so they
 * work only after inflation.
 */
package com.unicom.android.game.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.unicom.android.game.R;

import unnamed.ButtonActionListener;

public class ButtonTVBar extends LinearLayout implements View.OnClickListener {
	public ButtonTVBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		int sdk = Build.VERSION.SDK_INT;
		// The stroke paint is created only on API 11 and above; on older versions the field stays
		// null.
		if (sdk >= 11) {
			this.strokePaint = new Paint();
			this.strokePaint.setColor(context.getResources().getColor(R.color.cont_grey));
			this.strokePaint.setStrokeWidth(16256.0F);
		}
	}

	// public

	public final void setRightText() {
		// Always sets the same fixed string resource, whatever the current text.
		rightLabel.setText(R.string.title_pay);
	}

	public final void setLeftText(int resId) {
		leftButton.setText(resId);
	}

	/**
	 * Click listeners are attached only here, so before this call neither view responds to clicks.
	 */
	public final void setActionListener(ButtonActionListener listener) {
		actionListener = listener;
		leftButton.setOnClickListener(this);
		rightLabel.setOnClickListener(this);
	}

	public final void setRightVisible(boolean show) {
		if (show) {
			rightLabel.setVisibility(VISIBLE);
		} else {
			rightLabel.setVisibility(GONE);
		}
	}

	public final void showLeftButton() {
		leftButton.setVisibility(VISIBLE);
	}

	// OnClickListener

	@Override
	public void onClick(View v) {
		// With a null listener, clicks are ignored; any other view is ignored as well.
		if (actionListener != null) {
			if (v == leftButton) {
				actionListener.onLeftClick();
			} else if (v == rightLabel) {
				actionListener.onRightClick();
			}
		}
	}

	// start View

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		leftButton = (Button) findViewById(R.id.bbx_button_title);
		rightLabel = (TextView) findViewById(R.id.bbx_text_content);
	}

	// end View

	private Paint strokePaint;
	private Button leftButton;
	private TextView rightLabel;

	private ButtonActionListener actionListener;
}
