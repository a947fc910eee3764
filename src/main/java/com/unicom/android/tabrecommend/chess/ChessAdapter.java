/*
 * Backs the game list by holding GameInfo items appended page by page and rendering each through a
 * recycled ChessItemView. It passes itself as the download listener, so a download status change
 * redraws the visible rows.
 */
package com.unicom.android.tabrecommend.chess;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.unicom.android.analytics.StatConstants;
import com.unicom.android.download.DownloadListener4;
import com.unicom.android.download.DownloadProgress;
import com.unicom.android.game.R;
import com.unicom.android.model.GameInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 棋牌listadapter
 */
public class ChessAdapter extends BaseAdapter implements DownloadListener4{
	private List items = new ArrayList();
	private LayoutInflater inflater;
	
	public ChessAdapter(Activity ctx) {
		this.inflater = ctx.getLayoutInflater();
	}
	
	/**
	 * Reuses convertView when present and otherwise inflates a new row. Either way the row is
	 * fully rebound to the item at index.
	 */
	private View getItemView(int index, View v) {
		ChessItemView view = null;
		if (v == null) {
			view = (ChessItemView)inflater.inflate(R.layout.chess_item_view, null);
		} else {
			view = (ChessItemView)v;
		}
		view.bind(getItemAt(index), this, StatConstants.CHESS_PAGE);
		return view;
	}
	
	/**
	 * Any status change redraws the list, which rebinds each visible row's button and progress.
	 */
	@Override
	public void onStatusChanged(int productId) {
		notifyDataSetChanged();
	}
	
	@Override
	public void onInfoChanged(DownloadProgress progress) {
	}

	/**
	 * Appends without clearing, so pages accumulate. The caller must call notifyDataSetChanged
	 * afterwards, as ChessListListener does.
	 */
	public void addItems(List apps) {
		items.addAll(apps);
	}
	
	public GameInfo getItemAt(int index) {
		return (GameInfo)items.get(index);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getItemView(position, convertView);
	}

}
