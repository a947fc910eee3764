/*
 * Shows one row of the manager list's update section. Once its child views are cached, processItem
 * fills name, version change, size or zero-flow message and icon from the bound
 * ManagerUpdateObject. It then builds a GameInfo in the update state, so the download action
 * button can sync and report changes to the listener passed in. The more button opens a popup
 * whose open and uninstall entries act on the bound item's package, so processItem must run before
 * the popup is used.
 */
package com.unicom.android.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.unicom.android.base.BaseView;
import com.unicom.android.download.DownloadListener4;
import com.unicom.android.download.DownloadStatus;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.game.R;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.model.GameInfo;
import com.unicom.android.widget.DownloadActionButton;

public class UpdateItemView extends BaseView {
	private TextView updateVersionView;
	private ImageView iconView;
	private TextView sizeView;
	private TextView nameView;
	private TextView versionView;
	private DownloadActionButton actionButton;
	/**
	 * Package-visible so the popup click listeners can read the bound entry's package name;
	 * replaced on each bind.
	 */
	ManagerUpdateObject item;
	/**
	 * Receives download state changes from the action button; ManagerListAdapter passes itself
	 * here.
	 */
	private DownloadListener4 listener;
	private ImageView moreButton;

	public UpdateItemView(Context context, LayoutInflater layoutInflater,
			DownloadListener4 listener) {
		super(context, layoutInflater);
		this.listener = listener;
		init();
	}

	@SuppressLint("InflateParams")
	final void showPopupMenu(View view) {
		TextView textView;
		// Inflated without a parent because it becomes the PopupWindow's own content view.
		View popup = LayoutInflater.from(mContext).inflate(
				R.layout.manager_update_popwindow, null);
		popup.setVisibility(View.VISIBLE);
		final PopupWindow popupWindow = new PopupWindow(popup,
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
		popupWindow.setTouchable(true);
		popupWindow.setTouchInterceptor(new PopupTouchListener(this));
		Drawable background = this.mContext.getResources().getDrawable(
				R.drawable.edittext_rect_normal);
		popupWindow.setBackgroundDrawable(background);
		textView = (TextView) popup.findViewById(R.id.tv_open);
		textView.setOnClickListener(new OpenAppClickListener(this, popupWindow));
		((TextView) popup.findViewById(R.id.tv_uninstalled))
				.setOnClickListener(new UninstallClickListener(this,
						popupWindow));

		// Measured with unspecified specs so the open entry's width is known before the popup is
		// placed.
		popup.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		// Shifts the popup left by four anchor widths plus the open label's width: an anchor 40 px
		// wide and a label 100 px wide give an x offset of -260 and no vertical shift.
		popupWindow.showAsDropDown(view, -view.getWidth() * 4
				- textView.getMeasuredWidth(), 0);

		popupWindow.showAsDropDown(view);
	}

	@Override
	protected int getLayout() {
		return R.layout.manager_update_myapp;
	}

	@Override
	protected void initData() {
		this.moreButton = ((ImageView) getView(null).findViewById(
				R.id.img_more_btn));
		this.iconView = ((ImageView) getView(null).findViewById(
				R.id.img_myapp_icon));
		this.actionButton = ((DownloadActionButton) getView(null).findViewById(
				R.id.download_action_button));
		this.nameView = ((TextView) getView(null).findViewById(
				R.id.rl_myapp_name));
		this.versionView = ((TextView) getView(null).findViewById(
				R.id.tv_myapp_version));
		this.updateVersionView = ((TextView) getView(null).findViewById(
				R.id.tv_updateversion));
		this.sizeView = ((TextView) getView(null).findViewById(
				R.id.rl_myapp_size));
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
	public void processItem(Object object, final int position) {
		super.processItem(object, position);
		item = (ManagerUpdateObject) object;
		// A current version of "1.0" shows as "1.0 ->", with the new versionName in the view
		// beside it.
		versionView.setText(item.updateModel.currentVersion + " ->");
		nameView.setText(item.updateModel.name);
		updateVersionView.setText(item.updateModel.versionName);
		// Source may be null, so it is checked before equals; a zero-flow source replaces the size
		// with a ready-to-install message in the flow_headview_bg color.
		if (null != item.updateModel.source
				&& item.updateModel.source.equals(StatConstants.SOURCE_ZERO_FLOW)) {
			sizeView.setText("已完成零流量更新，点击即可安装哦!");
			sizeView.setTextColor(mContext.getResources().getColor(
					R.color.flow_headview_bg));
		} else {
			sizeView.setText(item.updateModel.getSizeText());
		}
		// Loads the icon from iconUrl, using default_icon_72 for both the placeholder and the
		// failure image.
		ApplicationTool
				.getInstance()
				.getImageViewLoader()
				.displayImage(mContext, item.updateModel.iconUrl,
						iconView, R.drawable.default_icon_72,
						R.drawable.default_icon_72);

		// A fresh listener is set on every bind; it reaches the popup through this view, whose
		// item is the one bound last.
		moreButton.setOnClickListener(new MoreClickListener(this));

		// 绑定更新的数据
		GameInfo gameInfo = new GameInfo();
		gameInfo.productId = String.valueOf(item.updateModel.productId);
		gameInfo.gameName = item.updateModel.name;
		// The button is given the UPDATE state as this row's starting state, not a state read from
		// the download store here.
		gameInfo.downloadState = DownloadStatus.UPDATE.ordinal();
		gameInfo.iconUrl = item.updateModel.iconUrl;
		gameInfo.packageName = item.updateModel.packageName;

		// 更新下载按钮.

		gameInfo.position = position;
		// Passes the row's listener and the manager-update source constant along with the GameInfo
		// built above.
		actionButton.syncDownloadState(gameInfo, listener,
				StatConstants.SOURCE_MANAGER_UPDATE);

	}
}
