/*
 * Feeds the subcategory grid with one tag view per entry of the list it is given. The activity
 * passes its own categories list, so grid positions match the indices CategoryClickListener reads
 * back from the activity.
 */
package com.unicom.android.detailsclassification;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.model.CategoryItem;
import com.unicom.android.widget.MyGridLayout;

import java.util.ArrayList;

/**
 * 分类表格adapter
 */
class CategoryGridAdapter implements MyGridLayout.GridAdatper {
    Context context;

    final DetailsClassificationActivity activity;
    ArrayList categories;

    public CategoryGridAdapter(DetailsClassificationActivity activity , Context context, ArrayList ca) {
        super();
        this.activity = activity;
        this.context = null;
        this.categories = new ArrayList();
        this.context = context;
        this.categories = ca;
    }

    @Override
    public int getCount() {

        return categories.size();
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position) {
        // A fresh view is inflated on every call; no view is reused.
        View r = LayoutInflater.from(context).inflate(R.layout.recommend_classification_small_grid_item, null);
        TextView tag = (TextView)r.findViewById(R.id.tag);
        tag.setText(((CategoryItem)categories.get(position)).name);
        // Each tag gets its own listener holding its position, which becomes selectedIndex when
        // the tag is clicked.
        tag.setOnClickListener(new CategoryClickListener(this, position));
        return r;
    }
}
