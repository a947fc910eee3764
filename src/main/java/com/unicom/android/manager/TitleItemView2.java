/*
 * Shows a section title row in the manager list. It inflates manager_list_title, looks up its
 * title text view while initializing, and on each bind writes either the updatable count or the
 * installed count from the bound ManagerUpdateObject.
 */
package com.unicom.android.manager;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.unicom.android.base.BaseView;
import com.unicom.android.game.R;
import com.unicom.android.manager.appdata.AppUpdateManager;

public class TitleItemView2 extends BaseView {

	private TextView titleView;

	public TitleItemView2(Context context, LayoutInflater layoutInflater) {
		super(context, layoutInflater);
		init();
	}

	@Override
	protected int getLayout() {
		return R.layout.manager_list_title;
	}

	@Override
	protected void initData() {
		// The title view is looked up once here; processItem needs it set before the first bind.
		titleView = (TextView) getView(null).findViewById(R.id.tv_title);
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
	public void processItem(Object object, int position) {
		super.processItem(object, position);
		ManagerUpdateObject titleObject = (ManagerUpdateObject) object;
		// The update heading appears only at position 0 while AppUpdateManager reports a nonzero
		// update count. Any other title row, or position 0 with no updates, shows the installed
		// count, e.g. myAppCount 7 gives "已安装 (7)".
		if (position == 0 && AppUpdateManager.getInstance().getUpdateCount() != 0) {
			titleView.setText("可更新(" + titleObject.updateCount + ")");
		} else {
			titleView.setText("已安装 (" + titleObject.myAppCount + ")");
		}
	}

}
