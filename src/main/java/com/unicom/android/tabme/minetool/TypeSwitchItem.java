package com.unicom.android.tabme.minetool;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.unicom.android.base.BaseView;
import com.unicom.android.game.R;

/**
 * The section title row (type 11) of the earlier 我 page; its view is the one ListViewForMine
 * draws pinned at the top.
 */
public class TypeSwitchItem extends BaseView {
	public static View sharedView;

	public TypeSwitchItem(Context ctx, LayoutInflater inflater) {
		super(ctx, inflater);
		sharedView = getView();
	}

	@Override
	protected int getLayout() {
		return R.layout.mine_state_title;
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initTitleView() {
	}

	@Override
	protected void initTitle() {
	}

	@Override
	protected void initView() {
	}

	@Override
	protected void initViewData() {
	}

	@Override
	protected void initListener() {
	}

	@Override
	protected void initInternetData() {
	}
}
