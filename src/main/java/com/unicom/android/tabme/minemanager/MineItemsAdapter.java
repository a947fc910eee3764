/*
 * List adapter for the personal page. Each entry's itemType, read by casting the entry to
 * FlowGiftItem, picks one of four row classes; a row is created on first use, stored as its view's
 * tag and reused afterwards. Every getView call ends by passing the entry and position to the
 * row's processItem. The refresh methods set a pending flag and call notifyDataSetChanged, so the
 * next rebind of a recycled row also calls refreshUI. The adapter keeps the message-entry row it
 * built so that refreshHeader can unregister that row's listener.
 */
package com.unicom.android.tabme.minemanager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.unicom.android.base.BaseView;
import com.unicom.android.tabme.minetool.AccountItem;
import com.unicom.android.tabme.minetool.AttentionItem;
import com.unicom.android.tabme.minetool.FlowGiftItem;
import com.unicom.android.tabme.minetool.MessageEntryView;
import com.unicom.android.tabme.minetool.MineServicePanel;

import java.util.ArrayList;

public class MineItemsAdapter extends BaseAdapter {
	/**
	 * These flags are consumed in getView on recycled rows. The header flag is cleared after one
	 * refresh; the info flag stays set.
	 */
	private boolean infoRefreshPending = false;
	private boolean headerRefreshPending = false;
	private Context context;
	private ArrayList items;
	LayoutInflater inflater;
	MessageEntryView headerItem;

	public MineItemsAdapter(Context context, ArrayList items) {
		this.context = context;
		this.items = items;
		this.inflater = ((LayoutInflater) context
				.getSystemService("layout_inflater"));
	}

	/**
	 * Skipped for item types other than 12 to 15, which leave baseView null.
	 */
	private void dispatchItem(BaseView baseView, int position) {
		if (baseView != null)
			baseView.processItem(this.items.get(position), position);
	}

	public void refreshInfoItems() {
		this.infoRefreshPending = true;
		notifyDataSetChanged();
	}

	public void refreshHeaderItems() {
		this.headerRefreshPending = true;
		notifyDataSetChanged();
	}

	public void refreshHeader() {
		if (this.headerItem != null)
			this.headerItem.unregisterListener();
	}

	public int getCount() {
		return this.items.size();
	}

	/**
	 * Returns the position itself rather than the list entry.
	 */
	public Object getItem(int index) {
		return Integer.valueOf(index);
	}

	public long getItemId(int index) {
		return index;
	}

	public int getItemViewType(int index) {
		return ((FlowGiftItem) this.items.get(index)).itemType;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		BaseView itemView = null;
		int itemViewType = getItemViewType(position);
		View returnView = null;
		// A new row's content is filled only by dispatchItem below; refreshUI is not called for
		// fresh rows.
		if (convertView == null) {
			switch (itemViewType) {
			case 12:
				MessageEntryView header = new MessageEntryView(
						this.context, this.inflater);
				this.headerItem = header;
				itemView = header;
				returnView = header.getView();
				returnView.setTag(itemView);
				break;
			case 13:
				itemView = new AccountItem(this.context, this.inflater);
				returnView = itemView.getView();
				returnView.setTag(itemView);
				break;
			case 14:
				itemView = new MineServicePanel(this.context,
					this.inflater);
				returnView = itemView.getView();
				returnView.setTag(itemView);
				break;
			case 15:
				itemView = new AttentionItem(this.context,
					this.inflater);
				returnView = itemView.getView();
				returnView.setTag(itemView);
				break;
			}

		} else {
			returnView = convertView;

			switch (itemViewType) {
			case 12:
				itemView = (MessageEntryView) convertView.getTag();
				if (this.headerRefreshPending) {
					itemView.refreshUI();
					this.headerRefreshPending = false;
				}
				break;
			case 13:
				itemView = (AccountItem) convertView.getTag();
				if (this.infoRefreshPending) {
					itemView.refreshUI();
				}
				break;
			case 14:
				itemView = (MineServicePanel) convertView.getTag();
				break;
			case 15:
				itemView = (AttentionItem) convertView.getTag();
				break;
			}
		}
		dispatchItem(itemView, position);

		return returnView;
	}

	/**
	 * getItemViewType returns the raw itemType, so under the adapter contract every type in use
	 * must be below 40.
	 */
	public int getViewTypeCount() {
		return 40;
	}
}
