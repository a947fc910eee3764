package com.unicom.android.tabme.minetool;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.actions.PrefKeys;
import com.unicom.android.base.BaseView;
import com.unicom.android.game.R;
import com.unicom.android.login.LoginDialog;
import com.unicom.android.login.UiRefreshCallback;
import com.unicom.android.message.MessageManager;
import com.unicom.android.message.MessageMainActivity;
import com.unicom.android.message.MessageService;
import com.unicom.android.message.UnreadCountListener;

/**
 * The "my messages" row of the 我 tab: unread count badge, opens the message list (log in first).
 */
public class MessageEntryView extends BaseView implements View.OnClickListener, UnreadCountListener, UiRefreshCallback {

	private RelativeLayout messageItem;
	private TextView countText;

	public MessageEntryView(Context ctx, LayoutInflater inflater) {
		super(ctx, inflater);
		init();
	}

	@Override
	protected int getLayout() {
		return R.layout.mine_message;
	}

	@Override
	protected void initData() {
		this.messageItem = (RelativeLayout) getView(null).findViewById(R.id.rl_mine_message);
		this.countText = (TextView) getView(null).findViewById(R.id.tv_message_count);
		if (MessageService.instance == null) {
			MessageService.instance = new MessageManager(mContext.getApplicationContext());
		}
		MessageService.instance.addUnreadListener(this);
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
		this.messageItem.setOnClickListener(this);
	}

	@Override
	protected void initInternetData() {
	}

	@Override
	public void refreshUI() {
		onCountChanged(MessageService.instance.getUnreadCount());
	}

	/** The badge shows only for a logged-in user with unread messages. */
	@Override
	public void onCountChanged(final int num) {
		this.countText.post(new Runnable() {
			public void run() {
				boolean show = num > 0 && (Boolean) PrefKeys.loginState.get();
				countText.setText(MessageManager.formatUnreadCount(num));
				countText.setVisibility(show ? View.VISIBLE : View.GONE);
			}
		});
	}

	public void unregisterListener() {
		MessageService.instance.removeUnreadListener(this);
	}

	@Override
	public void onClick(View view) {
		if ((Boolean) PrefKeys.loginState.get()) {
			ActivityLauncher.openActivityClass(mContext, MessageMainActivity.class);
		} else {
			new LoginDialog(mContext, 0, this).show();
		}
	}
}
