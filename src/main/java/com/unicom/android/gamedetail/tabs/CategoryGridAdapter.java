/*
 * Supplies the strategy tab's category grid with one text cell per entry in the fragment's
 * categories list. Index 0 is the "全部" entry that CategoryResponseListener adds.
 */
package com.unicom.android.gamedetail.tabs;

import android.view.View;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.model.Category;
import com.unicom.android.widget.MyGridLayout.GridAdatper;

class CategoryGridAdapter implements GridAdatper {

    final StrategyTabFragment fragment;

    CategoryGridAdapter(final StrategyTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return fragment.categories.size();
    }

    @Override
    public View getView(final int position) {
        // A fresh cell is inflated on every call and nothing is reused.
        final View view = fragment.mLayoutInflater.inflate(R.layout.gamedetail_strategy_grid_item, null);
        final TextView tagTextView = (TextView) view.findViewById(R.id.tag);
        final Category category = (Category) fragment.categories.get(position);
        tagTextView.setText(category.name);
        // The id is stored as an Integer tag because CategoryClickListener reads it back and
        // unboxes it.
        tagTextView.setTag(Integer.valueOf(category.id));
        tagTextView.setOnClickListener(new CategoryClickListener(this, position));
        return view;
    }

}
