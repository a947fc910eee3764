/*
 * Opens the bound activity's web page when the activity card is tapped, reporting a click
 * statistic with the activity id and title first.
 */
package com.unicom.android.tabrecommend.recommend;

import android.view.View;

import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.analytics.StatReporter;
import com.unicom.android.model.Activity2;
import com.unicom.android.webview.WebViewParaModel;

class ActivityViewClickListener implements View.OnClickListener {
    final RecommendActivityView owner;

    ActivityViewClickListener(RecommendActivityView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Taps do nothing until a load succeeds: loadData clears loaded, and only a result-0
        // response or a shown non-null activity sets it again, so taps during loading or after an
        // error are ignored.
        if (owner.loaded) {
            Activity2 activity = (Activity2) owner.item.data;
            // item.data stays null when no activity was stored on the item, and then the tap is
            // ignored.
            if (activity != null) {
                StatReporter.reportAllClick(StatConstants.EVENT_ACTIVITY_CLICK, 4, activity.activityId, activity.title, -1);
                WebViewParaModel para = new WebViewParaModel();
                para.title = activity.title;
                para.url = activity.linkUrl;
                ActivityLauncher.openWebViewModel(owner.mContext, para, new String[]{StatConstants.SOURCE_ACTIVITY});
            }
        }
    }
}
