package com.unicom.android.tabme.minetool;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.actions.PrefKeys;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.base.BaseView;
import com.unicom.android.game.R;
import com.unicom.android.login.LoginDialog;
import com.unicom.android.login.UiRefreshCallback;

/**
 * The account row of the 我 tab: the account's phone number and the entry to its vouchers
 * (log in first).
 */
public class AccountItem extends BaseView implements View.OnClickListener, UiRefreshCallback {

	private RelativeLayout voucherItem;
	private TextView accountText;

	public AccountItem(Context ctx, LayoutInflater inflater) {
		super(ctx, inflater);
		init();
	}

	@Override
	protected int getLayout() {
		return R.layout.mine_account;
	}

	@Override
	protected void initData() {
		this.voucherItem = (RelativeLayout) getView(null).findViewById(R.id.rl_mine_voucher);
		this.accountText = (TextView) getView(null).findViewById(R.id.tv_mine_account);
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
		refreshUI();
	}

	@Override
	protected void initListener() {
		this.voucherItem.setOnClickListener(this);
	}

	@Override
	protected void initInternetData() {
	}

	@Override
	public void refreshUI() {
		if ((Boolean) PrefKeys.loginState.get()) {
			this.accountText.setText((String) PrefKeys.phoneNum.get());
		} else {
			this.accountText.setText(R.string.mine_account_nologin);
		}
	}

	@Override
	public void onClick(View view) {
		if ((Boolean) PrefKeys.loginState.get()) {
			ActivityLauncher.openVoucher(mContext, 0, StatConstants.WO_VOUCHER_LIST);
		} else {
			new LoginDialog(mContext, 0, this).show();
		}
	}
}
