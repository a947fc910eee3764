/*
 * Service section of the mine page: finds the settings, update, about and feedback rows of the
 * mine_service layout and routes their clicks. The rows are looked up in initData, and the click
 * listener is attached in processItem when an item is bound. Settings and about open their
 * activities, and feedback opens the feedback screen tagged with a source constant. Update
 * disables its own row and starts a check whose listener makes the row clickable again.
 */
package com.unicom.android.tabme.minetool;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.unicom.android.base.BaseView;
import com.unicom.android.game.R;
import com.unicom.android.login.UpdateManager;
import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.tabme.AboutActivity;
import com.unicom.android.tabme.SettingActivity;

public class MineServicePanel extends BaseView implements View.OnClickListener {

	private RelativeLayout settingItem;
	private RelativeLayout aboutItem;
	private RelativeLayout feedbackItem;
	RelativeLayout updateItem;

	public MineServicePanel(Context ctx, LayoutInflater inflater) {
		super(ctx, inflater);
		init();
	}

	/**
	 * The listener is set before setState(2), so any state callback raised by that call reaches
	 * UpdateResultListener.
	 */
	private void checkUpdate() {
		UpdateManager.getInstance().init(mContext);
		UpdateManager.getInstance().setUpdateStateListener(
				new UpdateResultListener(this));
		UpdateManager.getInstance().setState(2);
	}

	@Override
	protected int getLayout() {
		return R.layout.mine_service;
	}

	@Override
	protected void initData() {
		this.settingItem = ((RelativeLayout) getView(null)
				.findViewById(R.id.rl_game_set));
		this.updateItem = ((RelativeLayout) getView(null)
				.findViewById(R.id.rl_game_update));
		this.aboutItem = ((RelativeLayout) getView(null)
				.findViewById(R.id.rl_game_about));
		this.feedbackItem = ((RelativeLayout) getView(null)
				.findViewById(R.id.rl_game_feedback));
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
	public void onClick(View view) {
		Intent i = new Intent();
		if (view == this.settingItem) {
			i.setClass(this.mContext, SettingActivity.class);
			this.mContext.startActivity(i);
			return;
		}
		if (view == this.updateItem) {
			// The row stays unclickable until UpdateResultListener receives a state, whatever its
			// value.
			MineServicePanel.this.updateItem.setClickable(false);
			checkUpdate();
			return;
		}
		if (view == this.aboutItem) {
			i.setClass(this.mContext, AboutActivity.class);
			this.mContext.startActivity(i);
			return;
		}
		if (view == this.feedbackItem)
			ActivityLauncher.openFeedback(this.mContext,
					new String[] { StatConstants.FEEDBACK_SOURCE });
	}

	@Override
	public void processItem(Object item, int position) {
		super.processItem(item, position);
		// Runs on every bind; each call replaces the previous listener with this panel.
		this.settingItem.setOnClickListener(this);
		this.updateItem.setOnClickListener(this);
		this.aboutItem.setOnClickListener(this);
		this.feedbackItem.setOnClickListener(this);
	}

}
