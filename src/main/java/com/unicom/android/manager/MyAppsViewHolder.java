/*
 * Holder kept in a row's tag, caching the PlayCardViewMyApps view and its owning adapter.
 */
package com.unicom.android.manager;

final class MyAppsViewHolder {
	public PlayCardViewMyApps view;
	final ManagerAdapter adapter;

	MyAppsViewHolder(ManagerAdapter adapter) {
		this.adapter = adapter;
	}
}
