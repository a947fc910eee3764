package com.unicom.android.tabme.minetool;

import android.content.Context;
import android.view.LayoutInflater;

import com.unicom.android.base.BaseView;
import com.unicom.android.game.R;

/**
 * The "follow us" row of the 我 tab; it only shows text.
 */
public class AttentionItem extends BaseView {

	public AttentionItem(Context ctx, LayoutInflater inflater) {
		super(ctx, inflater);
		init();
	}

	@Override
	protected int getLayout() {
		return R.layout.mine_attention;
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
