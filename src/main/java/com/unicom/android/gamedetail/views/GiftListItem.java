/*
 * Shows one gift row: its title, description, remaining share as both text and a progress bar,
 * first qualification, and an exchange button. The view references are found once in initView, and
 * each processItem call then fills them from a Coupon, so the same item can be reused for
 * different gifts. The button's look comes from GiftButtonState, and a click listener is set only
 * for gifts whose receive status is 0.
 */
package com.unicom.android.gamedetail.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.unicom.android.actions.GiftButtonState;
import com.unicom.android.base.BaseView;
import com.unicom.android.game.R;
import com.unicom.android.model.Charge;
import com.unicom.android.model.Coupon;

import java.util.ArrayList;

public class GiftListItem extends BaseView {

	private TextView titleText;
	private TextView descText;
	private TextView countText;
	private ProgressBar progressBar;
	/**
	 * Package-visible so ExchangeResultCallback can redraw it once an exchange finishes.
	 */
	TextView exchangeButton;
	private TextView qualificationText;

	public GiftListItem(Context context, LayoutInflater inflater) {
		super(context, inflater);
		init();
	}

	@Override
	protected int getLayout() {
		return R.layout.gift_list_item;
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initInternetData() {
	}

	@Override
	protected void initListener() {
	}

	@Override
	protected void initTitle() {
	}

	@Override
	protected void initTitleView() {
	}

	@Override
	protected void initView() {
		titleText = (TextView) getView().findViewById(R.id.item_title);
		descText = (TextView) getView().findViewById(R.id.item_description);
		countText = (TextView) getView().findViewById(R.id.tv_left_percent_gift);
		progressBar = (ProgressBar) getView().findViewById(R.id.pb_gift);
		exchangeButton = (TextView) getView().findViewById(R.id.btn_gift_duihuan);
		// Looked up through mViewContainer, not getView() like the other fields.
		qualificationText = (TextView) mViewContainer.findViewById(R.id.qualifications);
	}

	@Override
	protected void initViewData() {

	}

	@Override
	public void processItem(Object item, int position) {
		super.processItem(item, position);
		// The item must be a Coupon or this cast throws ClassCastException.
		Coupon gift = (Coupon) item;
		titleText.setText(gift.title);
		descText.setText(gift.description);
		// A leftPercent of 35 shows "35%" inside the left_count_format string and sets the
		// progress bar to 35.
		countText.setText(mContext.getString(R.string.left_count_format, new StringBuilder().append(gift.leftPercent)
				.append("%").toString()));
		progressBar.setProgress(gift.leftPercent);
		ArrayList qualifications = gift.qualifications;
		// Only the first qualification is shown, and it must be a Charge. A null or empty list
		// clears the text so a reused item shows no stale value.
		if (qualifications != null && qualifications.size() > 0) {
			Charge charge = (Charge) qualifications.get(0);
			qualificationText.setText(charge.format(mContext));
		} else {
			qualificationText.setText("");
		}
		// Only gifts whose receive status is 0 get a listener that opens the exchange dialog;
		// every gift has its button state drawn with no coupon info.
		if (gift.receiveStatus == 0) {
			GiftButtonState.updateGiftButton(mContext, gift, null, exchangeButton);
			exchangeButton.setOnClickListener(new GiftExchangeClickListener(this, gift));
		} else {
			GiftButtonState.updateGiftButton(mContext, gift, null, exchangeButton);
		}
	}
}
