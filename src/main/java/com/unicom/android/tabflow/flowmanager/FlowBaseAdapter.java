/*
 * List adapter that turns FlowObject items into rows, using a FlowRecommendView for hot activities
 * and a FlowTaskView for tasks, chosen by the item's type field. A new row stores its BaseView as
 * the root view's tag, so recycled rows are rebound through that holder instead of being rebuilt.
 */
package com.unicom.android.tabflow.flowmanager;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.unicom.android.base.BaseListAdapter;
import com.unicom.android.base.BaseView;
import com.unicom.android.tabflow.FlowRecommendView;
import com.unicom.android.tabflow.FlowTaskView;

public class FlowBaseAdapter extends BaseListAdapter{
	
	ViewPager mViewPager;
	ListView mListView;
	
	public FlowBaseAdapter(Activity activity) {
		super(activity);
		// ListView requires every view type to lie in the range 0 to count-1. FLOW_HOT_ACTIVITY
		// (0) and FLOW_TASK (1) fit, so adding another row type means raising this value.
		VIEW_TYPE_COUNT = 2;
		
	}
	
	private void processItem(BaseView baseView, int position) {
		if (baseView != null) {
			baseView.processItem(mDataList.get(position), position);
		}
	}
	
	@Override
	public int getItemViewType(int position) {
		FlowObject object = (FlowObject) mDataList.get(position);
		return object.type;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	
		View view = null;
		BaseView baseView = null;
		int itemViewType = getItemViewType(position);
		if (convertView == null) {
			switch (itemViewType) {
			case FlowObject.FLOW_HOT_ACTIVITY:
				baseView = new FlowRecommendView(mActivity, mLayoutInflater);
				view = baseView.getView(null);
				view.setTag(baseView);
				break;
				
			case FlowObject.FLOW_TASK:
				baseView = new FlowTaskView(mActivity, mLayoutInflater);
				view = baseView.getView(null);
				view.setTag(baseView);
				break;
			}
		} else {
			view = convertView;
			switch (itemViewType) {
			case FlowObject.FLOW_HOT_ACTIVITY:
				baseView = (FlowRecommendView) view.getTag();
				break;
				
			case FlowObject.FLOW_TASK:
				baseView = (FlowTaskView) view.getTag();
				break;
			}
		}
		
		
		processItem(baseView, position);
		return view;
	}
public void setListView(ListView listView){
	mListView=listView;
}
public void setViewPager(ViewPager viewPager){
	mViewPager=viewPager;
}
	
	
}
