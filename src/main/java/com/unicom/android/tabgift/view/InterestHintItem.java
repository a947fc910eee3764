/*
 * Header row of the interest section: it inflates the list title layout and sets a fixed title
 * once in initView. Its other hooks are empty and it binds no per-row data, so the title is the
 * same wherever the row appears.
 */
package com.unicom.android.tabgift.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.unicom.android.base.BaseView;
import com.unicom.android.game.R;

public class InterestHintItem extends BaseView {
	private TextView titleView;
	
	public InterestHintItem(Context context, LayoutInflater layoutInflater) {
		super(context, layoutInflater);
		init();
	}

	@Override
	protected int getLayout() {
		return R.layout.manager_list_title_you;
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
		titleView = (TextView)getView(null).findViewById(R.id.tv_title);
		titleView.setText("你可能感兴趣的礼包");
	}
	@Override
	protected void initViewData() {
	}

}
