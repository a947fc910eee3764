package com.unicom.android.base;

import android.view.View;

/**
 * 列表适配器中控件点击的监听接口.
 */
public interface OnClickAdapterListener {
	/**
	 * 做listAdapter的必须绑定这个方法
	 * 
	 * @param v
	 * @param what
	 *            用于标记点击的哪个控件，这些值可以写在具体的adapter中
	 */
	public void onClick(View v, int what);
}
