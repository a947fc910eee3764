/*
 * Header row that inflates the shared list-title layout and writes a fixed heading into its title
 * view.
 */
package com.unicom.android.tabgift.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.unicom.android.base.BaseView;
import com.unicom.android.game.R;

public class OtherGiftsTitleItem extends BaseView{
	private TextView titleView;
	public OtherGiftsTitleItem(Context mContext,LayoutInflater mLayoutInflater) {
		super(mContext,mLayoutInflater);
		init();
	}
	@Override
	protected void initTitle() {
		
	}
	@Override
	protected void initTitleView() {
		
	}
	@Override
	protected int getLayout() {
		return R.layout.manager_list_title;
	}
	@Override
	protected void initView() {
		
	}
	@Override
	protected void initViewData() {
		
	}
	@Override
	protected void initData() {
		// The heading never changes, so it is set once while the view is built rather than on each
		// bind.
		titleView = (TextView) getView(null).findViewById(R.id.tv_title);
		titleView.setText("全部游戏礼包");
	}
	@Override
	protected void initListener() {
		
	}
	@Override
	protected void initInternetData() {
		
	}
}
