/*
 * Holds a list adapter and a position, together with a reference to the CombinedAdapter passed in.
 */
package com.unicom.android.manager;

import android.widget.ListAdapter;

class ListAdapterEntry {
	final CombinedAdapter owner;
	ListAdapter adapter;
	int position;

	ListAdapterEntry(CombinedAdapter combinedAdapter, ListAdapter listAdapter, int p) {
		owner = combinedAdapter;
		adapter = listAdapter;
		position = p;
	}
}
