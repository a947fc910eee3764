/*
 * Opens the detail screen for a tapped search result by copying its product id, name, icon URL,
 * package name and file size into a new GameInfo.
 */
package com.unicom.android.search;

import android.view.View;
import android.widget.AdapterView;

import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.model.GameInfo;
import com.unicom.android.search.bean.SearchResultItem;

class ResultItemClickListener implements AdapterView.OnItemClickListener
{

    final SearchActivity activity;

    ResultItemClickListener(SearchActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long itemId)
    {
        // The adapter position is shifted down by one before it indexes resultList. For example,
        // position 1 maps to resultList[0]. Position 0, and any index past the last result, fails
        // the range check and is ignored.
        int index = position - 1;
        if (index >= 0 && index < activity.resultList.size())
        {
            GameInfo info = new GameInfo();
            SearchResultItem item = (SearchResultItem) activity.resultList.get(index);
            info.productId = item.getProductId();
            info.gameName = item.getName();
            info.iconUrl = item.getIconUrl();
            info.packageName = item.getPackageName();
            info.setApkSize(item.getFileSize());
            // Recommended results pass a second statistics source after the activity's current
            // source, so the detail screen receives two sources instead of one.
            if (item.isRecommended())
            {
                ActivityLauncher.openDetail(activity, info, new String[]
                { activity.source, StatConstants.SOURCE_SEARCH_RECOMMEND });
            }
            else
            {
                ActivityLauncher.openDetail(activity, info, new String[]
                { activity.source });
            }

        }
    }

}
