/*
 * List adapter that shows each mDataList entry through an InfoListItem row, using one view type.
 */
package com.unicom.android.gamedetail.tabs;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.unicom.android.base.BaseListAdapter;
import com.unicom.android.base.BaseView;
import com.unicom.android.gamedetail.views.InfoListItem;

public class InfoAdapter extends BaseListAdapter {

	public InfoAdapter(Activity context) {
		super(context);
		this.VIEW_TYPE_COUNT = 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BaseView holder = null;
		
		// New rows keep their InfoListItem in the view tag and recycled rows read it back, so a
		// tag of another type would fail the cast.
		if (convertView == null ) {
			holder = new InfoListItem(mActivity, mLayoutInflater);
			convertView = holder.getView(parent);
			convertView.setTag(holder);
		} else {
			holder = (InfoListItem) convertView.getTag();
		}
		holder.processItem(mDataList.get(position), position);
		return convertView;
	}

}
