/*
 * Handles a tap on the open action in an app row's popup: it closes the popup and starts the app's
 * launch activity, looked up by package name, when the package manager has one.
 */
package com.unicom.android.manager;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 打开功能的点击事件
 */
class OpenAppListener implements View.OnClickListener {


	private final PopupWindow popupWindow;
	/**该类持有的MyAppItemvIew的引用*/
	final MyAppItemView owner;
	
	OpenAppListener(MyAppItemView owner, PopupWindow popupWindow) {
		this.owner = owner;
		this.popupWindow = popupWindow;
	}

	@Override
	public void onClick(View v) {
		popupWindow.dismiss();
		// getLaunchIntentForPackage returns null when the package has no launch activity; the
		// check below then skips the start, and the popup has already closed.
		Intent launcherIntent = owner.mContext.getPackageManager().
				getLaunchIntentForPackage(owner.item.appInfo.getPackageName());
		if (launcherIntent != null) {
			owner.mContext.startActivity(launcherIntent);
		}
	}
	

}
