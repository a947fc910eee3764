/*
 * Placeholder row that GiftAdapter uses for type 6 items: it only inflates the no-data layout,
 * with every hook empty and no per-row binding, so each such row looks the same.
 */
package com.unicom.android.tabgift.view;

import android.content.Context;
import android.view.LayoutInflater;

import com.unicom.android.base.BaseView;
import com.unicom.android.game.R;

public class NoDataItem extends BaseView {

	public NoDataItem(Context context, LayoutInflater layoutInflater) {
		super(context, layoutInflater);
		init();
	}

	@Override
	protected int getLayout() {
		return R.layout.gift_game_no_data;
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
	}
	
	@Override
	protected void initViewData() {
	}

}
