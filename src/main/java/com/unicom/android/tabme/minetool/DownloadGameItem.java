package com.unicom.android.tabme.minetool;

import android.content.Context;
import android.view.LayoutInflater;

import com.unicom.android.tabme.minemanager.MineListAdapter;

/**
 * The games row of MineListAdapter (type 220): the player's games, as MineGameItem shows them.
 */
public class DownloadGameItem extends MineGameItem {
	final MineListAdapter listAdapter;

	public DownloadGameItem(Context ctx, LayoutInflater inflater, MineListAdapter listAdapter) {
		super(ctx, inflater);
		this.listAdapter = listAdapter;
	}
}
