/*
 * Turns a list of FlowGiftItem rows into views and picks the view class from each row's itemType:
 * 22 gives MineGameItem, 23 MineStateView and 24 MineStateTitleView. A view object is created only
 * when the list passes no convertView. It is stored as that view's tag and reused on later calls,
 * and processItem then binds the row. setItems replaces the whole list with a copy of the caller's
 * list.
 */
package com.unicom.android.tabme.minemanager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.unicom.android.base.BaseView;
import com.unicom.android.tabme.minetool.MineGameItem;
import com.unicom.android.tabme.minetool.MineStateTitleView;
import com.unicom.android.tabme.minetool.MineStateView;
import com.unicom.android.tabme.minetool.FlowGiftItem;

import java.util.ArrayList;

public class MineToolAdapter extends BaseAdapter {

	private Context context;
	LayoutInflater inflater;
	private ArrayList items = new ArrayList();
	private boolean refreshing = false, loadingMore = false;

	public MineToolAdapter(Context c) {
		context = c;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@SuppressWarnings("unchecked")
	private void bindItem(BaseView view, int position) {
		if(view == null) {
			return;
		}
		view.processItem(items.get(position), position);
	}

	public void setItems(ArrayList obj) {
		if (items == null) {
			items = new ArrayList();
		} else {
			items.clear();
		}
		if (obj != null) {
			items.addAll(obj);
		}
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public int getItemViewType(int position) {
		// Every element must be a FlowGiftItem, or this cast throws.
		FlowGiftItem obj = (FlowGiftItem)items.get(position);
		return obj.itemType;
	}

	public int getViewTypeCount() {
		// Item types serve directly as view types, so each must be below 40; the highest type used
		// here is 24.
		return 40;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		int itemType = -1;
		BaseView view = null;
		itemType = getItemViewType(position);
		if (convertView == null) {
			switch(itemType){
			case 22:
				view = new MineGameItem(context,inflater);
				convertView = view.getView();
				convertView.setTag(view);
				break;
			case 23:
				view = new MineStateView(context,inflater);
				convertView = view.getView();
				convertView.setTag(view);
				break;
			case 24:
				view = new MineStateTitleView(context,inflater);
				convertView = view.getView();
				convertView.setTag(view);
				break;
			default:
				break;
			}
		} else {
			switch(itemType){
			case 22:
				view = (MineGameItem)convertView.getTag();
				break;
			case 23:
				view = (MineStateView)convertView.getTag();
				break;
			case 24:
				view = (MineStateTitleView)convertView.getTag();
				break;
			default:
				break;
			}
		}
		bindItem(view, position);
		return convertView;
	}
}
