/*
 * Title row of the activity list: shows one of three fixed captions chosen by the bound
 * FlowGiftItem's rank, where 1 is a sign-in prompt, 2 a no-activity message and 0 the section
 * title. Any other rank leaves the previous text, so a reused view keeps its old caption.
 */
package com.unicom.android.tabme.minetool;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.unicom.android.base.BaseView;
import com.unicom.android.game.R;

public class MineStateTitleView extends BaseView {
	private TextView titleText;

	public MineStateTitleView(Context ctx, LayoutInflater inflater) {
		super(ctx, inflater);
		init();
	}

	@Override
	protected int getLayout() {
		return R.layout.mine_state_title;
	}

	@Override
	protected void initData() {
		this.titleText = ((TextView) getView(null).findViewById(R.id.tv_state));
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

	@Override
	public void processItem(Object item, int position) {
		super.processItem(item, position);
		// An item that is not a FlowGiftItem throws ClassCastException here.
		FlowGiftItem mineTitleData = (FlowGiftItem)item;
		if (mineTitleData.rank == 1) {
			this.titleText.setText("登录后才能查看您的动态哦");
		} else if (mineTitleData.rank == 2) {
			this.titleText.setText("你当前还没有动态，快来用用吧，人家很好用的");
		} else if (mineTitleData.rank == 0) {
			this.titleText.setText("我的动态");
		}
	}

}
