/*
 * Handles taps in the category grid, installed by SearchActivity.showCategories. It reports a
 * click statistic with the tapped item's code, name and position under the recommend-category
 * source, then opens the classification screen for that item. The position indexes
 * activity.categoryList directly, so grid positions must follow list order.
 */
package com.unicom.android.search;

import android.view.View;

import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.analytics.StatReporter;
import com.unicom.android.tabrecommend.a.ClassificationItem;
import com.unicom.android.widget.MyGridLayout;

class RecommendItemClickListener implements MyGridLayout.OnItemClickListener
{

    final SearchActivity activity;

    RecommendItemClickListener(SearchActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, int position)
    {
        StatReporter.reportAllClick(StatConstants.SOURCE_RECOMMEND_CATEGORY, -1,
                String.valueOf(((ClassificationItem) activity.categoryList.get(position)).info.code),
                ((ClassificationItem) activity.categoryList.get(position)).info.name, position);
        ActivityLauncher
                .openClassification(activity,
                        (ClassificationItem) activity.categoryList.get(position), -1,
                        new String[]
                        { StatConstants.SOURCE_RECOMMEND_CATEGORY });
    }
}
