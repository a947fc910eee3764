/*
 * Shows one activity entry as a fixed label and a title; tapping it goes to a
 * PloyDetailClickListener made for that article.
 */
package com.unicom.android.gamedetail.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.model.Article;

public class RecPloyViewSingle extends LinearLayout {

	protected TextView titleText;
	protected TextView labelText;

	public RecPloyViewSingle(Context context) {
		this(context, null);
	}

	public RecPloyViewSingle(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void bind(Article info) {
		// The label is the same fixed string for every activity, unlike the strategy view which
		// takes its label from the item's corner mark.
		labelText.setText("活动");
		titleText.setText(info.title);
		setOnClickListener(new PloyDetailClickListener(this, info));
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		titleText = (TextView) findViewById(R.id.li_title);
		labelText = (TextView) findViewById(R.id.li_ploy_label);
	}
}
