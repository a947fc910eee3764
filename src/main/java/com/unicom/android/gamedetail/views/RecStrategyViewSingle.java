/*
 * Shows one strategy entry with a label built from its corner mark and a title; tapping it goes to
 * a StrategyDetailClickListener made for that item.
 */
package com.unicom.android.gamedetail.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.unicom.android.actions.CornerMarkBinder;
import com.unicom.android.game.R;
import com.unicom.android.model.Article2;

public class RecStrategyViewSingle extends LinearLayout {

	protected TextView titleText;
	protected TextView labelText;

	public RecStrategyViewSingle(Context context) {
		this(context, null);
	}

	public RecStrategyViewSingle(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void bind(Article2 info) {
		// CornerMarkBinder sets the label from the item's cornerMark value.
		CornerMarkBinder.setLabel(labelText, info.cornerMark);
		titleText.setText(info.title);
		setOnClickListener(new StrategyDetailClickListener(this, info));
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		titleText = (TextView) findViewById(R.id.li_title);
		labelText = (TextView) findViewById(R.id.li_strategy_label);
	}

}
