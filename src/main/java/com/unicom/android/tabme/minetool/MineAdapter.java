package com.unicom.android.tabme.minetool;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.unicom.android.base.BaseView;
import com.unicom.android.tabme.minemanager.MineItemsAdapter;

import java.util.ArrayList;

/**
 * Adapter of the earlier 我 page (MineActivity): the menu rows, then the list rows. The info rows
 * (12 to 15) are built as MineItemsAdapter builds them, 11 is the pinned section title and 22 the
 * games row; other types show an empty row.
 */
public class MineAdapter extends BaseAdapter implements MineItemAdapter {
	private final Context context;
	private final LayoutInflater inflater;
	private final ArrayList menuItems;
	private final ArrayList listItems;
	private final MineItemsAdapter infoAdapter;
	final ListViewForMine listView;

	public MineAdapter(Context context, ArrayList menuItems, ArrayList listItems, ListViewForMine listView) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.menuItems = menuItems;
		this.listItems = listItems;
		this.listView = listView;
		this.infoAdapter = new MineItemsAdapter(context, menuItems);
	}

	public int getCount() {
		return menuItems.size() + listItems.size();
	}

	public Object getItem(int position) {
		return position < menuItems.size() ? menuItems.get(position) : listItems.get(position - menuItems.size());
	}

	public long getItemId(int position) {
		return position;
	}

	public int getItemViewType(int position) {
		return ((FlowGiftItem) getItem(position)).itemType;
	}

	public int getViewTypeCount() {
		return 40;
	}

	public boolean isSpecialItem(int viewType) {
		return viewType == 11;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);
		if (type >= 12 && type <= 15 && position < menuItems.size()) {
			return infoAdapter.getView(position, convertView, parent);
		}
		if (convertView != null) {
			return convertView;
		}
		BaseView row = null;
		if (type == 11) {
			row = new TypeSwitchItem(context, inflater);
		} else if (type == 22) {
			row = new MineGameItem(context, inflater);
		}
		View view = row == null ? new View(context) : row.getView();
		view.setTag(row);
		return view;
	}

	/** Login state changed: the info rows redraw. */
	public void refresh() {
		infoAdapter.refreshInfoItems();
		notifyDataSetChanged();
	}

	public void reload() {
		notifyDataSetChanged();
	}

	public void refreshHeaderContent() {
		infoAdapter.refreshHeaderItems();
		notifyDataSetChanged();
	}
}
