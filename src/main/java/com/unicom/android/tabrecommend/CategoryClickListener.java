/*
 * Adapter click callback registered on the category list adapter; it keeps the tab reference but
 * ignores every click.
 */
package com.unicom.android.tabrecommend;

import android.view.View;

import com.unicom.android.base.OnClickAdapterListener;

class CategoryClickListener implements OnClickAdapterListener {
	final CategoryTab categoryTab;

	CategoryClickListener(CategoryTab categoryTab) {
		this.categoryTab = categoryTab;
	}

	@Override
	public void onClick(View view, int click_position) {

	}
}
