/*
 * Switches the strategy tab to the tapped grid category and reloads its strategies from page one.
 */
package com.unicom.android.gamedetail.tabs;

import android.view.View;

class CategoryClickListener implements View.OnClickListener {

    final CategoryGridAdapter adapter;
    private final int position;

    CategoryClickListener(final CategoryGridAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        // The tag holds the Integer id set by CategoryGridAdapter, so tapping the category that is
        // already current does nothing.
        if (adapter.fragment.categoryId != ((Integer) v.getTag()).intValue()) {

            // select
            adapter.fragment.categoryGrid.setIndexSelected(position);
            adapter.fragment.strategies.clear();
            // re-initData for offset
            adapter.fragment.pageNum = 1;
            adapter.fragment.categoryId = (Integer) v.getTag();
            adapter.fragment.loadStrategies();
        }
    }

}
