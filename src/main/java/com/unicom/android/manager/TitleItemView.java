/*
 * Shows the title row of the installed-apps list, inflated from a layout with a single text view.
 * processItem writes the installed count from a ManagerUpdateObject into that text. The lifecycle
 * hooks other than initData do nothing.
 */
package com.unicom.android.manager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.unicom.android.base.BaseView;
import com.unicom.android.game.R;

public class TitleItemView extends BaseView{
	
	private TextView titleTextView;
	
	public TitleItemView(Context context, LayoutInflater lif) {
		super(context, lif);
		// init is called right after the base constructor, and it is where initData finds the
		// title view used by processItem.
		init();
	}

	@Override
	protected int getLayout() {
		return R.layout.manager_list_title;
	}

	@Override
	protected void initData() {
		// getView(null) gives the view that holds the title text.
		View view = getView(null);
		titleTextView = (TextView)view.findViewById(R.id.tv_title);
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
		// item must be a ManagerUpdateObject; the count shown comes from myAppCount, so a header
		// with 5 apps reads "已安装 (5)".
		super.processItem(item, position);
		// 显示已安装应用的个数
		ManagerUpdateObject updateObject = (ManagerUpdateObject) item;
		String content = "已安装 ("+ updateObject.myAppCount +")";
		titleTextView.setText(content);
	}
}
