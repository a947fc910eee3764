/*
 * Renders one row of the installed-apps list. It looks up its child views once, then for each
 * bound ManagerUpdateObject shows the cached icon, name, version and size and attaches uninstall
 * and more-button listeners. showPopupWindow places a small menu with an Open entry to the left of
 * a tapped view. It uses the screen height cached in initData to decide whether the menu sits
 * level with the view or drops below it.
 */
package com.unicom.android.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.unicom.android.base.BaseView;
import com.unicom.android.game.R;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.manager.appdata.IconCache;

/**
 * 我的应用列表Item父View
 */

public class MyAppItemView extends BaseView {

	private ImageView iconView;
	private TextView nameView;
	private TextView versionView;
	private TextView sizeView;
	ManagerUpdateObject item;
	ImageView moreButton;
	private TextView installButton;
	
	/**
	 * Filled in initData and read only by showPopupWindow; it stays 0 until initData has run.
	 */
	private int screenHeight;

	public MyAppItemView(Context context, LayoutInflater inflater) {
		super(context, inflater);
		init();
	}

	@SuppressLint("InflateParams")
	final void showPopupWindow(View v, int position) {
		/** 选择componet item，出现弹出框 */
		int[] location = new int[2];
		v.getLocationOnScreen(location);// 获取控件当前位置
		int y = location[1];// 表示Y坐标
		final View popupWindow_view = LayoutInflater.from(mContext).inflate(
				R.layout.manager_myapp_popwindow, null);
		PopupWindow popupWindow = new PopupWindow(popupWindow_view,
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
		popupWindow.setTouchable(true);
		// Touches inside the popup are turned into clicks on the touched view; see
		// PopupTouchListener2.
		popupWindow.setTouchInterceptor(new PopupTouchListener2(this));
		TextView tv_Open = (TextView) popupWindow_view
				.findViewById(R.id.tv_open);
		// Measuring first gives tv_Open a measured width before the popup is shown, which the x
		// offset below needs.
		popupWindow_view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		tv_Open.setOnClickListener(new OpenAppListener(this, popupWindow));
		popupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(
				R.drawable.edittext_rect_normal));
		// 设置好参数之后再show
		if (screenHeight - y < screenHeight / 2) {
			// Reached when the view's top lies in the lower half: with screenHeight 1920 and y
			// 1200, 720 < 960. The popup is raised by the view's height so it lines up with the
			// view's top, and x moves left by four view widths plus the Open label's width.
			popupWindow.showAsDropDown(v, -v.getWidth() * 4
					- tv_Open.getMeasuredWidth(),
					-v.getHeight());
		} else {
			// In the upper half the popup drops straight below the view with the same x offset.
			popupWindow.showAsDropDown(v,
					-v.getWidth() * 4 - tv_Open.getMeasuredWidth(), 0);
		}
	}
	@Override
	protected int getLayout() {
		return R.layout.manager_my_view;
	}

	@Override
	protected void initTitle() {
		
	}

	@Override
	protected void initTitleView() {
	}

	@Override
	protected void initData() {
		
		WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
		Display display = manager.getDefaultDisplay();
		// The display height in pixels, used only for the half-screen test in showPopupWindow.
		screenHeight = display.getHeight();
		// Every child view is found under the root returned by getView(null).
		moreButton = (ImageView) getView(null).findViewById(R.id.img_more_btn);
		
		iconView = (ImageView) getView(null).findViewById(R.id.img_myapp_icon);
		installButton = (TextView) getView(null)
				.findViewById(R.id.tv_myapp_btn);
		nameView = (TextView) getView(null).findViewById(R.id.rl_myapp_name);
		versionView = (TextView) getView(null)
				.findViewById(R.id.tv_myapp_version);
		sizeView = (TextView) getView(null).findViewById(R.id.rl_myapp_size);
		
		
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
	
	@Override
	public void processItem(Object item, int groupPosition) {
		super.processItem(item, groupPosition);
		this.item = (ManagerUpdateObject) item;
		
		// The icon is looked up by package name in IconCache, which is filled when the app list is
		// loaded; on a miss the default icon is shown. The cache is queried twice, once to test
		// and once to set.
		if(IconCache.getInstance().getBitmap(ApplicationTool.getInstance(), this.item.appInfo.getPackageName())==null){
			iconView.setImageResource(R.drawable.default_icon_72);
		}else{
			iconView.setImageBitmap(IconCache.getInstance().getBitmap(ApplicationTool.getInstance(), this.item.appInfo.getPackageName()));
		}
		nameView.setText(this.item.appInfo.getAppName());

		versionView.setText(this.item.appInfo.getVersionName());
		sizeView.setText(this.item.appInfo.formatSize());
		// Listeners are replaced on every bind, so they always act on the item bound last.
		installButton.setOnClickListener(new UninstallListener(this));
		moreButton.setOnClickListener(new PositionClickListener(this, groupPosition));
	}
	@Override
	public void setListLength(int size) {
		super.setListLength(size);
		
	}
}
