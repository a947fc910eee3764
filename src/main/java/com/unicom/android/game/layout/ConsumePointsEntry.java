/*
 * A row that shows one points-consumption record: its title, its date, and its amount with a
 * leading minus sign. The text views are looked up in onFinishInflate, so bind works only after
 * inflation.
 */
package com.unicom.android.game.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.unicom.android.game.R;

import unnamed.ConsumePointsRecord;

public class ConsumePointsEntry extends LinearLayout {
	public ConsumePointsEntry(Context context) {
		super(context);
	}

	public ConsumePointsEntry(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public final void bind(ConsumePointsRecord record) {
		// The record is kept on the row after its fields are copied into the views.
		this.record = record;
		this.titleView.setText(this.record.title);
		this.dateView.setText(this.record.date);
		// The amount is shown as a deduction: an amount of 30 displays as "-30".
		this.amountView.setText("-" + this.record.amount);
	}

	// start View

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		this.titleView = (TextView) findViewById(R.id.cpe_title);
		this.dateView = (TextView) findViewById(R.id.cpe_date);
		this.amountView = (TextView) findViewById(R.id.cpe_amount);
	}

	// end View

	private TextView titleView;
	private TextView dateView;
	private TextView amountView;
	private ConsumePointsRecord record;
}
