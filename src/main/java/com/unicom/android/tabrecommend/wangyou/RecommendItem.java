/*
 * One row of the recommend list: type picks the adapter's view type, and the row carries either
 * title or a Placement in data.
 */
package com.unicom.android.tabrecommend.wangyou;

import com.unicom.android.model.BaseBean;

public class RecommendItem extends BaseBean {
	public Object data;
	public String title;
	public int type;
	
	public int compareItem(BaseBean another) {
		return 0;
	}
	@Override
	public int compareTo(Object another) {
		return this.compareItem((BaseBean)another);
	}

}
