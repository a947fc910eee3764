package com.unicom.android.tabrecommend.a;

import android.view.View;

import com.unicom.android.actions.ActivityLauncher;

/**
 * Opens the category screen of the row's group with the tapped sub-category selected.
 */
class TagClickListener implements View.OnClickListener {
	final ClassificationGridAdapter adapter;
	final int index;

	TagClickListener(ClassificationGridAdapter adapter, int index) {
		this.adapter = adapter;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		ActivityLauncher.openClassification(adapter.itemView.mContext, adapter.item, index);
	}
}
