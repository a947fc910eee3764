/*
 * Row view for one gift in the member-gift list. processItem fills the title and description,
 * styles the exchange button from the gift's stored state and attaches the row and button click
 * handlers. getList decides whether this row closes its game's group. The last gift before the
 * next game row, or at the end of the list, gets the bottom background and no divider; any other
 * gift keeps the divider.
 */
package com.unicom.android.member.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unicom.android.base.BaseView;
import com.unicom.android.game.R;

import java.util.ArrayList;

public class GiftItemView extends BaseView {

	private TextView titleText;
	private TextView descText;
	TextView exchangeButton;
	private RelativeLayout contentLayout;
	private View divider;

	
	public GiftItemView(Context context, LayoutInflater layoutInflater) {
		super(context, layoutInflater);
		init();
	}

	@Override
	protected int getLayout() {
		return R.layout.view_gift_membergift;
	}

	@Override
	protected void initTitleView() {
	}

	@Override
	protected void initView() {
	}

	@Override
	protected void initViewData() {
	}

	@Override
	protected void initData() {
		titleText = (TextView) getView(null).findViewById(R.id.tv_gift_title);
		descText = (TextView) getView(null).findViewById(R.id.tv_gift_desc);
		exchangeButton = (TextView) getView(null).findViewById(R.id.tv_gift_exchange);
		contentLayout = (RelativeLayout) getView(null).findViewById(R.id.rl_gift_content);
		divider = getView(null).findViewById(R.id.view_gift_divide);
	}

	@Override
	protected void initTitle() {
	}

	@Override
	protected void initListener() {
	}

	@Override
	protected void initInternetData() {
	}

	@Override
	public void processItem(Object data, int position) {
		super.processItem(data, position);

		final GiftItem item = (GiftItem) data;

		titleText.setText(item.gift.title);
		descText.setText(item.gift.description);
		// A null result styles from receiveStatus and leftCount; a later dialog result restyles
		// the same button through ExchangeResultCallback.
		GiftButtonStyler.style(mContext, item.gift, null, exchangeButton);

		// New handlers on each bind keep a recycled row tied to the gift it now shows.
		mViewContainer.setOnClickListener(new GiftItemClickListener(this, item));
		exchangeButton.setOnClickListener(new GiftExchangeClickListener(this, item));

	}

	@Override
	public void getList(ArrayList list, int position) {
		super.getList(list, position);
		// Example: for rows [game, gift, gift, game], the gift at 1 is followed by a gift and
		// keeps its divider, while the gift at 2 is followed by a game and gets the closed bottom.
		if (position == list.size() - 1) {
			GiftItem item = (GiftItem) list.get(position);
			if (item.viewType == 1) {
				contentLayout.setBackgroundResource(R.drawable.member_gift_bottom);
				divider.setVisibility(View.GONE);
			}
		} else if (position < list.size() - 1) {
			GiftItem item = (GiftItem) list.get(position + 1);
			if (item.viewType == 0) {
				contentLayout.setBackgroundResource(R.drawable.member_gift_bottom);
				divider.setVisibility(View.GONE);
			} else {
				divider.setVisibility(View.VISIBLE);
				contentLayout.setBackgroundResource(R.drawable.member_gift_bottom_no);
			}
		}
	}

}
