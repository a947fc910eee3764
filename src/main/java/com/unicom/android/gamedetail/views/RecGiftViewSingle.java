/*
 * Shows one gift card with a title, a description and a grab button. Tapping the card goes to a
 * GiftDetailClickListener, and the button's look comes from GiftButtonState. Only gifts whose
 * receive status is 0 get a GiftClickListener on the button.
 */
package com.unicom.android.gamedetail.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unicom.android.actions.GiftButtonState;
import com.unicom.android.game.R;
import com.unicom.android.model.Coupon;

public class RecGiftViewSingle extends RelativeLayout {

	/**
	 * Package-visible and passed to GiftButtonState when the button is drawn.
	 */
	Context context;
	protected TextView titleText;
	protected TextView contentText;
	protected Button grabButton;

	public RecGiftViewSingle(Context context) {
		this(context, null);
		this.context = context;
	}

	public RecGiftViewSingle(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public void bind(Coupon coupon) {
		String content = coupon.description;
		contentText.setText(content);
		titleText.setText(coupon.title);
		setOnClickListener(new GiftDetailClickListener(this, coupon));
		// Both branches draw the button state with no coupon info; only status 0 adds the grab
		// listener.
		if (coupon.receiveStatus == 0) {
			GiftButtonState.updateGiftButton(context, coupon, null, grabButton);
			grabButton.setOnClickListener(new GiftClickListener(this, coupon));
		} else {
			GiftButtonState.updateGiftButton(context, coupon, null, grabButton);
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		grabButton = (Button) findViewById(R.id.grab_gift);
		titleText = (TextView) findViewById(R.id.gift_title);
		contentText = (TextView) findViewById(R.id.gift_content);
	}

}
