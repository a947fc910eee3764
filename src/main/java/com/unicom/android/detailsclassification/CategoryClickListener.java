/*
 * Handles a click on one subcategory tag in the grid. Picking a different subcategory resets the
 * game list and loads that subcategory's first page from the server.
 */
package com.unicom.android.detailsclassification;

import android.view.View;

import com.unicom.android.model.CategoryItem;

class CategoryClickListener implements View.OnClickListener {
    final CategoryGridAdapter adapter;
    private final int         position;

    CategoryClickListener(CategoryGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Clicking the tag that is already selected does nothing. Otherwise page goes back to 1,
        // and the list is emptied and redrawn before initInternetData requests page 1 for the new
        // category.
        if (adapter.activity.selectedIndex != position) {
            adapter.activity.selectedIndex = position;
            adapter.activity.selectedCategory = (CategoryItem)adapter.activity.categories.get(position);
            adapter.activity.categoryGrid.setIndexSelected(position);
            adapter.activity.listView.setPullLoadEnable(true);
            adapter.activity.page = 1;
            adapter.activity.gameList.clear();
            adapter.activity.gameAdapter.setDataList(adapter.activity.gameList);
            adapter.activity.gameAdapter.notifyDataSetChanged();
            adapter.activity.initInternetData();
        }

    }
}
