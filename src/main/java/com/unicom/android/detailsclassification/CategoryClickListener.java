package com.unicom.android.detailsclassification;

import android.view.View;

import com.unicom.android.model.CategoryItem;

class CategoryClickListener implements View.OnClickListener {
    final CategoryGridAdapter owner2;
    private final int         position;

    CategoryClickListener(CategoryGridAdapter owner2, int position) {
        this.owner2 = owner2;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Clicking the already selected category does nothing. Otherwise selection, paging and the
        // list reset to page 1 before reloading, because loadGames sends the current page.
        if (owner2.activity.selectedIndex != position) {
            owner2.activity.selectedIndex = position;
            owner2.activity.selectedCategory = (CategoryItem)owner2.activity.categories.get(position);
            owner2.activity.categoryGrid.setIndexSelected(position);
            owner2.activity.listView.setPullLoadEnable(true);
            owner2.activity.page = 1;
            // Cleared in place, so the rows disappear before the new page arrives.
            owner2.activity.gameList.clear();
            owner2.activity.gameAdapter.setDataList(owner2.activity.gameList);
            owner2.activity.gameAdapter.notifyDataSetChanged();
            owner2.activity.initInternetData();
        }

    }
}
