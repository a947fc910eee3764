/*
 * Handles a tap on the uninstall action of an app row by sending the system a delete request for
 * that row's package.
 */
package com.unicom.android.manager;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 卸载功能点击事件
 */
class UninstallListener implements View.OnClickListener {
	/**需要依赖外部类的实例化对象，所以要持有外部类的引用*/
	final MyAppItemView owner;
	
	UninstallListener(MyAppItemView owner){
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		// A package: URI with ACTION_DELETE asks the system installer to uninstall that package,
		// and the user confirms there.
		Uri uri = Uri.parse("package:" + owner.item.appInfo.getPackageName());
		Intent intent = new Intent(Intent.ACTION_DELETE,uri);
		owner.mContext.startActivity(intent);
	}
	

}
