/*
 * A BaseBean carrying a group id and a View. Both compareTo overloads return 0, the Object one
 * after casting to BaseBean, so all instances sort as equal.
 */
package com.unicom.android.tabcommunity.topic;

import android.view.View;

import com.unicom.android.model.BaseBean;

public class PagerModelObject extends BaseBean {

	private static final long serialVersionUID = -4481680261949786192L;
	public String groupId;
	public View mViewObj;//保存View对象
	@Override
    public int compareTo(Object another) {
        return compareTo((BaseBean)another);
    }
	
	public int compareTo(BaseBean another) {
		int ids = 0;
		return ids;
	}
}
