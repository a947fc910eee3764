/*
 * Feeds one ClassificationItem's category list to a MyGridLayout, which asks this adapter for the
 * count and for each cell view. Each cell shows a CategoryItem name and carries a TagClickListener
 * holding this adapter and the cell index.
 */
package com.unicom.android.tabrecommend.a;

import android.view.View;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.model.CategoryItem;
import com.unicom.android.widget.MyGridLayout.GridAdatper;

class ClassificationGridAdapter implements GridAdatper {
	final ClassificationItemView itemView;

	public ClassificationGridAdapter(ClassificationItemView itemView,
			ClassificationItem item) {
		this.itemView = itemView;
		this.item = item;
	}

	ClassificationItem item;

	@Override
	public int getCount() {
		return item.items.size();
	}

	@Override
	public View getView(final int index) {
		// A new cell is inflated on every call, with no view reuse.
		View rootView = itemView.mLayoutInflater.inflate(
				R.layout.recommend_classification_small_grid_item, null);

		TextView tag = (TextView) rootView.findViewById(R.id.tag);

		tag.setText(((CategoryItem) item.items.get(index)).name);

		tag.setOnClickListener(new TagClickListener(this, index));

		return rootView;
	}

}
