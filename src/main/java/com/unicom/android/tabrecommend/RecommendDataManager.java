/*
 * Lazily created, process-wide holder for a shared list of recommend items and the list view that
 * shows them. Callers add or insert items and read the live list, because getItems returns the
 * field itself.
 */
package com.unicom.android.tabrecommend;

import com.unicom.android.tabrecommend.recommend.RecommendItem2;
import com.unicom.android.widget.XListView;

import java.util.ArrayList;

/**
 * 数据存储的唯一入口
 */
public class RecommendDataManager {

	private RecommendDataManager() {

	}

	public void addItem(RecommendItem2 item) {
		items.add(item);
	}

	public void insertItem(RecommendItem2 item, int position) {
		// position must lie between 0 and the current size, or ArrayList throws
		// IndexOutOfBoundsException.
		items.add(position, item);
	}

	public void setListView(XListView view) {
		this.listView = view;
	}

	public XListView getListView() {
		return listView;
	}

	public ArrayList getItems() {
		return items;
	}

	static RecommendDataManager instance = null;
	private XListView listView;
	ArrayList items = new ArrayList<RecommendItem2>();

	/**
	 * Synchronized so that concurrent first calls create only one instance.
	 */
	public synchronized static RecommendDataManager getInstance() {
		if (instance == null) {
			instance = new RecommendDataManager();
		}
		return instance;
	}
}
