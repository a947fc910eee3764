/*
 * List adapter over layout.screenshots: the count is the array length, and both item and id are
 * just the position. getView binds one ImageView per screenshot, loading it through
 * layout.imageLoader with default_normal passed for both drawable arguments.
 */
package com.unicom.android.layout;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.unicom.android.game.R;

class ScreenshotsAdapter extends BaseAdapter {
	final ScreenShotsLayout layout;

	public ScreenshotsAdapter(ScreenShotsLayout screenShotsLayout)  {
		this.layout= screenShotsLayout;
	}
	@Override
	public int getCount() {
		return layout.screenshots.length;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}


	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView iv = null;
		// Only new views get the itemWidth by itemHeight size and FIT_XY scaling; a recycled
		// convertView already has them.
		if (convertView == null) {
			iv = new ImageView(layout.getContext());
			iv.setLayoutParams(new AbsListView.LayoutParams(layout.itemWidth, layout.itemHeight));
			iv.setScaleType(ImageView.ScaleType.FIT_XY);
		} else {
			iv = (ImageView) convertView;
		}
		// A fresh listener is set on every bind because a recycled view would otherwise still open
		// the previous row's position.
		iv.setOnClickListener(new ScreenshotClickListener(layout, position));
		layout.imageLoader.displayImage(layout.getContext(), layout.screenshots[position], iv, R.drawable.default_normal, R.drawable.default_normal);
		return iv;
	}
	
}
